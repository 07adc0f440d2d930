package com.tibco.governance.agent;

import javax.xml.namespace.QName;

/**
 * The governance agent as its host starts and stops it, and as its store and policy processors
 * join it.
 */
public interface GovernanceAgent {

	public void initialize(AgentComponentContext context);

	public void destroy();

	public void registerPolicyRuntimeStore(PolicyRuntimeStore prs);

	/**
	 * Stores and policy processors are unregistered by the QName their getName returned, not by
	 * instance.
	 */
	public void unregisterPolicyRuntimeStore(QName prsName);

	public void registerPolicyProcessor(PolicyProcessor policyProcessor);

	public void unregisterPolicyProcessor(QName policyProcessorName);
}
