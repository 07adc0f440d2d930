package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe compile preview result.
 */
public class RuleCompileResultDesc {

	/**
	 * Filled in by a compile preview; the accessors below use "Export" in their names but read and
	 * write ruleCompiledBlob.
	 */
	private String ruleName;
	
    private String ruleCompiledBlob;

	/**
	 * Get the name of the rule compiled.
	 * 
	 * @return the name of the rule compiled.
	 */
	public String getRuleName() {
		return ruleName;
	}
	/**
	 * Set the name of the rule compiled.
	 * 
	 * @param ruleName name of the rule compiled.
	 */
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	/**
     * Get compiled blob.
     * 
     * @return compiled blob.
     */
	public String getRuleExportBlob() {
		return ruleCompiledBlob;
	}
	
	/**
     * Set compiled blob
     * 
     * @param ruleCompiledBlob compiled blob.
     */
	public void setRuleExportBlob(String ruleCompiledBlob) {
		this.ruleCompiledBlob = ruleCompiledBlob;
	} 
	
}
