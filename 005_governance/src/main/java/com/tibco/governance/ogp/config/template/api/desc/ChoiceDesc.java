package com.tibco.governance.ogp.config.template.api.desc;

/**
 * One allowed value of a parameter or property, with the label shown for it.
 */
public class ChoiceDesc {

	/**
	 * The value that is stored; label is the text shown for it.
	 */
	private String value;

	private String label;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
