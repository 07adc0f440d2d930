package com.tibco.governance.ogp.config.template.api.desc;

import javax.xml.namespace.QName;

/**
 * <P>
 * The struct is used to describe the value of a parameter: its name, its values and, for a
 * resource instance, the type of the referenced resource.
 */
public class ParamDesc {

	private String name;

	/**
	 * An array, so an unbounded parameter can carry several values.
	 */
	private String[] value;

	/**
	 * Set for a resource instance parameter; null until set.
	 */
	private QName resourceType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getValue() {
		return value;
	}

	/**
	 * Keeps the caller's array as is, not a copy.
	 */
	public void setValue(String[] value) {
		this.value = value;
	}

	public QName getResourceType() {
		return resourceType;
	}

	public void setResourceType(QName resourceType) {
		this.resourceType = resourceType;
	}
}
