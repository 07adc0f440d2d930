package com.tibco.governance.ogp.config.template.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

/**
 * Pairs a domain with the object types a template may use within it; both values stay null until
 * set.
 */
public class TemplateDomainDesc 
{
	private QNameDesc	domainQName;
	private QNameDesc[]	objectTypes;
	
	/**
	 * default constructor
	 */
	public TemplateDomainDesc()
	{
	}
	
	/**
	 * @return the domainQName
	 */
	public QNameDesc getDomainQName() {
		return domainQName;
	}
	/**
	 * @param domainQName the domainQName to set
	 */
	public void setDomainQName(QNameDesc domainQName) {
		this.domainQName = domainQName;
	}
	/**
	 * @return the objectTypes
	 */
	public QNameDesc[] getObjectTypes() {
		return objectTypes;
	}
	/**
	 * @param objectTypes the objectTypes to set
	 */
	public void setObjectTypes(QNameDesc[] objectTypes) {
		// Stored by reference, so later edits to the caller's array show through the getter.
		this.objectTypes = objectTypes;
	}

	
}
