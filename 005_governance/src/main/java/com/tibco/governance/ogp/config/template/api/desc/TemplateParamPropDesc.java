/*
 * Mutable description of one property of a complex template parameter: its display text, a type
 * string, behaviour flags, default values, allowed choices and, for resource references, the
 * allowed resource template types and reference property names. Each accessor only reads or writes
 * one field, with no checks. Arrays are kept and returned by reference. Every boolean starts false
 * and every other field starts null.
 */
package com.tibco.governance.ogp.config.template.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

/**
 * Description of one property of a complex template parameter
 */
public class TemplateParamPropDesc {

	private String       name;
	private String       displayName;
	private String       description;
	/**
	 * Meant to hold one of the TemplateParamDesc.PARAM_TYPE_ strings.
	 */
	private String       type;
	private boolean      hidden;
	/**
	 * The array-typed defaultValue lets an unbounded property carry several defaults. Nothing here
	 * checks that a bounded property gets at most one value.
	 */
	private boolean      unbounded;
	private boolean      openChoice;
	/**
	 * Left null unless set. Null and an empty array remain distinct states, because the setter
	 * stores whatever it is given.
	 */
	private String[]     defaultValue;
	/**
	 * Each ChoiceDesc pairs a stored value with the label shown for it. The array stays null when
	 * no choices are set.
	 */
	private ChoiceDesc[] valueChoice;
	/**
	 * The internal and external substitution variable flags are independent of each other, and
	 * both are false by default.
	 */
	private boolean      internalSubVarsAllowed;
	private boolean      externalSubVarsAllowed;
	/**
	 * Holds QNameDesc entries, not javax.xml.namespace.QName, unlike the resourceType fields of
	 * ParamDesc and RuleComplexParamPropDesc.
	 */
	private QNameDesc[]  allowedResTemplateTypes;
	// resource template reference property names for a resource ref property
	private String[]     resTemplateRefPropNames;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isUnbounded() {
		return unbounded;
	}

	public void setUnbounded(boolean unbounded) {
		this.unbounded = unbounded;
	}

	public boolean isOpenChoice() {
		return openChoice;
	}

	public void setOpenChoice(boolean openChoice) {
		this.openChoice = openChoice;
	}

	public String[] getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String[] defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ChoiceDesc[] getValueChoice() {
		return valueChoice;
	}

	public void setValueChoice(ChoiceDesc[] valueChoice) {
		this.valueChoice = valueChoice;
	}

	public boolean isInternalSubVarsAllowed() {
		return internalSubVarsAllowed;
	}

	public void setInternalSubVarsAllowed(boolean internalSubVarsAllowed) {
		this.internalSubVarsAllowed = internalSubVarsAllowed;
	}

	public boolean isExternalSubVarsAllowed() {
		return externalSubVarsAllowed;
	}

	public void setExternalSubVarsAllowed(boolean externalSubVarsAllowed) {
		this.externalSubVarsAllowed = externalSubVarsAllowed;
	}

	public QNameDesc[] getAllowedResTemplateTypes() {
		return allowedResTemplateTypes;
	}

	public void setAllowedResTemplateTypes(QNameDesc[] allowedResTemplateTypes) {
		this.allowedResTemplateTypes = allowedResTemplateTypes;
	}

	public String[] getResTemplateRefPropNames() {
		return resTemplateRefPropNames;
	}

	public void setResTemplateRefPropNames(String[] resTemplateRefPropNames) {
		this.resTemplateRefPropNames = resTemplateRefPropNames;
	}
}
