package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * A separate rule input type with the same content as RuleInputDesc.
 */
public class StandaloneRuleInputDesc extends RuleInputDesc {

}
