/*
 * Plain holder summarizing one rule template: the constructor fixes name, version, category,
 * subcategory and description, and the allowed governed object types are attached afterwards
 * through the setter.
 */
package com.tibco.governance.common.govcontrol.util;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Describes a rule template.
 * 
 * 
 */
public class RuleTemplateDesc {
	QName name;
	String version;
	String category;
	String subcategory;
	String description;
	/**
	 * Stays null until setAllowedGovernedObjectTypes is called; the list is stored by reference,
	 * not copied.
	 */
	List<QName> allowedGovernedObjectTypes;

    public RuleTemplateDesc(QName name, String version, String category, String subcategory, String description) {
		this.name = name;
		this.version = version;
		this.category = category;
		this.subcategory = subcategory;
		this.description = description;
	}

	public QName getName() {
		return name;
	}
	
	public String getVersion() {
		return version;
	}

	public String getCategory() {
		return category;
	}

	public String getSubcategory() {
		return subcategory;
	}
	
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<QName> getAllowedGovernedObjectTypes() {
		return allowedGovernedObjectTypes;
	}

	public void setAllowedGovernedObjectTypes(
			List<QName> allowedGovernedObjectTypes) {
		this.allowedGovernedObjectTypes = allowedGovernedObjectTypes;
	}
}
