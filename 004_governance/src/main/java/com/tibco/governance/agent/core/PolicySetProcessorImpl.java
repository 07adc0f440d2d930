/*
 * Applies policy set documents to the governance agent. An incoming document is either added as a
 * new policy set or merged into the stored one, and stored sets can also be deleted. For each
 * policy, the code looks up a PolicyProcessor by its namespace-qualified processor name, asks it
 * to prepare an add, update or delete, and gathers the artifacts it returns; the result is then
 * persisted through the policy runtime store. Afterwards the processors collected along the way
 * are told to commit or roll back, and the shared resource dependencies registered during
 * preparation are committed or rolled back to match. The agent cache's per-set revision numbers
 * decide between add and update; they are written only after the store accepts a save and removed
 * only after a store delete.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicyProcessor;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.PolicySetProcessor;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Persistable.PersistType;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * All mutating work runs in synchronized methods that lock this instance, so add, update and
 * delete never interleave on one processor object; update calls delete and add while already
 * holding the same reentrant monitor. save is not synchronized and only routes the call, so add
 * repeats the existence check under the lock.
 */
public class PolicySetProcessorImpl implements PolicySetProcessor
{
    /**
     * Log calls below are guarded by a level check, so LocalizedMessage objects and concatenated
     * strings are only built when that level is enabled.
     */
    private Logger              _logger                 = LogHelper.getLogger("com.tibco.amx.governance.agent.core.PolicySetProcessorImpl");

    public PolicySetProcessorImpl()
    {

    }

    @Override
    public void save(PolicySetType policySetType) throws GovernanceAgentException
    {
        String policySetId = policySetType.getPolicySetId();
        // A null revision means the agent cache has no record of this set id, so the document is
        // treated as new. Any cached revision, whatever its value, sends the request to update,
        // which then rejects revisions that are not newer.
        if(GovernanceAgentCache.getInstance().getPolicySetRevisionNumber(policySetId) == null)
        {
            add(policySetType);
        }
        else
        {
            update(policySetType);
        }

    }

    /**
     * Builds a fresh PolicySet from the document and lets each policy's processor prepare its
     * additions. It then derives an overall status and either saves and commits, or rolls back,
     * still saves the failed set, and throws. Processor failures and the final ENFORCED or
     * DEPLOYED choice are written to both the model PolicySet and the incoming PolicySetType; a
     * resource failure marks only the model.
     */
    private synchronized void add(PolicySetType policySetType) throws GovernanceAgentException
    {
        String policySetId = policySetType.getPolicySetId();
        long policySetRevision = policySetType.getRevisionNumber();
        if (_logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_ADD_POLICYSET_PROCESSING_POLICY_SET, new Object[]{policySetId, policySetRevision});
            _logger.info(msg.toString());
        }
        // Repeated under this lock because save checks the cache without holding it. A second add
        // for the same id that got past save's check is rejected here with the duplicate message
        // code.
        if(GovernanceAgentCache.getInstance().getPolicySetRevisionNumber(policySetId)!=null)
        {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DUPLICATE_ADD_POLICY_SET_REQUEST, new Object[]{policySetId});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            GovernanceAgentException e = new GovernanceAgentException(msg.getLocalizedMessage());
            e.setMessageCode("messagecode.duplicate.policyset");
            throw e;
        }
        PolicySet policySet;
        try
        {
            policySet = GovernanceAgentHelper.getInstance().getPolicySet(policySetType);
            // Marks the whole set for insertion; governed objects receive the same mark further
            // down, and resources receive it in processResources.
            policySet.setPersistType(PersistType.ADD);
        }
        catch (Throwable t)
        {
            if (_logger.isErrorEnabled()) {
                _logger.error(t.getLocalizedMessage());
            }
            throw new GovernanceAgentException(t);
        }

        // Holds only processors whose prepareAdd returned normally; only these are asked to commit
        // or roll back later. Being a set, it calls a processor shared by several policies once.
        Set<PolicyProcessor> notifiedProcessors = new HashSet<PolicyProcessor>();
        // Accumulates the artifacts each successful prepareAdd returns; this object is saved
        // alongside the policy set at the end.
        PolicySetArtifactsImpl policySetArtifacts = new PolicySetArtifactsImpl(policySetId);

        List<GovernedObject> governedObjects = policySet.getGovernedObjects();
        List<Policy> policies = policySet.getPolicies();
        // A set with no policies is rejected before any resource dependency is registered, so
        // there is nothing to roll back on this branch.
        if(policies==null || policies.isEmpty())
        {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_POLICY_FOR_POLICY_SET_RULE,
                    new Object[]{policySetId});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.toString());
            }
            GovernanceAgentException e = new GovernanceAgentException(msg.toString());
            throw e;
        }
        else
        {
            // Registers a shared resource dependency for every resource and marks the set FAILED
            // if a named resource is missing. That FAILED status, not an exception, carries the
            // outcome to the checks below, and the policies are still prepared afterwards.
            processResources(policySet);

            // One context is shared by every prepareAdd call in the loop. It carries the set id,
            // the distributor, all governed objects of the document as added ones, and the set's
            // resources.
            ProcessorContextImpl processorContext = new ProcessorContextImpl();
            processorContext.setPolicySetId(policySetId);
            processorContext.setDistributorId(policySetType.getDistributorId());
            processorContext.setAddedGovernedObjects(governedObjects);
            processorContext.setResources(policySet.getResources());
            boolean anyPoliciesEnforced = false;
            for(Policy policy: policies)
            {
                String policyId = policy.getPolicyId();
                String PolicyProcessorNameNs = policy.getPolicyProcessorNamespace();
                String policyProcessorName = policy.getPolicyProcessorName();
                // Processors are found by the namespace plus the local name together, so a policy
                // whose namespace differs from the registered one finds no processor.
                QName policyProcessorQName = new QName(PolicyProcessorNameNs,policyProcessorName);
                PolicyProcessor policyProcessor = GovernanceAgentImpl.getInstance().getPolicyProcessor(policyProcessorQName);
                // A missing processor fails the whole set, but the loop keeps going. Every policy
                // is therefore tried and every error message is collected on the set before the
                // failure is raised further down.
                if(policyProcessor==null)
                {
                    LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_POLICY_PROCESSOR_NOT_REGISTERED,
                            new Object[]{policyProcessorQName, policyId, policySetId});
                    if (_logger.isErrorEnabled()) {
                        _logger.error(msg.toString());
                    }
                    policySet.setStatus(StatusEnum.FAILED.toString());
                    policySetType.setStatus(StatusEnum.FAILED.toString());
                    addMessageToPolicySet(policySet, msg.toString());
                    continue;
                }
                else
                {
                    try
                    {
                        // Artifacts join the set-wide collection only when prepareAdd returns
                        // normally. A throwing processor contributes nothing and skips the
                        // notifiedProcessors add below, so it is not asked to roll back.
                        PolicySetArtifacts processorArtifacts = policyProcessor.prepareAdd(policy, processorContext);
                        policySetArtifacts.add(processorArtifacts);
                    }
                    catch(Throwable t)
                    {
                        policySet.setStatus(StatusEnum.FAILED.toString());
                        policySetType.setStatus(StatusEnum.FAILED.toString());
                        // getMessage may be null; addMessageToPolicySet drops null or blank text,
                        // so such a failure sets FAILED without adding any message.
                        addMessageToPolicySet(policySet, t.getMessage());
                        continue;
                    }
                }
                // The enforced flag comes from each successfully prepared policy's own status: one
                // ENFORCED policy among them is enough to make the set ENFORCED.
                if(StatusEnum.ENFORCED.toString().equals(policy.getStatus()))
                {
                    anyPoliciesEnforced = true;
                }
                notifiedProcessors.add(policyProcessor);
            }
            PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
            // Only a set still NOT_PROCESSED is resolved here, and a FAILED set keeps FAILED. For
            // example, two successful policies with statuses DEPLOYED and ENFORCED make the set
            // ENFORCED, while two DEPLOYED ones make it DEPLOYED.
            if(StatusEnum.NOT_PROCESSED.toString().equals(policySet.getStatus()))
            {
                if(anyPoliciesEnforced)
                {
                    policySet.setStatus(StatusEnum.ENFORCED.toString());
                    policySetType.setStatus(StatusEnum.ENFORCED.toString());
                }
                else
                {
                    policySet.setStatus(StatusEnum.DEPLOYED.toString());
                    policySetType.setStatus(StatusEnum.DEPLOYED.toString());
                }
            }
            // Governed objects still NOT_PROCESSED take the set's final status, FAILED included,
            // so they are saved with the same outcome as their set.
            for(GovernedObject governedObject: governedObjects)
            {
                governedObject.setPersistType(PersistType.ADD);
                if(StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
                    governedObject.setStatus(policySet.getStatus());
                }
            }
            // Failure path: the registered dependencies and the processors' preparations are
            // rolled back first. The set is then still saved with its FAILED status and collected
            // messages so the failure is recorded, and only after that is the exception thrown.
            if(StatusEnum.FAILED.toString().equals(policySet.getStatus()))
            {
                SharedResourceManager.getInstance().rollbackSharedResourceDependencies(policySetId);
                invokeNotifiedProcessors(notifiedProcessors, policySetId,false);
                String errorMessage = policySet.getMessage();
                try
                {
                	// Actions and enforced configurations are dropped, so a failed set is saved
                	// without work to run or configurations to enforce.
                	policySetArtifacts.clearActionsToExecute();
                	policySetArtifacts.clearEnforcedConfigurations();
                    prs.savePolicySet(policySet, policySetArtifacts);
                    // Recording the revision sends the next document for this id to update rather
                    // than add. If the save throws, this line is skipped and the id still counts
                    // as new.
                    GovernanceAgentCache.getInstance().updatePolicySetsRevisionNumberMap(policySetId, policySetRevision);
                }
                catch(Throwable t)
                {
                    // A save failure is appended to the collected failure text rather than
                    // replacing it, so the exception reports both.
                    errorMessage += t.getMessage() + "\r\n";
                }
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET,
                        new Object[]{policySetId,policySetRevision, errorMessage});
                if (_logger.isErrorEnabled()) {
                    _logger.error(msg.getLocalizedMessage());
                }
                GovernanceAgentException e = new GovernanceAgentException(
                        msg.getLocalizedMessage());
                // This code lets callers tell a processing failure apart from the duplicate and
                // stale cases, which carry other codes.
                e.setMessageCode(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET.getIdentifier());
                throw e;
            }
            else
            {
                try
                {
                    // On this path no policy failed, so the set and all collected artifacts are
                    // written together. A store failure undoes the registered dependencies and the
                    // processors' preparations before rethrowing.
                    prs.savePolicySet(policySet, policySetArtifacts);
                }
                catch (Throwable t)
                {
                    LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_POLICY_SET_TO_PRS, new Object[]{policySetId, t.getLocalizedMessage()});
                            
                    if (_logger.isErrorEnabled()) {
                        _logger.error(msg.toString());
                    }
                    // Both rollbacks run before rethrowing and the cache is not updated, so this
                    // id still counts as new for the next request.
                    SharedResourceManager.getInstance().rollbackSharedResourceDependencies(policySetId);
                    invokeNotifiedProcessors(notifiedProcessors, policySetId, false);
                    throw new GovernanceAgentException(msg.toString(),t);
                }
                // Commit follows the successful save. The revision is cached only then, so a set
                // that never reached the store is still routed to add.
                invokeNotifiedProcessors(notifiedProcessors, policySetId, true);
                GovernanceAgentCache.getInstance().updatePolicySetsRevisionNumberMap(policySetId, policySetRevision);
                // Turns the dependencies registered by processResources into committed ones; the
                // failure paths roll them back instead.
                SharedResourceManager.getInstance().commitSharedResourceDependencies(policySetId);
                if (_logger.isInfoEnabled()) {
                    LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_ADD_POLICY_SET_DOCUMENT_SAVED_TO_PRS, new Object[]{policySetId});
                    _logger.info(msg.toString());
                }
            }
        }
    }
    
    /**
     * Deletes a stored set: each policy's processor prepares its removal, the store entry is
     * deleted, and the processors are committed or rolled back. Then the cache entry and the set's
     * shared resource dependencies are removed. Processor problems do not stop the delete; they
     * come back as messages, and only a store failure throws.
     */
    @Override
    public synchronized List<String> delete(PolicySet policySet) throws GovernanceAgentException
    {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_DELETE_POLICYSETS_MSG, new Object[]{policySet.getPolicySetId()});
            _logger.trace(msg.getLocalizedMessage());
        }
        // The caller's object itself is changed here, before any other step.
        policySet.setPersistType(PersistType.DELETE);
        // Returned to the caller in order: processor problems first, then either the no-policies
        // notice or the success line.
        List<String> messages = new LinkedList<String>();
        String policySetId = policySet.getPolicySetId();
        Set<PolicyProcessor> notifiedProcessors = new HashSet<PolicyProcessor>();
        PolicySetArtifactsImpl policySetArtifacts = new PolicySetArtifactsImpl(policySetId);
        // Reads the stored actions, configuration statuses and enforced configurations for this
        // set id with no policy id into the removed lists. A store read failure here throws before
        // any processor is called.
        setRemovedPolicySetArtifacts(policySetId, null, policySetArtifacts);
        List<Policy> policies = policySet.getPolicies();
        // With no policies the method returns right away with a single message, before the store
        // delete, cache removal and dependency removal that follow, and without calling any
        // processor.
        if(policies==null || policies.isEmpty())
        {
        	String msg = new StringBuilder("Deleting a Policy Set that does not have any policies. Policy Set Id: " ).append(policySetId).toString();
        	messages.add(msg);
            if (_logger.isDebugEnabled()) {
                _logger.debug(msg);
            }
            return messages;
        }
        else
        {
        	// Unlike in add, the delete context carries only the set id and distributor, with no
        	// governed objects or resources.
        	ProcessorContextImpl processorContext = new ProcessorContextImpl();
        	processorContext.setPolicySetId(policySetId);
        	processorContext.setDistributorId(policySet.getDistributorId());

	        // Call delete on each Policy Processor for each policy. The same
	        // PolicyProcessor can be called multiple times, but that is left up
	        // to the processor to determine.
	        for(Policy policy: policies)
	        {
	            String PolicyProcessorNameNs = policy.getPolicyProcessorNamespace();
	            String policyProcessorName = policy.getPolicyProcessorName();
	            QName policyProcessorQName = new QName(PolicyProcessorNameNs,policyProcessorName);
	            PolicyProcessor policyProcessor = GovernanceAgentImpl.getInstance().getPolicyProcessor(policyProcessorQName);
	            // An unregistered processor is only reported in the returned messages and skipped;
	            // it does not fail the delete.
	            if(policyProcessor==null)
	            {
	                String msg = new StringBuilder(
	                        "Ignoring a Policy Processor that is not registered with the Governance Agent: ")
	                        .append(policyProcessorQName).append(", Policy Set Id: ").append(policySetId).toString();
	                messages.add(msg);
	                if (_logger.isDebugEnabled()) {
	                    _logger.debug(msg);
	                }
	                continue;
	            }
	            else
	            {
	            	try
	            	{
	            		policyProcessor.prepareDelete(policy, processorContext);
	            	}
	            	catch(Throwable t)
	            	{
	                    // String.valueOf turns a null exception message into the text "null"
	                    // instead of letting the StringBuilder constructor throw.
	                    String msg = new StringBuilder(String.valueOf(t.getMessage()))
	                            .append(". Policy Set Id: ").append(policySetId).toString();
	                    messages.add(msg);
	                    if (_logger.isErrorEnabled()) {
	                        _logger.error(msg);
	                    }
	            	}
	            }
	            // Reached after both a successful and a failed prepareDelete, so a processor that
	            // threw is still asked to commit or roll back below; only unregistered ones are
	            // left out.
	            notifiedProcessors.add(policyProcessor);
	        }
        }
        PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
        try
        {
            // The store delete alone decides the outcome. If it fails, every collected processor
            // is rolled back, and the cache entry and dependencies are left as they were.
            prs.deletePolicySet(policySetId);
        }
        catch (Throwable t)
        {
            LocalizedMessage msg = new LocalizedMessage(
                    PAMessageBundle.OGS_GA_ERROR_REMOVE_POLICY_SETS_FROM_PRS,
                    new Object[]{t.getLocalizedMessage()});
              if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            invokeNotifiedProcessors(notifiedProcessors, policySetId,false);
            GovernanceAgentException e = new GovernanceAgentException(msg.getLocalizedMessage());
            e.setMessageCode(PAMessageBundle.OGS_GA_ERROR_REMOVE_POLICY_SETS_FROM_PRS.getIdentifier());
            throw e;
        }
        invokeNotifiedProcessors(notifiedProcessors, policySetId,true);
        // Removing the cached revision after the commit lets a later document with this id be
        // handled by add again.
        GovernanceAgentCache.getInstance().removeFromPolicySetsRevisionNumberMap(policySetId);
        // Passes null as the property name, as updatePolicySetPropertiesAndResources also does
        // when it prepares to drop a set's dependencies.
        SharedResourceManager.getInstance().removeSharedResourceDependency(policySetId, null);
        String msg = new StringBuilder("The Policy Set ").append(policySetId).append(" was successfully deleted.").toString();
        messages.add(msg);
        return messages;
    }

    /**
     * Merges a newer revision into the stored set. It rejects unknown ids and revisions not above
     * the cached one, and replaces the set outright when nothing is enforced yet. Otherwise it
     * sorts governed objects and policies into groups, runs prepareDelete, prepareAdd and
     * prepareUpdate on their processors in that order, and saves the edited stored object.
     */
    private synchronized void update(PolicySetType policySetType) throws GovernanceAgentException
    {
        if (_logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_UPDATE_POLICYSETS_MSG, new Object[]{policySetType.toString()});
            _logger.debug(msg.getLocalizedMessage());
        }
        String policySetId = policySetType.getPolicySetId();
        Long policySetRevision= policySetType.getRevisionNumber();
        Long cachedPolicySetRevision = GovernanceAgentCache.getInstance().getPolicySetRevisionNumber(policySetId);
        // save sends only cached ids here, but the cache can change between that check and
        // acquiring this lock, so the entry is read and checked again.
        if(cachedPolicySetRevision==null)
        {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_UPDATE_NON_EXISTENT_POLICY_SET, new Object[]{policySetId});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            GovernanceAgentException e = new GovernanceAgentException(
                    msg.getLocalizedMessage());
            e.setMessageCode("messagecode.update.policyset.error");
            throw e;
        }
        // Revisions must strictly increase: with a cached revision of 5, an incoming 5 or 4 is
        // rejected as stale and 6 is accepted. The cached value is non-null here, so the
        // comparison can unbox it.
        if(cachedPolicySetRevision >= policySetRevision)
        {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_STALE_UPDATE_POLICY_SET_REQUEST, new Object[]{policySetId, cachedPolicySetRevision, policySetRevision});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            GovernanceAgentException e = new GovernanceAgentException(
                    msg.getLocalizedMessage());
            e.setMessageCode("messagecode.update.policyset.error");
            throw e;
        }

        PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
        // Only the first returned set is used. A cached id with no stored set is reported as a
        // store error.
        List<PolicySet> policySets = prs.getPolicySets(policySetId, null, null);
        if(policySets==null || policySets.isEmpty())
        {
            LocalizedMessage msg = new LocalizedMessage(
                    PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS,
                    new Object[]{policySetId});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            GovernanceAgentException e = new GovernanceAgentException(msg.getLocalizedMessage());
            e.setMessageCode("messagecode.update.policyset.error");
            throw e;
        }
        PolicySet existingPolicySet = policySets.get(0);
        // Enforced configurations for the whole set decide the strategy here, and are later used
        // by sortPolicies to tell which policies are already enforced.
        List<EnforcedConfiguration> enforcedConfigurations = prs.getEnforcedConfigurations(policySetId, null, null, null, null, null, null, null, null);
        if(enforcedConfigurations==null || enforcedConfigurations.isEmpty())
        {
            // Nothing is enforced yet, so replace the stored policy set entirely
            delete(existingPolicySet);
            // delete runs first because it removes the cache entry; otherwise add would reject
            // this id as a duplicate. Both calls re-enter this object's monitor, which Java
            // permits.
            add(policySetType);
            return;
        }

        // From here the stored object is edited in place and saved as an update; the freshly
        // parsed set only supplies the new values.
        existingPolicySet.setPersistType(PersistType.UPDATE);
        PolicySet newPolicySet = null;
        try
        {
            newPolicySet = GovernanceAgentHelper.getInstance().getPolicySet(policySetType);
        }
        catch (Throwable t)
        {
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_UPDATE_POLICYSET_DOCUMENT_FAILED, new Object[]{t.getLocalizedMessage()});
                _logger.error(msg.getLocalizedMessage());
            }
            throw new GovernanceAgentException(t);
        }
        // Read before the next call resets the status to NOT_PROCESSED, because sortPolicies needs
        // the earlier value to know whether the last attempt had FAILED.
        String originalPolicySetStatus = existingPolicySet.getStatus();
        // Also re-registers the set's resources with the shared resource manager, and marks the
        // set FAILED if a resource is missing.
        updatePolicySetPropertiesAndResources(existingPolicySet, newPolicySet);
        
        List<GovernedObject> addedGovernedObjects = new LinkedList<GovernedObject>();
        List<GovernedObject> removedGovernedObjects = new LinkedList<GovernedObject>();
        List<GovernedObject> unchangedGovernedObjects = new LinkedList<GovernedObject>();
        // Afterwards existingPolicySet's governed object list also holds the added objects, and
        // the removed ones are marked DELETE but stay in it.
        sortGovernedObjects(existingPolicySet,newPolicySet,addedGovernedObjects,removedGovernedObjects,unchangedGovernedObjects);
        boolean haveGovernedObjectsChanged = false;
        // Any added or removed governed object makes sortPolicies send already enforced policies
        // to prepareUpdate even when their revision did not change.
        if(!addedGovernedObjects.isEmpty() || !removedGovernedObjects.isEmpty())
        {
            haveGovernedObjectsChanged = true;
        }

        List<Policy> existingPolicies = existingPolicySet.getPolicies();
        List<Policy> newPolicies = newPolicySet.getPolicies();
        // Starts from the deleted policies kept on the stored set. sortPolicies clears this list
        // unless the previous status was FAILED, so earlier entries are carried into this run's
        // delete pass only after a failed attempt.
        List<Policy> deletedPolicies = existingPolicySet.getDeletedPolicies();
        if(deletedPolicies==null)
        {
            deletedPolicies = new LinkedList<Policy>();
        }
        List<Policy> addedPolicies = new LinkedList<Policy>();
        List<Policy> unchangedPolicies = new LinkedList<Policy>();
        List<Policy[]> updatedPolicies = new LinkedList<Policy[]>();
        // The returned messages come only from stale policy revisions. They are appended to the
        // stored set's message without marking it FAILED.
        List<String> errorMessages = sortPolicies(existingPolicies,newPolicies,addedPolicies,deletedPolicies,updatedPolicies,unchangedPolicies,enforcedConfigurations, haveGovernedObjectsChanged,originalPolicySetStatus);
        for(String errorMessage: errorMessages)
        {
            addMessageToPolicySet(existingPolicySet, errorMessage);
        }

        // As in add, this set and the artifacts object collect results across all three passes and
        // drive a single commit or rollback at the end.
        Set<PolicyProcessor> notifiedProcessors = new HashSet<PolicyProcessor>();
        PolicySetArtifactsImpl policySetArtifacts = new PolicySetArtifactsImpl(policySetId);

        ProcessorContextImpl processorContextForDelete = new ProcessorContextImpl();
        processorContextForDelete.setPolicySetId(policySetId);
        processorContextForDelete.setDistributorId(policySetType.getDistributorId());

        // Process deletePolicies
        List<String> messages = new LinkedList<String>();
        for(Policy policy: deletedPolicies)
        {
            String policyId = policy.getPolicyId();
            String policyProcessorNameNs = policy.getPolicyProcessorNamespace();
            String policyProcessorName = policy.getPolicyProcessorName();
            QName policyProcessorQName = new QName(policyProcessorNameNs,policyProcessorName);
            PolicyProcessor policyProcessor = GovernanceAgentImpl.getInstance().getPolicyProcessor(policyProcessorQName);
            // Neither an unregistered processor nor a failing prepareDelete marks the set FAILED
            // in this pass.
            if(policyProcessor==null)
            {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_POLICY_PROCESSOR_NOT_REGISTERED,
                        new Object[]{policyProcessorQName, policyId, policySetId});
                messages.add(msg.toString());
                if (_logger.isErrorEnabled()) {
                    _logger.error(msg.toString());
                }
                continue;
            }
            else
            {
                // Loads this one policy's stored actions, configuration statuses and enforced
                // configurations into the removed lists before its processor prepares the delete,
                // so the artifacts saved below list them as removed.
                setRemovedPolicySetArtifacts(policySetId, policyId, policySetArtifacts);
                try
                {
                    policyProcessor.prepareDelete(policy, processorContextForDelete);
                }
                catch(Throwable t)
                {
                    messages.add(new StringBuilder(String.valueOf(t.getMessage())).append(", Policy Set Id: ").append(policySetId).toString());
                }
            }
            // As in delete, a processor whose prepareDelete threw is still collected and receives
            // the final commit or rollback.
            notifiedProcessors.add(policyProcessor);
        }
        
        ProcessorContextImpl processorContextForAdd = new ProcessorContextImpl();
        processorContextForAdd.setPolicySetId(policySetId);
        processorContextForAdd.setDistributorId(policySetType.getDistributorId());
        // Newly added policies see every governed object of the incoming document as added, not
        // just the objects that are new to the set.
        processorContextForAdd.setAddedGovernedObjects(newPolicySet.getGovernedObjects());

        // Process addPolicies
        for(Policy policy: addedPolicies)
        {
            String policyId = policy.getPolicyId();
            String policyProcessorNameNs = policy.getPolicyProcessorNamespace();
            String policyProcessorName = policy.getPolicyProcessorName();
            QName policyProcessorQName = new QName(policyProcessorNameNs,policyProcessorName);
            PolicyProcessor policyProcessor = GovernanceAgentImpl.getInstance().getPolicyProcessor(policyProcessorQName);
            if(policyProcessor==null)
            {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_POLICY_PROCESSOR_NOT_REGISTERED,
                        new Object[]{policyProcessorQName, policyId, policySetId});
                if (_logger.isErrorEnabled()) {
                    _logger.error(msg.toString());
                }
                // Unlike in add, failures during update mark only the stored set, not the incoming
                // document; the document gets a status only in the ENFORCED or DEPLOYED branch
                // below.
                existingPolicySet.setStatus(StatusEnum.FAILED.toString());
                addMessageToPolicySet(existingPolicySet, msg.toString());
                continue;
            }
            else
            {
                try
                {
                    PolicySetArtifacts processorArtifacts = policyProcessor.prepareAdd(policy, processorContextForAdd);
                    policySetArtifacts.add(processorArtifacts);
                }
                catch(Throwable t)
                {
                    existingPolicySet.setStatus(StatusEnum.FAILED.toString());
                    addMessageToPolicySet(existingPolicySet, t.getMessage());
                    continue;
                }
            }
            notifiedProcessors.add(policyProcessor);
        }

        ProcessorContextImpl processorContextForUpdate = new ProcessorContextImpl();
        processorContextForUpdate.setPolicySetId(policySetId);
        processorContextForUpdate.setDistributorId(policySetType.getDistributorId());
        // Only the update context carries the governed object diff, so processors of updated
        // policies can tell which objects were added, removed or kept.
        processorContextForUpdate.setUnchangedGovernedObjects(unchangedGovernedObjects);
        processorContextForUpdate.setAddedGovernedObjects(addedGovernedObjects);
        processorContextForUpdate.setRemovedGovernedObjects(removedGovernedObjects);
        // Process updatePolicies
        boolean anyPoliciesEnforced = false;
        for(Policy[] policyPair: updatedPolicies)
        {
            Policy originalPolicy = policyPair[0];
            Policy updatedPolicy = policyPair[1];

            // The processor is taken from the original policy, so the stored processor name is
            // used even if the new document names a different one.
            String policyProcessorNameNs = originalPolicy.getPolicyProcessorNamespace();
            String policyProcessorName = originalPolicy.getPolicyProcessorName();
            QName policyProcessorQName = new QName(policyProcessorNameNs,policyProcessorName);
            PolicyProcessor policyProcessor = GovernanceAgentImpl.getInstance().getPolicyProcessor(policyProcessorQName);
            if(policyProcessor==null)
            {
                String message = policyProcessorQName + " is not registered with the Governance Agent.";
                existingPolicySet.setStatus(StatusEnum.FAILED.toString());
                addMessageToPolicySet(existingPolicySet, message);
                continue;
            }
            else
            {
                try
                {
                    PolicySetArtifacts processorArtifacts = policyProcessor.prepareUpdate(originalPolicy,updatedPolicy,processorContextForUpdate);
                    policySetArtifacts.add(processorArtifacts);
                }
                catch(Throwable t)
                {
                    existingPolicySet.setStatus(StatusEnum.FAILED.toString());
                    addMessageToPolicySet(existingPolicySet, t.getMessage());
                    continue;
                }
            }
            // Only updated policies feed the enforced flag, judged by their stored status. Added
            // and unchanged policies do not count, so a set whose only enforced policies are
            // unchanged resolves to DEPLOYED.
            if(StatusEnum.ENFORCED.toString().equals(originalPolicy.getStatus()))
            {
                anyPoliciesEnforced = true;
            }
            notifiedProcessors.add(policyProcessor);
        }
        // Resolved as in add. The status reset in updatePolicySetPropertiesAndResources is what
        // leaves the set NOT_PROCESSED here when nothing failed.
        if(StatusEnum.NOT_PROCESSED.toString().equals(existingPolicySet.getStatus()))
        {
            if(anyPoliciesEnforced)
            {
                existingPolicySet.setStatus(StatusEnum.ENFORCED.toString());
                policySetType.setStatus(StatusEnum.ENFORCED.toString());
            }
            else
            {
                existingPolicySet.setStatus(StatusEnum.DEPLOYED.toString());
                policySetType.setStatus(StatusEnum.DEPLOYED.toString());
            }
        }
        // Added and unchanged governed objects still NOT_PROCESSED become DEPLOYED whatever the
        // set's final status is; removed ones keep their status and their DELETE mark.
        List<GovernedObject> newGovernedObects = new ArrayList<GovernedObject>();
        newGovernedObects.addAll(addedGovernedObjects);
        newGovernedObects.addAll(unchangedGovernedObjects);
        for(GovernedObject newGovernedObect: newGovernedObects)
        {
            if(StatusEnum.NOT_PROCESSED.toString().equals(newGovernedObect.getStatus())) {
                newGovernedObect.setStatus(StatusEnum.DEPLOYED.toString());
            }
        }

        // Failure path mirrors add, except that the incoming revision is cached after the failed
        // set is saved, so resending the same document is refused as stale. With a cached 5 and a
        // failed update to 6, the cache then holds 6 and a retry must carry 7.
        if(StatusEnum.FAILED.toString().equals(existingPolicySet.getStatus()))
        {
            SharedResourceManager.getInstance().rollbackSharedResourceDependencies(policySetId);
            policySetArtifacts.clearActionsToExecute();
            policySetArtifacts.clearEnforcedConfigurations();
            invokeNotifiedProcessors(notifiedProcessors, policySetId, false);
            String errorMessage = existingPolicySet.getMessage();
            try
            {
                prs.savePolicySet(existingPolicySet, policySetArtifacts);
                GovernanceAgentCache.getInstance().updatePolicySetsRevisionNumberMap(policySetId, policySetRevision);
            }
            catch(Throwable t)
            {
                // The store error is appended to the set's own messages, so both appear in the
                // thrown exception.
                errorMessage += "\r\nUnable to save Policy Set in the database. "  + t.getMessage();
            }
            LocalizedMessage msg = new LocalizedMessage(
                    PAMessageBundle.OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET,
                    new Object[]{policySetId, policySetRevision, errorMessage});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage());
            }
            GovernanceAgentException e = new GovernanceAgentException(
                    msg.getLocalizedMessage());
            // Failed updates reuse the add failure message and code.
            e.setMessageCode(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET.getIdentifier());
            throw e;
        }
        else
        {
            try
            {
                // The stored set now holds the merged policies, governed objects and resources
                // with their persist marks, and is saved together with the collected artifacts.
                prs.savePolicySet(existingPolicySet, policySetArtifacts);
            }
            catch (Throwable t)
            {
                String message = "The Policy Set " + policySetId + " was valid and successfully processed, but will not be enforced because an error was encountered while saving it to the database:\r\n "
                        + t.getMessage();
                if (_logger.isErrorEnabled()) {
                    _logger.error(message);
                }
                SharedResourceManager.getInstance().rollbackSharedResourceDependencies(policySetId);
                invokeNotifiedProcessors(notifiedProcessors, policySetId, false);
                throw new GovernanceAgentException(message, t);
            }
            // Same order as in add: processors commit, then the revision is cached, then the
            // shared resource dependencies are committed.
            invokeNotifiedProcessors(notifiedProcessors, policySetId, true);
            GovernanceAgentCache.getInstance().updatePolicySetsRevisionNumberMap(policySetId, policySetRevision);
            SharedResourceManager.getInstance().commitSharedResourceDependencies(policySetId);
            if (_logger.isInfoEnabled()) {
                _logger.info("The Policy Set "
                + policySetId
                + " was successfully processed and saved in the database.");
            }
        }
    }


    /**
     * Ends the prepared work of each collected processor with commit when success is true and
     * rollback otherwise. A processor's failure is logged and swallowed so the remaining
     * processors still get their call, and the caller never sees these errors.
     */
    private void invokeNotifiedProcessors(Set<PolicyProcessor> notifiedProcessors, String policySetId, boolean success)
    {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[]{"invokeNotifiedProcessors(" + notifiedProcessors + ", " + policySetId + ", " + success + ")"});
            _logger.trace(msg.getLocalizedMessage());
        }
        String action = "rollback";
        if(success)
        {
            action = "commit";
        }
        // A null or empty set is a no-op; this happens when no policy was prepared by a registered
        // processor.
        if(notifiedProcessors==null || notifiedProcessors.isEmpty())
        {
            return;
        }
        else
        {
            if (_logger.isTraceEnabled()) {
                _logger.trace("The Agent is notifying Policy Processor(s) for transaction. Number of processors: " + notifiedProcessors.size() +
                        ", Action: " + action + ", Policy Set Id: " + policySetId);
            }
            for(PolicyProcessor notifiedProcessor: notifiedProcessors)
            {
                try
                {
                    if(success)
                    {
                        notifiedProcessor.commit(policySetId);
                    }
                    else
                    {
                        notifiedProcessor.rollback(policySetId);
                    }
                }
                catch(Throwable t)
                {
                    if (_logger.isErrorEnabled()) {
                        String message = new StringBuilder(
                                "Error completing the transaction. Action: ")
                                .append(action)
                                .append(" Policy Set Id: ")
                                .append(policySetId)
                                .append(", Policy Processor: ")
                                .append(notifiedProcessor.getName())
                                .append("\r\n")
                                .append(t.getMessage())
                                .toString();
                        _logger.error(message);
                        // The stack trace goes to standard error rather than the logger, and only
                        // when error logging is enabled.
                        t.printStackTrace();
                    }
                    
                }
            }
        }
    }

	/**
	 * Appends a line to the set's message, joined with CRLF: an existing "A" plus "B" gives
	 * "A\r\nB". A null existing message gives just "B", and a blank one gets "B" appended with no
	 * separator. Null or blank new text is dropped.
	 */
	private void addMessageToPolicySet(PolicySet policySet, String message) 
	{
		if(message==null || message.trim().length()==0) {
			return;
		}
        String existingMessage = policySet.getMessage();
        if(existingMessage==null)
        {
            existingMessage = "";
        }
        if(existingMessage.trim().length()>0)
        {
        	existingMessage += "\r\n";
        }

        policySet.setMessage(existingMessage + message);
	}

	/**
	 * Copies the actions to execute, configuration statuses and enforced configurations that the
	 * runtime store returns for the set id and policy id into the artifacts' removed lists. delete
	 * passes a null policy id, and update passes each deleted policy's id. Store read errors
	 * propagate to the caller.
	 */
	private void setRemovedPolicySetArtifacts(String policySetId, String policyId, PolicySetArtifactsImpl policySetArtifacts) throws GovernanceAgentException 
	{
        if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[]{"setRemovedPolicySetArtifacts(" + policySetId + ", " + policySetArtifacts + ")"});
			_logger.trace(msg.getLocalizedMessage());
        }
		PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
		List<ActionToExecute> actionsToExecute = prs.getActionsToExecute(policySetId, policyId);
        for(ActionToExecute actionToExecute: actionsToExecute)
        {
            policySetArtifacts.addRemovedActionToExecute(actionToExecute);
        }
        List<ConfigurationStatus> configurationStatuses = prs.getConfigurationStatus(null, policySetId, policyId, null, null, null, null);
        for(ConfigurationStatus configurationStatus: configurationStatuses)
        {
            policySetArtifacts.addRemovedConfigurationStatus(configurationStatus);
        }
        List<EnforcedConfiguration> enforcedConfigurations = prs.getEnforcedConfigurations(policySetId, policyId, null, null, null, null, null, null, null);
        for(EnforcedConfiguration enforcedConfiguration: enforcedConfigurations)
        {
            policySetArtifacts.addRemovedEnforcedConfiguration(enforcedConfiguration);
        }
    }


    /**
     * Splits governed objects by name into the three output lists and edits the stored list in
     * place. A name in both goes to unchanged as the stored object; a name only stored is marked
     * DELETE and listed as removed; a name only new is marked ADD, listed as added and appended to
     * the stored list. Example: stored A,B and new B,C give unchanged B, removed A, added C, and a
     * stored list A,B,C.
     */
    private void sortGovernedObjects(PolicySet existingPolicySet, PolicySet newPolicySet, List<GovernedObject> addedGovernedObjects, List<GovernedObject> removedGovernedObjects, List<GovernedObject> unchangedGovernedObjects) {
        List<GovernedObject> existingGovernedObjects = existingPolicySet.getGovernedObjects();
        List<GovernedObject> newGovernedObjects = newPolicySet.getGovernedObjects();
        // When both lists are empty there is nothing to compare, and all output lists stay empty.
        if((existingGovernedObjects==null || existingGovernedObjects.isEmpty()) && (newGovernedObjects==null || newGovernedObjects.isEmpty()))
        {
            return;
        }
        // Keyed by name, so two objects with the same name in one list count once and the map
        // keeps the later one. The output lists follow HashSet iteration order, not input order.
        Set<String> existingGovernedObjectNames = new HashSet<String>();
        Map<String,GovernedObject> existingGovernedObjectsMap = new HashMap<String,GovernedObject>();
        if(existingGovernedObjects!=null) {
            for(GovernedObject governedObject: existingGovernedObjects)
            {
                String governedObjectName = governedObject.getGovernedObjectName();
                existingGovernedObjectNames.add(governedObjectName);
                existingGovernedObjectsMap.put(governedObjectName, governedObject);
            }
        }
        Set<String> newGovernedObjectNames = new HashSet<String>();
        Map<String,GovernedObject> newGovernedObjectsMap = new HashMap<String,GovernedObject>();
        if(newGovernedObjects!=null) {
            for(GovernedObject governedObject: newGovernedObjects)
            {
                String governedObjectName = governedObject.getGovernedObjectName();
                newGovernedObjectNames.add(governedObjectName);
                newGovernedObjectsMap.put(governedObjectName, governedObject);
            }
        }
        for(String existingGovernedObjectName: existingGovernedObjectNames)
        {
            GovernedObject existingGovernedObject = existingGovernedObjectsMap.get(existingGovernedObjectName);
            GovernedObject newGovernedObject = newGovernedObjectsMap.get(existingGovernedObjectName);
            if(newGovernedObject!=null)
            {
                unchangedGovernedObjects.add(existingGovernedObject);
                // Removing each matched name leaves newGovernedObjectNames holding only names that
                // are new to the set.
                newGovernedObjectNames.remove(existingGovernedObjectName);
            }
            else
            {
                existingGovernedObject.setPersistType(PersistType.DELETE);
                removedGovernedObjects.add(existingGovernedObject);
            }
        }
        for(String governedObjectName: newGovernedObjectNames)
        {
            GovernedObject addedGovernedObject = newGovernedObjectsMap.get(governedObjectName);
            addedGovernedObject.setPersistType(PersistType.ADD);
            addedGovernedObjects.add(addedGovernedObject);
            existingGovernedObjects.add(addedGovernedObject);
        }
    }


    /**
     * Groups policies by id: ids only in the new set are added, ids only in the stored set are
     * deleted, and ids in both are compared. A shared id with no enforced configuration is treated
     * as an add that replaces the stored copy; one with enforced configurations becomes unchanged
     * or an updated pair. existingPolicies is edited in place into the merged list, and stale
     * revisions produce error messages.
     */
    private List<String> sortPolicies(List<Policy> existingPolicies, List<Policy> newPolicies, List<Policy> addedPolicies, List<Policy> deletedPolicies,  List<Policy[]> updatedPolicies, List<Policy> unchangedPolicies, List<EnforcedConfiguration> enforcedConfigurations, boolean haveGovernedObjectsChanged, String originalPolicySetStatus)
    {
        // The deleted list arrives pre-filled from the stored set. It is kept only after a FAILED
        // attempt; otherwise this run starts with an empty delete list.
        if(!StatusEnum.FAILED.toString().equals(originalPolicySetStatus))
        {
            deletedPolicies.clear();
        }
        Set<String> existingPolicyIds = new HashSet<String>();
        Map<String,Policy> existingPoliciesMap = new HashMap<String,Policy>();
        if(existingPolicies!=null) {
            for(Policy policy: existingPolicies)
            {
                String policyId = policy.getPolicyId();
                existingPolicyIds.add(policyId);
                existingPoliciesMap.put(policyId, policy);
            }
        }
        Set<String> newPolicyIds = new HashSet<String>();
        Map<String,Policy> newPoliciesMap = new HashMap<String,Policy>();
        if(newPolicies!=null) {
            for(Policy policy: newPolicies)
            {
                String policyId = policy.getPolicyId();
                newPolicyIds.add(policyId);
                newPoliciesMap.put(policyId, policy);
            }
        }
        // Ids of policies that already have enforced configurations in the store; only these can
        // end up as unchanged or updated pairs.
        Set<String> policiesWithEnforcedConfigurations = new HashSet<String>();
        for(EnforcedConfiguration enforcedConfiguration: enforcedConfigurations)
        {
            policiesWithEnforcedConfigurations.add(enforcedConfiguration.getPolicyId());
        }
        List<String> errorMessages = new LinkedList<String>();
        // Iterates the id set rather than existingPolicies, so removing from and adding to that
        // list below does not disturb the loop.
        for(String existingPolicyId: existingPolicyIds)
        {
            Policy existingPolicy = existingPoliciesMap.get(existingPolicyId);
            Policy newPolicy = newPoliciesMap.get(existingPolicyId);
            if(newPolicy!=null)
            {
                long existingRevision = existingPolicy.getRevisionNumber();
                long newRevision = newPolicy.getRevisionNumber();
                // A lower incoming revision is stale: stored 4 and incoming 3 produce a message
                // and a continue. The continue skips the newPolicyIds removal below, so this id is
                // still picked up by the loop over newPolicyIds and its incoming version is added.
                if(newRevision<existingRevision)
                {
                    String msg = new StringBuilder("Policy is stale. Existing Revision: ").append(existingRevision).append(", Updated Revision: ").append(newRevision).append(", Policy Id: ").append(existingPolicyId).toString();
                    errorMessages.add(msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(msg).append(", Policy Set Id ").append(existingPolicy.getPolicySetId()).toString());
                    }
                    continue;
                }
                if(policiesWithEnforcedConfigurations.contains(existingPolicy.getPolicyId()))
                {
                    // Lower revisions were filtered out above, so newRevision <= existingRevision
                    // here means equal revisions. Stored 3 and incoming 3 with no governed object
                    // change and a non-FAILED policy are unchanged; incoming 4, a FAILED stored
                    // policy or any governed object change makes an updated pair.
                    if(!StatusEnum.FAILED.toString().equals(existingPolicy.getStatus())
                            && newRevision <= existingRevision
                            && !haveGovernedObjectsChanged)
                    {
                        unchangedPolicies.add(existingPolicy);
                    }
                    else
                    {
                        Policy[] policyPair = new Policy[]{existingPolicy,newPolicy};
                        updatedPolicies.add(policyPair);
                    }
                }
                else
                {
                    // Never enforced, so the new version is prepared as a fresh add and replaces
                    // the stored one in the merged list; the stored version is not sent to
                    // prepareDelete.
                    addedPolicies.add(newPolicy);
                    existingPolicies.remove(existingPolicy);
                    existingPolicies.add(newPolicy);
                }
                newPolicyIds.remove(existingPolicyId);
            }
            else
            {
                // Absent from the new document: queued for prepareDelete and dropped from the
                // merged list.
                deletedPolicies.add(existingPolicy);
                existingPolicies.remove(existingPolicy);
            }
        }
        // Ids still here were not matched above, and their policies are appended as new ones.
        for(String policyId: newPolicyIds)
        {
            Policy addedPolicy = newPoliciesMap.get(policyId);
            addedPolicies.add(addedPolicy);
            existingPolicies.add(addedPolicy);
        }
        return errorMessages;
    }


    /**
     * Copies the new document's revision, name, distributor and update time onto the stored set.
     * It resets the status to NOT_PROCESSED with an empty message, which the rest of update relies
     * on to detect failures. Resources are rebuilt: each new one becomes a fresh ADD copy checked
     * against the shared resource manager, and each stored one stays in the list marked DELETE,
     * new resources first and old ones after.
     */
    private void updatePolicySetPropertiesAndResources(PolicySet existingPolicySet, PolicySet newPolicySet) {
        String policySetId = existingPolicySet.getPolicySetId();
        existingPolicySet.setRevisionNumber(newPolicySet.getRevisionNumber());
        existingPolicySet.setName(newPolicySet.getName());
        existingPolicySet.setDistributorId(newPolicySet.getDistributorId());
        existingPolicySet.setLastUpdateTime(newPolicySet.getLastUpdateTime());
        existingPolicySet.setStatus(StatusEnum.NOT_PROCESSED.toString());
        existingPolicySet.setMessage("");
        List<Resource> newResources = newPolicySet.getResources();
        int numResources = 0;
        if(newResources!=null)
        {
            numResources = newResources.size();
        }
        // Called before the new resources register their dependencies in processResource below.
        SharedResourceManager.getInstance().prepareDeleteSharedResourceDependency(policySetId, null);
        List<Resource> resources = new ArrayList<Resource>(numResources);
        if(numResources>0)
        {
            for(Resource newResource: newResources)
            {
                // A new Resource is built instead of reusing the parsed one, so it carries the
                // stored set's id and only the fields copied here.
                Resource resource = PrsFactory.eINSTANCE.createResource();
                resource.setPersistType(PersistType.ADD);
                resource.setResourceId(newResource.getResourceId());
                resource.setPolicySetId(policySetId);
                resource.setName(newResource.getName());
                resource.setValue(newResource.getValue());
                resource.setTypeNamespace(newResource.getTypeNamespace());
                resource.setTypeName(newResource.getTypeName());
                resource.setRevisionNumber(newResource.getRevisionNumber());
                
                // Runs after the status reset above, so a missing resource leaves the stored set
                // FAILED for the rest of update.
                processResource(existingPolicySet,resource);
                resources.add(resource);
            }
        }
        List<Resource> existingResources = existingPolicySet.getResources();
        if(existingResources!=null && !existingResources.isEmpty())
        {
            for(Resource existingResource: existingResources)
            {
                existingResource.setPersistType(PersistType.DELETE);
                resources.add(existingResource);               
            }
        }
        existingPolicySet.setResources(resources);
    }

    /**
     * Marks the policy set's resources for addition and registers their shared resource dependencies.
     *
     * @param policySet the policy set whose resources are processed
     * @return true if every resource is available
     */
    private boolean processResources(PolicySet policySet) {
        boolean allResourcesDeployed = true;
        List<Resource> resources = policySet.getResources();
        if(resources==null || resources.size()==0)
        {
            return allResourcesDeployed;
        }
        else
        {
            for(Resource resource: resources)
            {
                resource.setPersistType(PersistType.ADD);
                // Every resource is processed even after one fails, so each missing resource gets
                // its own status and message.
                boolean resourceDeployed = processResource(policySet,resource);
                if(!resourceDeployed)
                {
                    allResourcesDeployed = false;
                }
            }
        }
        return allResourcesDeployed;
    }


    /**
     * Registers the set's dependency on a shared resource and checks that the resource exists; the
     * resource's name is used as the property name and its value as the shared resource name. The
     * dependency is prepared even when the resource is missing, and add and update roll back the
     * set's dependencies when the set ends FAILED. Returns true only when getSharedResource
     * returns non-null.
     */
    private boolean processResource(PolicySet policySet, Resource resource) {
        boolean resourceDeployed = false;
        String policySetId = policySet.getPolicySetId();
        String propertyName = resource.getName();
        String resourceName = resource.getValue();
        SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
        sharedResourceManager.prepareSetSharedResourceDependency(policySetId, propertyName, resourceName);
        Object resourceObject = sharedResourceManager.getSharedResource(resourceName);
        if(resourceObject!=null)
        {
            resource.setStatus(StatusEnum.DEPLOYED.toString());
            resourceDeployed = true;
        }
        else
        {
            // A missing resource fails both the resource and the whole set, and the same message
            // is recorded on each.
            resource.setStatus(StatusEnum.FAILED.toString());
            policySet.setStatus(StatusEnum.FAILED.toString());
            String message = new StringBuilder("A required resource is not registered with the Shared Resource Manager. Resource Name: ").append(resourceName).append(", Policy Set Id: ").append(policySetId).append(", Property Name: ").append(propertyName).toString();
            resource.setMessage(message);
            addMessageToPolicySet(policySet, message);
        }
        return resourceDeployed;
    }

}
