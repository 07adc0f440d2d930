/*
 * Mutable holder for one action's configuration. The action id is fixed at construction. The
 * policy id, policy set id, distributor id, parsed policy, policy XML, shared resource manager and
 * start mode each have their own setter. Every field other than the action id stays null until its
 * setter is called, and the getters return the stored reference unchanged.
 */
package com.tibco.governance.agent.action.api;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

import org.apache.neethi.Policy;

public class ActionConfigurationImpl implements ActionConfiguration {

	/**
	 * Assigned only by the constructor and has no setter, so the id cannot change after
	 * construction.
	 */
	private String _actionId = null;
	private String _policyId = null;
	private String _policySetId = null;
	private String _distributorId = null;
	/**
	 * The parsed Policy and its XML text are stored independently, so setting one leaves the other
	 * as it was.
	 */
	private Policy _policy = null;
	private String _policyXML = null;
	private ISharedResourceManager sharedResourceManager;

	private StartMode _startMode = null;

	public ActionConfigurationImpl(String actionId) {
		super();
		this._actionId = actionId;
	}

	public String getActionId()
	{
		return _actionId;
	}
	
	public Policy getPolicy() {
		return _policy;
	}

	public void setPolicy(Policy policy) {
		this._policy = policy;
	}

	public String getPolicyXML() {
		return _policyXML;
	}

	public void setPolicyXML(String policy) {
		this._policyXML = policy;
	}

	public ISharedResourceManager getSharedResourceManager() {
		return sharedResourceManager;
	}

	public void setSharedResourceManager(ISharedResourceManager srm) {
		this.sharedResourceManager = srm;
	}

	public String getPolicyId() {
		return _policyId;
	}

	public void setPolicyId(String policyId) {
		this._policyId = policyId;
	}

	public String getPolicySetId() {
		return _policySetId;
	}

	public void setPolicySetId(String policySetId) {
		this._policySetId = policySetId;
	}

	public String getDistributorId() {
		return _distributorId;
	}

	public void setDistributorId(String distributorId ) {
		this._distributorId = distributorId;		
	}
	
	public ActionConfiguration.StartMode getStartMode() {
		return _startMode;
	}

	public void setStartMode(ActionConfiguration.StartMode startMode) {
		this._startMode = startMode;
	}

}
