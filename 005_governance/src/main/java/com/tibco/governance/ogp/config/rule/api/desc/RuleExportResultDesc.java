package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe export preview result.
 */
public class RuleExportResultDesc {

    /**
     * The export preview output, held as a single String.
     */
    private String ruleExportBlob;

	/**
     * Get export blob.
     * 
     * @return export blob.
     */
	public String getRuleExportBlob() {
		return ruleExportBlob;
	}
	
	/**
     * Set export blob
     * 
     * @param ruleExportBlob export blob.
     */
	public void setRuleExportBlob(String ruleExportBlob) {
		this.ruleExportBlob = ruleExportBlob;
	} 
}
