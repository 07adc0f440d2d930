package com.tibco.governance.agent.model.prs;

import java.util.List;

/**
 * The keys that name the governed objects of an enforcement host.
 */
public interface PEHGovernedObjectKey {

	public String getId();

	public void setId(String id);

	public String getPolicyEnforcementHostNamespace();

	public void setPolicyEnforcementHostNamespace(String policyEnforcementHostNamespace);

	public String getPolicyEnforcementHostLocalName();

	public void setPolicyEnforcementHostLocalName(String policyEnforcementHostLocalName);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<String> getKeys();

	public void setKeys(List<String> keys);
}
