/*
 * Holds one resource of a policy set as plain mutable fields, each with a getter and a setter: two
 * separate id strings, the owning policy set id, name and value, a type namespace and type name,
 * revision, status, message and persist type. The accessors only read and write the fields, with
 * no checks or conversions.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.Resource;

public class ResourceImpl implements Resource {

	private PersistType _persistType = null;
	/**
	 * Separate from _resourceId; each has its own accessor, and neither is filled from the other.
	 */
	private String _id;
	private String _resourceId;
	private String _policySetId;
	private String _name;
	private String _value;
	private String _typeNamespace;
	private String _typeName;
	/**
	 * 0 until setRevisionNumber is called.
	 */
	private long _revisionNumber;
	private String _status;
	private String _message;

	/**
	 * Protected; PrsFactoryImpl.createResource() builds instances for code outside this package.
	 */
	protected ResourceImpl() {
	}

	public PersistType getPersistType() {
		return _persistType;
	}

	public void setPersistType(PersistType persistType) {
		_persistType = persistType;
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	public String getResourceId() {
		return _resourceId;
	}

	public void setResourceId(String resourceId) {
		_resourceId = resourceId;
	}

	public String getPolicySetId() {
		return _policySetId;
	}

	public void setPolicySetId(String policySetId) {
		_policySetId = policySetId;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	public String getTypeNamespace() {
		return _typeNamespace;
	}

	public void setTypeNamespace(String typeNamespace) {
		_typeNamespace = typeNamespace;
	}

	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		_typeName = typeName;
	}

	public long getRevisionNumber() {
		return _revisionNumber;
	}

	public void setRevisionNumber(long revisionNumber) {
		_revisionNumber = revisionNumber;
	}

	public String getStatus() {
		return _status;
	}

	public void setStatus(String status) {
		_status = status;
	}

	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}
}
