package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The struct is used to describe the rule Out of sync state
 */
public class RuleOutOfSyncResultDesc {

	/**
	 * The overall flag and the per-rule details are set separately; nothing here keeps them
	 * consistent.
	 */
	private boolean outOfSync = false;
	
	private RuleOutOfSyncDetailDesc[] details;

	public boolean isOutOfSync() {
		return outOfSync;
	}

	public void setOutOfSync(boolean outOfSync) {
		this.outOfSync = outOfSync;
	}

	public RuleOutOfSyncDetailDesc[] getDetails() {
		return details;
	}

	public void setDetails(RuleOutOfSyncDetailDesc[] details) {
		this.details = details;
	}
}
