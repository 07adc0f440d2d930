package com.tibco.governance.agent.core;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.AgentStatusReporter;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetProcessor;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventListener;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationsType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;
import com.tibco.tns.xsd.governance.x2011.ResourceType;
import com.tibco.tns.xsd.governance.x2011.ResourcesType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * Handles saving and deleting Policy Sets once the required Events have
 * triggered.
 */
public class PolicySetMessageHandler implements EventListener
{
	/**
	 * The descriptive name of this Message Handler. The operation and the
	 * affected Policy Set Ids are appended to it.
	 */
	private String _name = "PolicySetMessageHandler.";

	/**
	 * The Policy Set element to be saved when doSave() is called.
	 */
	private PolicySetType _policySetToSave = null;

	/** The Policy Set Ids to delete when doDelete() is called. */
	private List<String> _policySetIds = null;

	/** Receives the Policy Set statuses after a save or delete. */
	private AgentStatusReporter _agentStatusReporter = null;

	// Event Names for Save and Delete
	private static final String DO_SAVE = "DoSave";
	private static final String DO_DELETE = "DoDelete";

	/** The logger. */
	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.PolicySetMessageHandler");

	/**
	 * A null reporter is tolerated by doSave(), which then skips reporting, but doDelete() always
	 * calls it, so a handler used for deletes needs a non-null reporter.
	 */
	public PolicySetMessageHandler(AgentStatusReporter agentStatusReporter)
	{
		_agentStatusReporter = agentStatusReporter;
	}

	/**
	 * Saves the given Policy Set, either immediately or once the required
	 * Aggregate Event triggers.
	 */
	public void save(PolicySetType policySet)
	{
		_policySetToSave = policySet;
		// The name is appended to, never reset, so one instance is meant for a single save or
		// delete; a second call would yield a name such as
		// "PolicySetMessageHandler.DoSave.A.DoSave.B" and overwrite the Policy Set to save.
		_name += DO_SAVE + "." + _policySetToSave.getPolicySetId();

		if (_logger.isDebugEnabled())
		{
			_logger.debug("Invoked " + _name);
		}

		// Calculate the Set of Events required.
		Set<String> requiredEventIds = getRequiredEventIds();

		// getRequiredEventIds() builds a new set and always returns it, so this branch cannot be
		// reached by the shown code.
		if (requiredEventIds == null)
		{
			// Currently getting the Set of Event Ids always returns a Set (not
			// null), so this branch is not expected to be taken.
			if (_logger.isTraceEnabled())
			{
				_logger.trace("Nothing to save because the required Event Ids is null for: " + _name);
			}

			return;
		}
		else if (_logger.isTraceEnabled())
		{
			_logger.trace("Calculated required Events for: " + _name + ", Events: " + requiredEventIds);
		}

		// Creates the Aggregate Event Provider with this instance as its Event
		// Listener and the list of Events for which we are waiting.
		AggregateEventProvider aggregateEventProvider = new AggregateEventProvider("PolicySetLifecycle", DO_SAVE,
				GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID, requiredEventIds, this);

		// The provider may already have seen every required Event, in which case it reports
		// triggered at once and the save runs synchronously on this thread; otherwise
		// handleEvent() runs it later.
		if (aggregateEventProvider.hasTriggered())
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Ready to call doSave() because the required Aggregate Event has already been triggered for: " + _name);
			}

			doSave();
		}
		else
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Waiting for the required Aggregate Event to trigger for: " + _name);
			}
		}
	}

	/**
	 * Deletes the given Policy Sets, or all Policy Sets when no Ids are given,
	 * either immediately or once the agent is open for business.
	 */
	public void delete(List<String> policySetIds)
	{
		// A null or empty list leaves _policySetIds null, which doDelete() reads as "delete every
		// Policy Set in the store".
		if ((policySetIds != null) && (!policySetIds.isEmpty()))
		{
			_policySetIds = policySetIds;
			_name += DO_DELETE + "." + _policySetIds;
		}
		else
		{
			_name += DO_DELETE + ".AllPolicySets";
		}

		if (_logger.isDebugEnabled())
		{
			_logger.debug("Invoked " + _name);
		}

		// Calculate the Set of Events required.
		Set<String> requiredEventIds = new HashSet<String>();
		// Deletes wait only for the agent being open for business, not for the component
		// registrations a save needs.
		requiredEventIds.add(Event.EVENT_ID_AGENT_OPEN_FOR_BUSINESS);

		if (_logger.isTraceEnabled())
		{
			_logger.trace("Calculated required Events for: " + _name + ", Events: " + requiredEventIds);
		}

		// Creates the Aggregate Event Provider with this instance as its Event
		// Listener and the list of Events for which we are waiting.
		AggregateEventProvider aggregateEventProvider = new AggregateEventProvider("PolicySetLifecycle", DO_DELETE,
				GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID, requiredEventIds, this);

		if (aggregateEventProvider.hasTriggered())
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug(
						"Ready to call doDelete because the required Aggregate Event (Agent Open For Business) has already been triggered for: " + _name);
			}

			doDelete();
		}

		// This trace line is written even when doDelete() has just run, since it is not in an else
		// branch.
		if (_logger.isTraceEnabled())
		{
			_logger.trace("Waiting for the required Aggregate Event to trigger for: " + _name);
		}
	}

	/**
	 * Returns the Set of Event Ids that need to be passed to the Aggregate Event
	 * Provider which waits for all of the Components required for the specific
	 * Policy Set to be registered.
	 * 
	 * Component Registered Events are required for:
	 * <ul>
	 * <li>Policy Runtime Store</li>
	 * <li>Policy Processor</li>
	 * <li>Shared Resources</li>
	 * <li>Each configuration processor</li>
	 * </ul>
	 * 
	 * @return the {@link Set} of {@link String} Ids.
	 */
	private Set<String> getRequiredEventIds()
	{
		// A set, so a processor or resource named more than once contributes a single Event Id.
		Set<String> requiredEventIds = new HashSet<String>();

		// Event id for Policy Runtime Store Component Registered Event.
		String prsEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered",
				GovernanceAgentConstants.POLICY_RUNTIME_STORE_ID);
		requiredEventIds.add(prsEventId);

		// Event id for Policy Processor Component Registered Event.
		String policyProcessorEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered",
				GovernanceAgentConstants.POLICY_PROCESSOR_ID);
		requiredEventIds.add(policyProcessorEventId);

		// Event Ids for Shared Resource Component Registered Event.
		ResourcesType resourcesType = _policySetToSave.getResources();

		if (resourcesType != null)
		{
			ResourceType[] resources = resourcesType.getResourceArray();

			if ((resources != null) && (resources.length > 0))
			{
				for (ResourceType resource : resources)
				{
					String resourceName = resource.getValue();

					// Each shared resource registers under its own QName in this namespace with a
					// "SharedResource#" prefix, e.g. resource "db1" waits for
					// "SharedResource#db1".
					QName srQName = new QName("http://tns.tibco.com/governance/agent", "SharedResource#" + resourceName);
					String srEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", srQName);
					requiredEventIds.add(srEventId);
				}
			}
		}

		// Event Ids for Configuration Processor Component Registered Event.
		PolicyType[] policies = _policySetToSave.getPolicyArray();

		if ((policies != null) && (policies.length > 0))
		{
			for (PolicyType policy : policies)
			{
				ConfigurationsType configurationsType = policy.getConfigurations();

				if (configurationsType != null)
				{
					ConfigurationType[] configurations = configurationsType.getConfigurationArray();

					if ((configurations != null) && (configurations.length > 0))
					{
						for (ConfigurationType configuration : configurations)
						{
							addRequiredConfigurationEventIds(configuration, requiredEventIds);
						}
					}
				}
			}
			return requiredEventIds;
		}
		else
		{
			return requiredEventIds;
		}
	}

	/**
	 * Recursively adds the Event Id for a Configuration Processor's Component
	 * Registered Event.
	 * 
	 * @param configuration
	 *            the current {@link ConfigurationType} instance.
	 * @param requiredEventIds
	 *            the {@link Set} in which to collect the {@link String} Event
	 *            Ids.
	 */
	private void addRequiredConfigurationEventIds(ConfigurationType configuration, Set<String> requiredEventIds)
	{
		// Recursion follows nested configurations to any depth, so a processor used only by an
		// inner configuration is still awaited.
		String configProcessorEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered",
				configuration.getConfigurationProcessorName());
		requiredEventIds.add(configProcessorEventId);

		ConfigurationsType nestedConfigurationsType = configuration.getConfigurations();

		if (nestedConfigurationsType != null)
		{
			ConfigurationType[] nestedConfigurations = nestedConfigurationsType.getConfigurationArray();

			if ((nestedConfigurations != null) && (nestedConfigurations.length > 0))
			{
				for (ConfigurationType nestedConfiguration : nestedConfigurations)
				{
					addRequiredConfigurationEventIds(nestedConfiguration, requiredEventIds);
				}
			}
		}
	}

	/**
	 * Saves new Policy Set
	 */
	private void doSave()
	{
		// Send the new Policy Set to the Policy Processor and wait for
		// the response before continuing.
		PolicySetProcessor policySetProcessor = GovernanceAgentImpl.getInstance().getPolicySetProcessor();
		PolicySetStatusType policySetStatus = null;

		try
		{
			// A failed save is only logged; the finally block still fetches and reports the status
			// so the distributor learns the outcome.
			policySetProcessor.save(_policySetToSave);
		}
		catch (GovernanceAgentException e)
		{
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage errorMsg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_POLICY_DOCUMENT_FAILED, new Object[] { e.getMessage() });
				_logger.error(errorMsg.toString());
			}
		}
		finally
		{
			// Whatever the outcome of the save, get the status for the Policy Set.
			String policySetId = _policySetToSave.getPolicySetId();
			GetPolicySetStatusOutDocument getPolicySetStatusOutDoc = GovernanceAgentImpl.getInstance().getPolicySetStatus(null, policySetId, null);

			if (getPolicySetStatusOutDoc != null)
			{
				policySetStatus = getPolicySetStatusOutDoc.getGetPolicySetStatusOut();

				if (_logger.isInfoEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { policySetStatus });
					_logger.info(msg.getLocalizedMessage());
				}
			}
			else
			{
				if (_logger.isErrorEnabled())
				{
					_logger.error("Get Policy Set Status returned null. Policy Set Id: " + policySetId);
				}
			}
		}

		// Status is reported only when it was obtained, a reporter exists and the distributor id
		// is exactly "PolicyDirector"; otherwise nothing is sent.
		if ((policySetStatus != null) && (_agentStatusReporter != null))
		{
			// Only report the Policy Set status to the PolicyDirector.
			String distributorId = _policySetToSave.getDistributorId();

			if ("PolicyDirector".equals(distributorId))
			{
				Set<PolicySetStatusType> policySetStatuses = new HashSet<PolicySetStatusType>();
				policySetStatuses.add(policySetStatus);
				_agentStatusReporter.sendPolicySetStatuses(policySetStatuses);
			}
		}
	}

	/**
	 * Deletes one or all Policy Sets.
	 */
	private void doDelete()
	{
		// Collects the statuses of failed and successful Policy Set deletes.
		Set<PolicySetStatusType> policySetStatuses = new HashSet<PolicySetStatusType>();
		PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

		// Lookup Policy Sets to delete by Id.
		List<PolicySet> policySets = null;

		if ((_policySetIds != null) && (!_policySetIds.isEmpty()))
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Preparing to delete policy sets. Ids: " + _policySetIds);
			}

			// Construct List of PolicySets from list of ids by looking each one
			// up in the PRS.
			policySets = new LinkedList<PolicySet>();

			for (String policySetId : _policySetIds)
			{
				try
				{
					// The same id may yield several Policy Sets; only the first is deleted.
					List<PolicySet> currentPolicySets = prs.getPolicySets(policySetId, null, null);

					if ((currentPolicySets != null) && (!currentPolicySets.isEmpty()))
					{
						// Only the first Policy Set found for the Id is used.
						policySets.add(currentPolicySets.get(0));
					}
					else
					{
						String msg = "Policy Set was not found. It may have been deleted earlier.";
						// An id that is not found is reported as DELETED, so repeating a delete is
						// not treated as a failure.
						PolicySetStatusType policySetStatus = createPolicySetStatus(policySetId, StatusEnum.DELETED, msg);
						policySetStatuses.add(policySetStatus);
					}
				}

				catch (GovernanceAgentException e)
				{
					LocalizedMessage localizedMsg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS, new Object[] { policySetId });
					String msg = localizedMsg.getLocalizedMessage() + ". " + e.getLocalizedMessage();

					if (_logger.isErrorEnabled())
					{
						_logger.error(msg);
					}

					PolicySetStatusType policySetStatus = createPolicySetStatus(policySetId, StatusEnum.FAILED, msg);
					policySetStatuses.add(policySetStatus);
				}
			}
		}
		else
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Preparing to delete ALL policy sets.");
			}

			// Gets all the Policy Sets to be deleted (all).
			try
			{
				policySets = prs.getPolicySets(null, null, null);
			}
			catch (GovernanceAgentException e)
			{
				LocalizedMessage localizedMsg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS, new Object[] { "ALL" });
				String msg = localizedMsg.getLocalizedMessage() + ". " + e.getLocalizedMessage();

				if (_logger.isErrorEnabled())
				{
					_logger.error(msg);
				}

				// With no specific id, the failure status carries a null Policy Set Id to stand
				// for all sets.
				PolicySetStatusType policySetStatus = createPolicySetStatus(null, StatusEnum.FAILED, msg);
				policySetStatuses.add(policySetStatus);
			}
		}

		// Only try to delete if there are Policy Sets found.
		if ((policySets != null) && (!policySets.isEmpty()))
		{
			// For each Policy Set to be deleted, calls the Policy Processor to
			// delete the Policy Set and then adds the status to response.
			PolicySetProcessor policySetProcessor = GovernanceAgentImpl.getInstance().getPolicySetProcessor();

			for (PolicySet policySet : policySets)
			{
				try
				{
					// A failed delete is only logged; its status is still looked up in the finally
					// block.
					policySetProcessor.delete(policySet);
				}
				catch (GovernanceAgentException e)
				{
					if (_logger.isErrorEnabled())
					{
						_logger.error("Error processing Delete Policy Set. Message: " + e.getLocalizedMessage());
					}
				}
				finally
				{
					// Whatever the outcome of the delete, get the status for the
					// Policy Set.
					String policySetId = policySet.getPolicySetId();
					GetPolicySetStatusOutDocument getPolicySetStatusOutDoc = GovernanceAgentImpl.getInstance().getPolicySetStatus(null, policySetId, null);

					if (getPolicySetStatusOutDoc != null)
					{
						PolicySetStatusType policySetStatus = getPolicySetStatusOutDoc.getGetPolicySetStatusOut();
						// Only report the Policy Set status to the PolicyDirector.
						String distributorId = policySet.getDistributorId();

						// Statuses from the store are added only for "PolicyDirector", while the
						// not-found and lookup-failure statuses built above are always included.
						if ("PolicyDirector".equals(distributorId))
						{
							policySetStatuses.add(policySetStatus);
						}

						if (_logger.isInfoEnabled())
						{
							LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { policySetStatus });
							_logger.info(msg.getLocalizedMessage());
						}
					}
					else
					{
						if (_logger.isErrorEnabled())
						{
							_logger.error("Get Policy Set Status returned null. Policy Set Id: " + policySetId);
						}
					}
				}
			}
		}
		else
		{
			// Log informational message when no Policy Sets are found to
			// process.
			if (_logger.isInfoEnabled())
			{
				String msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_NO_POLICYSETS_TO_PROCESS).getLocalizedMessage();
				_logger.info(msg);
			}
		}

		// Sent even when the set is empty, and without a null check on the reporter.
		_agentStatusReporter.sendPolicySetStatuses(policySetStatuses);
	}

	/**
	 * Creates and returns a new {@link PolicySetStatusType} object.
	 * 
	 * @param policySetId
	 *            the Policy Set Id.
	 * @param statusEnum
	 *            the {@link StatusEnum}.
	 * @param message
	 *            the message to insert into the returned Policy Set status.
	 * @return a new {@link PolicySetStatusType}.
	 */
	private PolicySetStatusType createPolicySetStatus(String policySetId, StatusEnum.Enum statusEnum, String message)
	{
		// Builds a status locally, without asking the store, for ids that could not be looked up
		// or were absent.
		AgentComponentContext agentComponentContext = GovernanceAgentImpl.getInstance().getAgentComponentContext();
		GetPolicySetStatusOutDocument getPolicySetStatusOutDoc = GetPolicySetStatusOutDocument.Factory.newInstance();
		PolicySetStatusType policySetStatus = getPolicySetStatusOutDoc.addNewGetPolicySetStatusOut();
		policySetStatus.setGovernanceAgentId(agentComponentContext.getGovernanceAgentId());
		PolicySetStatusType.PolicySet policySet = policySetStatus.addNewPolicySet();
		policySet.setPolicySetId(policySetId);
		policySet.setStatus(statusEnum);
		policySet.setMessage(message);

		return policySetStatus;
	}

	/**
	 * @return the _name
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean handleEvent(Event event)
	{
		if (_logger.isDebugEnabled())
		{
			_logger.debug("Event Listener is handling an Event. Listener: " + getName() + ", Event: " + event.getId());
		}

		String eventName = event.getName();

		// Any Event name other than DO_SAVE is treated as a delete, so the handler relies on its
		// provider sending only its own operation name.
		if (DO_SAVE.equals(eventName))
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Calling doSave(). Policy Set Id: " + _policySetToSave.getPolicySetId());
			}

			doSave();
		}
		else
		{
			if (_logger.isDebugEnabled())
			{
				_logger.debug("Calling doDelete(). Policy Set Ids: " + _policySetIds);
			}

			doDelete();
		}

		// Always returns true, whichever operation ran and whether it succeeded.
		return true;
	}
}
