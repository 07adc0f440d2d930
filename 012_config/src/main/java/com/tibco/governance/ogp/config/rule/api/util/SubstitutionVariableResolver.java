package com.tibco.governance.ogp.config.rule.api.util;

public interface SubstitutionVariableResolver {

	/**
	 * 
	 * @param propValue
	 * @return string which has the substitution variables resolved to values.
	 */
	public abstract String resolveSubstitutionVariable(String propValue);

}
