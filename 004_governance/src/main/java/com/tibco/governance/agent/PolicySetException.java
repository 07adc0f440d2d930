package com.tibco.governance.agent;

/**
 * Failure while a processor prepares a policy set's changes; it may carry the artifacts prepared
 * so far.
 */
public class PolicySetException extends GovernanceAgentException {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until a processor sets it; neither constructor takes artifacts.
	 */
	private PolicySetArtifacts _policySetArtifacts = null;

	public PolicySetException(String message) {
		super(message);
	}

	public PolicySetException(Throwable cause) {
		super(cause);
	}

	/**
	 * Null when the failing processor attached no partial artifacts.
	 */
	public PolicySetArtifacts getPolicySetArtifacts() {
		return _policySetArtifacts;
	}

	public void setPolicySetArtifacts(PolicySetArtifacts policySetArtifacts) {
		_policySetArtifacts = policySetArtifacts;
	}
}
