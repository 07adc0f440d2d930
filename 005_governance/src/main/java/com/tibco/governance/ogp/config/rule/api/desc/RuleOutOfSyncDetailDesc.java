package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe the rule detail out of sync state
 */
public class RuleOutOfSyncDetailDesc {

	/**
	 * Defaults to in sync; ruleId defaults to 0 until it is set.
	 */
	private boolean outOfSync = false;
	
	private long ruleId;
	
	public boolean isOutOfSync() {
		return outOfSync;
	}
	public void setOutOfSync(boolean outOfSync) {
		this.outOfSync = outOfSync;
	}
	public long getRuleId() {
		return ruleId;
	}
	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}
}
