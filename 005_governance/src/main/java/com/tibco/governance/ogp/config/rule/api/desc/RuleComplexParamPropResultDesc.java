package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to keep the result of properties with valueType as "param".
 */
public class RuleComplexParamPropResultDesc extends RuleComplexParamPropDesc {

	/**
	 * An array, so one property can carry several value names; unbounded marks that no upper limit
	 * applies.
	 */
	private String[] valueName;
	
	private boolean unbounded;

	/* display name */
	private String displayName;

	public String[] getValueName() {
		return valueName;
	}
	public void setValueName(String[] valueName) {
		this.valueName = valueName;
	}
	public boolean isUnbounded() {
		return unbounded;
	}
	public void setUnbounded(boolean unbounded) {
		this.unbounded = unbounded;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
}
