package com.tibco.governance.ogp.config.rule.api.desc;

import com.tibco.governance.ogp.config.template.api.desc.ParamDesc;

/**
 * <P>
 * The struct is used to describe rule parameter.
 * It has two parts. One is ParamDesc, and the other is propertyGroup
 * which contains the property information of a property whose valueType is "param".
 */
public class RuleParamDesc extends ParamDesc {
      
	/**
	 * Holds the properties whose valueType is "param", on top of the fields inherited from
	 * ParamDesc.
	 */
	private RulePropGroupDesc[] propGroups;
	
	private SubVarRefDesc[] subVarRefs;

	public RulePropGroupDesc[] getPropGroups() {
		return propGroups;
	}
	public void setPropGroups(RulePropGroupDesc[] propGroups) {
		this.propGroups = propGroups;
	}
	public SubVarRefDesc[] getSubVarRefs() {
		return subVarRefs;
	}
	public void setSubVarRefs(SubVarRefDesc[] subVarRefs) {
		this.subVarRefs = subVarRefs;
	}
	
	
}
