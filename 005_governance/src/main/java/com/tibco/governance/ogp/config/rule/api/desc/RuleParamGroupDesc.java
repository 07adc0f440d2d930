package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe the settings of one parameter group of a rule.
 */
public class RuleParamGroupDesc {

	/**
	 * Name of the template's parameter group these settings belong to.
	 */
	private String name;

	/**
	 * Values set for the group's parameters; null until set, and stored as the caller's array.
	 */
	private RuleParamDesc[] params;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RuleParamDesc[] getParams() {
		return params;
	}

	public void setParams(RuleParamDesc[] params) {
		this.params = params;
	}
}
