package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe a reference from a rule parameter to a substitution variable.
 */
public class SubVarRefDesc {

	private String name;

	/**
	 * The referenced variable's type as a plain string; nothing here checks it.
	 */
	private String type;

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
}
