package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to contain the properties whose valueType is "param".
 */
public class RulePropGroupDesc {
	
	/**
	 * Null until set; callers should check for null before iterating.
	 */
	private RuleComplexParamPropDesc[] props;

	public RuleComplexParamPropDesc[] getProps() {
		return props;
	}

	public void setProps(RuleComplexParamPropDesc[] props) {
		this.props = props;
	}
}
