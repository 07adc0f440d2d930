package com.tibco.governance.agent;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * What an enforcement point asks of the decision point: which actions apply to a place of
 * enforcement, and to run them on a message.
 */
public interface PEPToPDPInterface {

	/**
	 * @param policyEnforcementHost the enforcement host, e.g. ActionConstants.PEP_HTTP
	 * @param policyEnforcementHostSection the host's section
	 * @param policyEnforcementPoint the enforcement point, e.g. serviceInFlow
	 * @param properties the governed object's key values
	 * @return the actions in the order they run
	 */
	public List<ActionInformation> getActionsToExecute(QName policyEnforcementHost, String policyEnforcementHostSection,
			String policyEnforcementPoint, Map<QName, String> properties) throws ActionException;

	/**
	 * Runs on the context the actions that apply to its enforcement host, section, point and
	 * properties.
	 *
	 * @return the actions that ran
	 */
	public List<ActionInformation> enforcePolicies(ActionContext actionContext) throws ActionException;
}
