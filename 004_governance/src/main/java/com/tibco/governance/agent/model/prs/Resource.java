/*
 * Declares a shared resource of a policy set: a name and a string value, a type given as namespace
 * plus name, a revision number, and status and message strings. It extends Persistable, so the
 * next save reads its persist type to decide whether to add, update or delete it.
 */
package com.tibco.governance.agent.model.prs;

/**
 * A shared resource named by a policy set.
 */
public interface Resource extends Persistable {

	public String getId();

	public void setId(String id);

	public String getResourceId();

	public void setResourceId(String resourceId);

	/**
	 * Links the resource to its set by id string only.
	 */
	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	public String getName();

	public void setName(String name);

	public String getValue();

	public void setValue(String value);

	public String getTypeNamespace();

	public void setTypeNamespace(String typeNamespace);

	public String getTypeName();

	public void setTypeName(String typeName);

	public long getRevisionNumber();

	public void setRevisionNumber(long revisionNumber);

	public String getStatus();

	public void setStatus(String status);

	public String getMessage();

	public void setMessage(String message);
}
