package com.tibco.governance.common.govcontrol.setting.api;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;

import java.util.Calendar;

/**
 * 
 * This is an ECA handler.
 * It validates rule parameter settings and generates the rule deployment fragment.
 *
 */
public interface EcaSettingHandler {

	/**
	 * Throws EcaSettingException when the rule's parameter settings are invalid.
	 */
	public void validateParameterSetting(StandaloneRule standaloneRule) throws EcaSettingException;

	/**
	 * Returns the deployment fragment for the rule as a string, built from the dashboard module,
	 * id, calendar and crawler flag.
	 */
	public String generateDeploymentFragment(StandaloneRule standaloneRule, String dashboardModule, long id,
			 Calendar c, boolean isCrawlerEnabled) throws EcaSettingException;
}
