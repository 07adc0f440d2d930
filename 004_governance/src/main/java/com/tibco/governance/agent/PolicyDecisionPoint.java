package com.tibco.governance.agent;

import com.tibco.governance.agent.action.ActionConfigurationProcessor;

/**
 * Decides which actions run where: it processes action configurations, keeps the action managers
 * and the enforcement points, and answers the enforcement points.
 */
public interface PolicyDecisionPoint extends ConfigurationProcessor, PEPToPDPInterface {

	public void initialize();

	public void destroy();

	/**
	 * Unlike the agent's registrations, action managers and enforcement points are unregistered by
	 * passing the same instance, and every registration call may throw.
	 */
	public void registerActionManager(ActionConfigurationProcessor actionManager) throws GovernanceAgentException;

	public void unregisterActionManager(ActionConfigurationProcessor actionManager) throws GovernanceAgentException;

	public void registerPEP(PDPToPEPInterface pep) throws GovernanceAgentException;

	public void unregisterPEP(PDPToPEPInterface pep) throws GovernanceAgentException;
}
