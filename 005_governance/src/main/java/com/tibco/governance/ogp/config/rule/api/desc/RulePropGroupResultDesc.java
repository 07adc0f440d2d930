package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to keep a property group of param type properties.
 */
public class RulePropGroupResultDesc {

	/**
	 * The result counterpart of RulePropGroupDesc, holding result descriptors with value names and
	 * bounds.
	 */
	private RuleComplexParamPropResultDesc[] props;

	public RuleComplexParamPropResultDesc[] getProps() {
		return props;
	}

	public void setProps(RuleComplexParamPropResultDesc[] props) {
		this.props = props;
	}
	
	
}
