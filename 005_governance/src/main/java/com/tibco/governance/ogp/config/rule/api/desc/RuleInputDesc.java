package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe the rule attribute.
 */
public class RuleInputDesc extends RuleDesc {
	/**
	 * Null when no parameter groups are supplied.
	 */
	private RuleParamGroupDesc[] paramGroups;
	
	/**
	 * The three flags default to false, so by default both parameter and parameter-group
	 * configuration apply.
	 */
	private boolean ignoreParamConfig;
	
	private boolean ignoreParamGroupConfig;
	
	/**
	 * When set, only the groups listed in paramGroups are to be configured.
	 */
	private boolean onlyConfigureSpecifiedParamGroups;

	/**
     * Get parameter group Descriptors.
     * 
     * @return parameter group descriptors
     */
	public RuleParamGroupDesc[] getParamGroups() {
		return paramGroups;
	}
	
	/**
     * Set parameter group descriptors.
     * 
     * @param paramGroups parameter group descriptors.
     */
	public void setParamGroups(
			RuleParamGroupDesc[] paramGroups) {
		this.paramGroups = paramGroups;
	}

	public boolean isIgnoreParamConfig() {
		return ignoreParamConfig;
	}

	public void setIgnoreParamConfig(boolean ignoreParamConfig) {
		this.ignoreParamConfig = ignoreParamConfig;
	}

	public boolean isIgnoreParamGroupConfig() {
		return ignoreParamGroupConfig;
	}

	public void setIgnoreParamGroupConfig(boolean ignoreParamGroupConfig) {
		this.ignoreParamGroupConfig = ignoreParamGroupConfig;
	}

	public boolean isOnlyConfigureSpecifiedParamGroups() {
		return onlyConfigureSpecifiedParamGroups;
	}

	public void setOnlyConfigureSpecifiedParamGroups(
			boolean onlyConfigureSpecifiedParamGroups) {
		this.onlyConfigureSpecifiedParamGroups = onlyConfigureSpecifiedParamGroups;
	}
}
