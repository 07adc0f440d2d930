package com.tibco.governance.ogp.config.rule.api.desc;

import javax.xml.namespace.QName;

/**
 * <P>
 * The struct is used to describe the value of one property of a complex rule parameter.
 */
public class RuleComplexParamPropDesc {

	/**
	 * Name of the complex parameter's property that this value is for.
	 */
	private String name;

	private String type;

	/**
	 * An array, so an unbounded property can carry several values.
	 */
	private String[] value;

	/**
	 * Type of the referenced resource, for a property of the resource instance type.
	 */
	private QName resourceType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getValue() {
		return value;
	}

	/**
	 * Keeps the caller's array, not a copy, so later changes to it show through getValue.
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
