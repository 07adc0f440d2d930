/*
 * Mutable bean describing one parameter group of a template: its name, display text, three boolean
 * flags and the group's parameters. The accessors only read and write fields, with no validation.
 * The params array is kept by reference, so changes made to a returned array show through in this
 * object.
 */
package com.tibco.governance.ogp.config.template.api.desc;

/**
 * Template parameter group description
 */
public class TemplateParamGroupDesc {

	private String name;
	private String displayName;
	private String description;
	/**
	 * The three flags default to false.
	 */
	private boolean required;
	private boolean defaultSelected;
	private boolean hidden;
	/**
	 * Null until setParams is called; nothing here rejects a null or empty array, or duplicate
	 * parameters.
	 */
	private TemplateParamDesc[] params;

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

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isDefaultSelected() {
		return defaultSelected;
	}

	public void setDefaultSelected(boolean defaultSelected) {
		this.defaultSelected = defaultSelected;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public TemplateParamDesc[] getParams() {
		return params;
	}

	public void setParams(TemplateParamDesc[] params) {
		this.params = params;
	}
}
