package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;

import java.util.List;

/**
 * What processing a policy set's change produced for the store to write with it: configuration
 * statuses, enforced configurations and actions to execute that are added, removed or updated.
 */
public interface PolicySetArtifacts {

	public String getPolicySetId();

	/**
	 * The removed and updated lists refer to what the store already holds for this policy set.
	 */
	public List<ConfigurationStatus> getAddedConfigurationStatuses();

	public List<EnforcedConfiguration> getAddedEnforcedConfigurations();

	public List<ActionToExecute> getAddedActionsToExecute();

	public List<ConfigurationStatus> getRemovedConfigurationStatuses();

	public List<EnforcedConfiguration> getRemovedEnforcedConfigurations();

	/**
	 * Actions to execute have added and removed lists only; there is no updated list for them.
	 */
	public List<ActionToExecute> getRemovedActionsToExecute();

	public List<ConfigurationStatus> getUpdatedConfigurationStatuses();

	public List<EnforcedConfiguration> getUpdatedEnforcedConfigurations();
}
