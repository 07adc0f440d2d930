/*
 * Checks that the actions of a set of standalone governance rules can be merged onto one governed
 * object without clashing, and reports one error map per problem. validate resolves each rule's
 * template and action templates, then feeds every action execution to mergeAction, which locates
 * its enforcement point, stage and interval in fixed tables built by the constructor. mergeAction
 * files the action into a nested merge store, first checking the template's merge cardinality
 * against singleton caches and then its merge placement within the interval's ordered list. The
 * merge store and singleton caches are emptied at the start of each validate call; destroy empties
 * the stage tables too.
 */
package com.tibco.governance.common.govcontrol.validators;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseMessageBundle;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance keeps its own stage tables and merge caches, so conflicts are found only among
 * actions merged through the same instance; the stage tables are built once in the constructor and
 * read on every merge.
 */
public class MergeValidator {

    /**
     * Merge keys already used with SingletonInPEP cardinality, keyed by fully qualified PEP name
     * and then governed object name; a key met again anywhere in that PEP for that object fails
     * the merge.
     */
    private Map<String, Map<String, List<QName>>>                                                          _singletonInPEPMap         = null;
    /**
     * Same role for SingletonInStage: PEP, governed object, then stage, so one merge key may
     * appear once per stage; the stage level is a TreeMap ordered by PEHStage compareTo.
     */
    private Map<String, Map<String, Map<PEHStage, List<QName>>>>                                           _singletonInStageMap       = null;
    /**
     * Same role for SingletonInInterval, one level deeper: the merge key may appear once per
     * interval of each stage.
     */
    private Map<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>>                    _singletonInIntervalMap    = null;

    /**
     * Fixed layout of every known PEP, built from createPEHStages: fully qualified PEP name to
     * each stage and its sorted set of intervals. copyPehStagesData uses it to pre-create an empty
     * action list for every stage and interval, and getIntervalSeqNum reads interval sequence
     * numbers from it.
     */
    private Map<String, Map<PEHStage, Set<PEHStageInterval>>>                                              _pehStagesMap                     = null;
    /**
     * Fully qualified PEP name to stage name to that stage's sequence number, for example receive
     * to 1 and crypto to 2 under a serviceInFlow point; getStageSeqNum reads it. It is filled from
     * the same rows as _pehStagesMap, so both hold the same PEP keys.
     */
    Map<String, Map<String, Integer>>                                                                      _pehStagesSeqNumMap               = null;
    /**
     * Merged result: PEP, governed object, stage, interval, then the interval's actions in the
     * order the placement rules arranged them. Stage and interval levels are TreeMaps, so
     * iteration follows their compareTo order rather than insertion order.
     */
    private Map<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>>        _mergedStoreMap            = null;

    /**
     * Fetched once per instance through getLogger, whose lookup runs with no context class loader;
     * every log call in this class is guarded by a level check, so message strings are built only
     * when that level is enabled.
     */
    private Logger _logger = getLogger("com.tibco.governance.agent.bw6.validate.MergeValidator");

    /**
     * Builds the empty merge caches and then the stage tables; the stage tables are built only
     * here, so an instance whose destroy has run has none.
     */
    public MergeValidator() {
        initializeCollections();
        initializePEHStages();
    }

    /**
     * Each cache is wrapped by Collections.synchronizedMap, which locks single calls on the map;
     * the multi-step updates are made inside the synchronized mergeAction and clear methods.
     */
    private void initializeCollections() {
        _singletonInPEPMap         = Collections.synchronizedMap(new HashMap<String, Map<String, List<QName>>>());
        _singletonInStageMap       = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, List<QName>>>>());
        _singletonInIntervalMap    = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>>());
        _mergedStoreMap            = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>>());
    }

    /**
     * Empties and nulls the merge caches and also both stage tables, not only the per-validation
     * state.
     */
    public void destroy() {
        clear();
    }

    /**
     * Returns a new list with one map per error, empty when rules is null or empty. For each rule
     * it adds an error for a missing rule template or missing action template, and at most one
     * policy-conflict error however many of its executions failed to merge. governedObjectName is
     * the second key of every cache, so clashes are only detected among actions for the same
     * object within this call.
     */
    public List<Map<String, String>> validate(List<StandaloneRule> rules, String governedObjectName) {
        List<Map<String, String>> validationMessages = new LinkedList<Map<String, String>>();
        if (rules == null || rules.isEmpty()) {
            if (_logger.isInfoEnabled()) {
                _logger.info("Merge Validator has nothing to do because rules are empty or null. Rules: " + rules);
            }
            return validationMessages;
        }

        // Empties the merge store and singleton caches so this call sees only its own rules;
        // merges left from an earlier call would otherwise count as conflicts. The nulled maps are
        // re-created lazily by mergeAction and handleCardinality.
        clearMergeCache();

        for (StandaloneRule rule: rules) {
            // Set by any failed merge of this rule's executions and checked once after all its
            // actions, so the conflict message appears once per rule.
            boolean ruleHasError = false;
            String ruleName = rule.getName();

            if (_logger.isInfoEnabled()) {
                _logger.info("Merging Rule: " + ruleName);
            }
            // Looked up by the rule's template reference; a null result skips the rule's actions
            // entirely and yields only the not-found error for that rule.
            RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
            if (ruleTemplate == null) {
                LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_RULE_TEMPLATE_NOT_FOUND, new Object[] {ruleName});
                addErrorMessage(validationMessages, msg);
            } else {
                // The cast requires the template's ECA to be an ActionsOnlyECA; any other type
                // ends validate with a ClassCastException instead of an error entry.
                ActionsOnlyECA eca = (ActionsOnlyECA)ruleTemplate.getEca();

                List<RuleAction> ruleActions = eca.getActions();
                // Each action must likewise be a GovernanceRuleAction, or the cast below throws
                // ClassCastException out of validate.
                for (Iterator iterator = ruleActions.iterator(); iterator.hasNext();) {
                    RuleAction ruleAction = (RuleAction) iterator.next();
                    GovernanceRuleAction action = (GovernanceRuleAction)ruleAction;

                    QName actionTemplateQName     = action.getTemplate();
                    String actionTemplateVersion  = action.getTemplateVersion();

                    // Resolved by template name and version together; when it is missing, that
                    // action's executions are not merged, and this failure alone does not set
                    // ruleHasError.
                    GovernanceRuleActionTemplate actionTemplate = GovControlCache.getGovernanceRuleActionTemplate(actionTemplateQName, actionTemplateVersion);
                    if (actionTemplate == null) {
                        LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_RULE_ACTION_TEMPLATE_NOT_FOUND,
                                                                    new Object[] {ruleName, actionTemplateQName, actionTemplateVersion});
                        addErrorMessage(validationMessages, msg);
                    } else {
                        QName actionConfigurationProcessorQName = actionTemplate.getImplementationId();
                        QName mergeKeyQName = actionTemplate.getMergeKey();
                        // An absent merge key, or one whose local part is empty, falls back to the
                        // implementation id, so actions of the same processor share a key.
                        // Example: merge key with local part "" and implementation id {n}P give
                        // merge key {n}P, and mergeAction then uses P as the action id.
                        if (mergeKeyQName == null || mergeKeyQName.getLocalPart() == null || mergeKeyQName.getLocalPart().length() == 0) {
                            mergeKeyQName = actionConfigurationProcessorQName;
                        }
                        String mergeCardinality = actionTemplate.getMergeCardinality();
                        String mergePlacement   = actionTemplate.getMergePlacement();

                        List<ActionExecution> actionExecutions = action.getActionExecutions();
                        // Each execution names its own host, section, enforcement point, stage and
                        // interval, so one action may be merged at several places; each execution
                        // is checked on its own.
                        for (ActionExecution actionExecution: actionExecutions) {
                            QName policyEnforcementHostQName = actionExecution.getHost();
                            // The host's namespace and local part, together with the section and
                            // the point's local part, become the fully qualified PEP key inside
                            // mergeAction.
                            String policyEnforcementHostNamespace = policyEnforcementHostQName.getNamespaceURI();
                            String policyEnforcementHostName = policyEnforcementHostQName.getLocalPart();
                            String policyEnforcementHostSection = actionExecution.getSection();
                            String policyEnforcementPoint = actionExecution.getEnforcementPoint().getLocalPart();
                            String actionExecutionStage   = actionExecution.getStage();
                            String actionExecutionInterval = actionExecution.getInterval();

                            // Any ValidatorException counts as a conflict, including those raised
                            // because the PEP, stage or interval is not in the stage tables; the
                            // loop carries on, so the remaining executions are still merged and
                            // can still clash with later rules.
                            try {
                                mergeAction(governedObjectName,
                                            actionConfigurationProcessorQName, mergeKeyQName,
                                            policyEnforcementHostNamespace,
                                            policyEnforcementHostName,
                                            policyEnforcementHostSection,
                                            policyEnforcementPoint,
                                            actionExecutionStage,
                                            actionExecutionInterval,
                                            mergeCardinality,
                                            mergePlacement);
                            } catch (ValidatorException e) {
                                ruleHasError = true;
                            }
                        }
                    }
                }

                if (ruleHasError) {
                    LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_POLICY_CONFLIT,
                                                                new Object[] {ruleName});
                    addErrorMessage(validationMessages, msg);
                }
            }
        }
        // Errors come out in rule order, and within a rule any missing action template errors come
        // before that rule's conflict error.
        return validationMessages;
    }

    /**
     * Converts a LocalizedMessage into the map form. The code joins component id and error code
     * with a hyphen, so component X with code 12 gives X-12, and the text is the localized message
     * without its error code.
     */
    private void addErrorMessage(List<Map<String, String>> validationMessages, LocalizedMessage localizedMessage) {
        BundleMessage bundleMessage = localizedMessage.getBundleMessage();
        String message = localizedMessage.getLocalizedMessageWithoutErrorCode();
        String messageCode = bundleMessage.getComponentID() + "-" + bundleMessage.getErrorCode();
        addErrorMessage(validationMessages, message, messageCode);
   }

    /**
     * Every entry has exactly the keys msg, errorcode and severity, and since all errors pass
     * through here, severity is always Error.
     */
    private void addErrorMessage(List<Map<String, String>> validationMessages, String message, String messageCode) {
       Map<String, String> errorMap = new HashMap<String, String>();
       errorMap.put("msg", message); // Alert message
       errorMap.put("errorcode", messageCode);
       errorMap.put("severity", "Error");
       validationMessages.add(errorMap);
    }

    /**
     * Files one action execution into the merge store or throws ValidatorException. It derives the
     * PEP key and the stage and interval sequence numbers first, so an unknown location fails
     * before any cache changes. Synchronized on the instance, like the clear methods, so a merge
     * never interleaves with a cache reset.
     */
    public synchronized void mergeAction(String governedObjectName,
                                         QName actionConfigurationProcessorQName,
                                         QName mergeKeyQName,
                                         String policyEnforcementHostNamespace,
                                         String policyEnforcementHostName,
                                         String policyEnforcementHostSection,
                                         String policyEnforcementPoint,
                                         String actionExecutionStage,
                                         String actionExecutionInterval,
                                         String mergeCardinality,
                                         String mergePlacement)
    throws ValidatorException {

        // Example: namespace n, host pipeline, section default and point serviceInFlow give
        // {n}pipeline/default/serviceInFlow, the same form initializePEHStages used for its keys,
        // so the lookups below can match.
        String fqPepKey = getFullyQualifiedPEPName(policyEnforcementHostNamespace,
                                                   policyEnforcementHostName,
                                                   policyEnforcementHostSection,
                                                   policyEnforcementPoint);

        if (_logger.isDebugEnabled()) {
            _logger.debug("Merge Validator is merging this action into the cache. " +
                          "GovernedObject = " + governedObjectName +
                          ", ActionConfigurationProcessor = " + actionConfigurationProcessorQName +
                          ", MergeKey = " + mergeKeyQName +
                          ", PEP = " + fqPepKey +
                          ", Stage = " + actionExecutionStage +
                          ", Interval = " + actionExecutionInterval +
                          ", MergeCardinality = " + mergeCardinality +
                          ", MergePlacement = " + mergePlacement);
        }

        // The local part alone names the action in placement errors and traces, while cardinality
        // checks compare the full QName.
        String actionId = mergeKeyQName.getLocalPart();

        // Throws when the PEP or the stage name is not in the tables; otherwise the number picks
        // the table's stage, for example authentication under serviceInFlow gives 3.
        int stageSeqNum = getStageSeqNum(actionExecutionStage, fqPepKey);
        int intervalSeqNum = -1;
        // Finds the interval by name within that stage; for begin, middle and end the tables give
        // 1, 2 and 3.
        intervalSeqNum = getIntervalSeqNum(fqPepKey, actionExecutionStage, stageSeqNum, actionExecutionInterval);

        // These keys carry only name and sequence number; the TreeMap lookups below reach the
        // stored entries through PEHStage and PEHStageInterval compareTo, so those must match on
        // these fields.
        PEHStage stage = new PEHStage(actionExecutionStage, stageSeqNum);
        PEHStageInterval interval = new PEHStageInterval(actionExecutionInterval, intervalSeqNum);
        // The record appended to an interval's action list; its merge placement is read back when
        // later actions are placed beside it.
        ActionInformation amoToAdd = new ActionInformation(actionId, actionConfigurationProcessorQName, mergeKeyQName, mergeCardinality, mergePlacement);

        // Re-created here because clearMergeMap leaves the field null after every reset.
        if (_mergedStoreMap == null) {
            _mergedStoreMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>>());
        }

        Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>> goMap =_mergedStoreMap.get(fqPepKey);
        // Known PEP: look up the governed object; the first action for an object goes through
        // copyPehStagesData in the else branch.
        if (goMap != null) {
            Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = goMap.get(governedObjectName);
            if (goPehStageMap != null) {
                // copyPehStagesData filled in every stage and interval of the PEP when the object
                // first appeared, so on this path the interval map and list are normally already
                // there.
                Map<PEHStageInterval, List<ActionInformation>> intervalMap = goPehStageMap.get(stage);
                if (intervalMap != null) {
                    List<ActionInformation> actionList = intervalMap.get(interval);
                    if (actionList == null) {
                       actionList = Collections.synchronizedList(new ArrayList<ActionInformation>());
                       intervalMap.put(interval, actionList);
                    } else {
                        // Cardinality is checked and recorded first; if it throws, nothing has
                        // changed yet and the exception goes straight back to validate.
                        handleCardinality(fqPepKey,
                                          governedObjectName,
                                          stage,
                                          interval,
                                          mergeKeyQName,
                                          mergeCardinality);

                        // Placement can fail after the cardinality record was added, so the catch
                        // removes that record before rethrowing; otherwise the rejected action's
                        // merge key would block a later, valid action with the same key in the
                        // same scope.
                        try {
                            evaluatePlacement(actionList, actionId, amoToAdd, mergePlacement);
                        } catch (ValidatorException e) {
                            if (_logger.isTraceEnabled()) {
                                _logger.trace("Invoking clean up of cardinality cache because Merge Placement failed for an action. Action Id: " + actionId +
                                              ", Merge Placement: " + mergePlacement);
                            }
                            handleCardinalityCleanup(fqPepKey,
                                                     governedObjectName,
                                                     stage,
                                                     interval,
                                                     mergeKeyQName,
                                                     mergeCardinality);
                            throw e;
                        }
                    }
                }
            } else {
                // The object is new under a known PEP: build its whole stage map, then register
                // it. The put comes after copyPehStagesData, so a throw there leaves no half-built
                // entry for the object.
                goPehStageMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>());
                copyPehStagesData(goPehStageMap, actionId, fqPepKey, governedObjectName, interval, stage, amoToAdd, mergeKeyQName, mergeCardinality, mergePlacement);
                goMap.put(governedObjectName, goPehStageMap);
            }
        } else {
            // First action for this PEP in the current cache: create the governed-object level and
            // the stage map, pre-fill, and register both levels only after the pre-fill succeeded.
            goMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>());
            Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>());
            copyPehStagesData(goPehStageMap, actionId, fqPepKey, governedObjectName, interval, stage, amoToAdd, mergeKeyQName, mergeCardinality, mergePlacement);
            goMap.put(governedObjectName, goPehStageMap);
            _mergedStoreMap.put(fqPepKey, goMap);
        }
    }

    /**
     * Fills goPehStageMap with every stage of the PEP, each with a new empty action list per
     * interval, and places the new action only in the list matching its stage and interval.
     * Because that list starts empty, First and Last cannot clash here; only cardinality or an
     * unknown placement can throw. Returns the action's index, 0 once placed, or -1 when no stage
     * and interval matched.
     */
    private int copyPehStagesData(Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap,
                                  String actionId,
                                  String fqPepKey,
                                  String governedObjectName,
                                  PEHStageInterval interval,
                                  PEHStage stage,
                                  ActionInformation amoToAdd,
                                  QName mergeKey,
                                  String mergeCardinality,
                                  String mergePlacement)
    throws ValidatorException {

        int seqNum = -1;

        // mergeAction has already looked this PEP up in _pehStagesSeqNumMap, which shares its keys
        // with _pehStagesMap, so the result is present here.
        Map<PEHStage, Set<PEHStageInterval>> stageMap = getStagesAndIntervals(fqPepKey);
        Set<PEHStage> stageKeySet = stageMap.keySet();
        Iterator<PEHStage> stageKeySetIterator = stageKeySet.iterator();

        while (stageKeySetIterator.hasNext()) {
            PEHStage stageKey = stageKeySetIterator.next();

            Set<PEHStageInterval> stageIntervalValues = stageMap.get(stageKey);

            // A fresh sorted map per stage; its intervals iterate in PEHStageInterval compareTo
            // order, begin, middle, end for the shown tables if that order follows the sequence
            // numbers.
            Map<PEHStageInterval, List<ActionInformation>> intervalMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<ActionInformation>>());

            Iterator<PEHStageInterval> stageIntervalIterator = stageIntervalValues.iterator();
            while (stageIntervalIterator.hasNext()) {
                PEHStageInterval stageInterval = stageIntervalIterator.next();

                List<ActionInformation> actionList = Collections.synchronizedList(new ArrayList<ActionInformation>());
                // equals picks the matching slot here, while mergeAction's later lookups go
                // through the TreeMap's compareTo, so the two must agree for the same stage and
                // interval.
                if (stageInterval.equals(interval) && stageKey.equals(stage)) {
                    handleCardinality(fqPepKey,
                                      governedObjectName,
                                      stage,
                                      interval,
                                      mergeKey,
                                      mergeCardinality);
                    seqNum = evaluatePlacement(actionList, actionId, amoToAdd, mergePlacement);
                }
                // Every interval gets a list, even an empty one, so later actions for this object
                // and PEP find an existing list in mergeAction.
                intervalMap.put(stageInterval, actionList);
            }
            goPehStageMap.put(stageKey, intervalMap);
        }
        return seqNum;
    }

    /**
     * Inserts amoToAdd into actionList by mergePlacement and returns its index. Only the first and
     * last entries are examined, so the middle keeps arrival order. Example: list [A First, B
     * Sequential, C Last]; a Sequential D goes before C, giving [A, B, D, C] and returning 2; a
     * First E or a Last F throws because A or C already holds that end.
     */
    private int evaluatePlacement(List<ActionInformation> actionList, String actionId, ActionInformation amoToAdd, String mergePlacement)
    throws ValidatorException {
        // SequentialInInterval, FirstInInterval, LastInInterval
        if ("SequentialInInterval".equals(mergePlacement)) {
            // Sequential actions append, but step in front of a trailing LastInInterval entry so
            // that entry stays last.
            ActionInformation lastActionInfo = null;
            if (actionList.size() > 0) {
                lastActionInfo = actionList.get(actionList.size() - 1);
            }

            if ((lastActionInfo != null) && "LastInInterval".equals(lastActionInfo.getMergePlacement())) {
                // Index size minus one puts the new entry just before the current last one; the
                // list is non-empty here because lastActionInfo was found.
                actionList.add(actionList.size() - 1, amoToAdd);
                if (_logger.isTraceEnabled()) {
                    _logger.trace("evaluatePlacement: Action Id: " + actionId + " (Merge Key: " + amoToAdd.getMergeKey() +
                                  ", Merge Placement: " + mergePlacement + ")" +
                                  " has been added at the second-to-last position in the Action List " +
                                  "because the last action in the list is Action Id: " + lastActionInfo.getActionId() +
                                  " (Merge Key: " + lastActionInfo.getMergeKey() +
                                  ", Merge Placement: " + lastActionInfo.getMergePlacement());
                 }
            } else {
                actionList.add(amoToAdd);
                if (_logger.isTraceEnabled()) {
                    _logger.trace("evaluatePlacement: Action Id: " + actionId + " (Merge Key: " + amoToAdd.getMergeKey() +
                                  ", Merge Placement: " + mergePlacement + ")" +
                                  " has been added at the end of the Action List ");
                }
           }
        } else if ("FirstInInterval".equals(mergePlacement)) {
            ActionInformation firstActionInfo = null;
            if (actionList.size() > 0) {
                firstActionInfo = actionList.get(0);
            }

            // Only one FirstInInterval action may hold the head; a head that is Sequential or
            // LastInInterval is pushed back by inserting at 0.
            if ((firstActionInfo != null) && "FirstInInterval".equals(firstActionInfo.getMergePlacement())) {
                ValidatorException exception = new ValidatorException("FirstInInterval rule violated between " + actionId + " and " + actionList.get(0).getActionId());
                throw exception;
            } else {
                // Insertion at 0 shifts every other entry right, so [B] becomes [E, B].
                actionList.add(0, amoToAdd);
                if (_logger.isTraceEnabled()) {
                    _logger.trace("evaluatePlacement: Action Id: " + actionId + " (Merge Key: " + amoToAdd.getMergeKey() +
                                  ", Merge Placement: " + mergePlacement + ")" +
                                  " has been added at the beginning of the Action List ");
                }
           }
        } else if ("LastInInterval".equals(mergePlacement)) {
            ActionInformation lastActionInfo = null;
            if (actionList.size() > 0) {
                lastActionInfo = actionList.get(actionList.size() - 1);
            }

            // Mirror of FirstInInterval: only one LastInInterval per interval; any other tail lets
            // the new action append and become the tail.
            if ((lastActionInfo != null) && "LastInInterval".equals(lastActionInfo.getMergePlacement())) {
                ValidatorException exception = new ValidatorException("LastInInterval rule violated between " + actionId + " and " + actionList.get(actionList.size() - 1).getActionId());
                throw exception;
            } else {
                actionList.add(amoToAdd);
                if (_logger.isTraceEnabled()) {
                    _logger.trace("evaluatePlacement: Action Id: " + actionId + " (Merge Key: " + amoToAdd.getMergeKey() +
                                  ", Merge Placement: " + mergePlacement + ")" +
                                  " has been added at the end of the Action List ");
                }
           }
        } else {
            // Any other value, null included, is rejected; on mergeAction's existing-list path the
            // caller then removes the cardinality record it had just added.
            ValidatorException exception = new ValidatorException("Merge Placement is invalid: " + mergePlacement + ", Action: " + actionId);
            throw exception;
        }

        // indexOf returns the first element equal to amoToAdd, which is the insertion position
        // unless an earlier element compares equal to it.
        return actionList.indexOf(amoToAdd);
    }

    /**
     * Enforces the template's merge cardinality by remembering merge keys per scope:
     * SingletonInPEP per PEP and object, SingletonInStage also per stage, SingletonInInterval also
     * per interval. A key already recorded in that scope throws and leaves the caches unchanged;
     * otherwise the key is recorded. Any other value, null included, is neither checked nor
     * recorded. Example: a key merged into receive then crypto passes SingletonInStage but fails
     * SingletonInPEP on the second.
     */
    private void handleCardinality(String fqPepKey,
                                   String governedObjectName,
                                   PEHStage stage,
                                   PEHStageInterval interval,
                                   QName mergeKey,
                                   String mergeCardinality)
    throws ValidatorException {

        List<QName> storedImplIdList = null;

        if ("SingletonInPEP".equals(mergeCardinality)) {
            // Lazy creation, because clearSingletonMaps nulls these fields on every reset.
            if (_singletonInPEPMap == null) {
                _singletonInPEPMap = Collections.synchronizedMap(new HashMap<String, Map<String, List<QName>>>());
            }
            Map<String, List<QName>> govObjPEPImplIdMap = _singletonInPEPMap.get(fqPepKey);
            // Builds any missing level down to an empty key list, so the contains check below
            // always has a list to test.
            if (govObjPEPImplIdMap == null) {
               govObjPEPImplIdMap = Collections.synchronizedMap(new HashMap<String, List<QName>>());
               storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
               govObjPEPImplIdMap.put(governedObjectName, storedImplIdList);
               _singletonInPEPMap.put(fqPepKey, govObjPEPImplIdMap);
            } else {
                storedImplIdList = govObjPEPImplIdMap.get(governedObjectName);
                if (storedImplIdList == null) {
                    storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
                    govObjPEPImplIdMap.put(governedObjectName, storedImplIdList);
                }
            }

            // QName equality compares namespace URI and local part, so keys with the same local
            // part in different namespaces do not clash.
            if (storedImplIdList.contains(mergeKey)) {
                if (_logger.isErrorEnabled()) {
                    _logger.error(mergeCardinality + " rule violated. " +
                                  "Merge Key: " + mergeKey +
                                  ", Policy Enforcement Point: " + fqPepKey);
                }
                ValidatorException exception = new ValidatorException(mergeCardinality + " rule violated.");
                throw exception;
            }
            // Recorded only after the check passes, so a rejected action does not occupy the slot.
            storedImplIdList.add(mergeKey);
            if (_logger.isTraceEnabled()) {
                _logger.trace("handleCardinality(). " +
                              "Added an entry in SingletonInPEP Map after validation succeeded. " +
                              "Fully Qualified PEP: " + fqPepKey +
                              ", Governed Object: " + governedObjectName +
                              ", Merge Key: " + mergeKey);
            }
            _singletonInPEPMap.put(fqPepKey, govObjPEPImplIdMap);
        } else if ("SingletonInStage".equals(mergeCardinality)) {
            if (_singletonInStageMap == null) {
                _singletonInStageMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, List<QName>>>>());
            }
            Map<String, Map<PEHStage, List<QName>>> govObjStageImplIdMap = _singletonInStageMap.get(fqPepKey);
            Map<PEHStage, List<QName>> stageImplIdMap = null;
            // The stage level is a TreeMap, so stage keys are matched by PEHStage compareTo, as in
            // the merge store.
            if (govObjStageImplIdMap == null) {
               govObjStageImplIdMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, List<QName>>>());
               stageImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, List<QName>>());
               storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());

               stageImplIdMap.put(stage, storedImplIdList);
               govObjStageImplIdMap.put(governedObjectName, stageImplIdMap);
               _singletonInStageMap.put(fqPepKey, govObjStageImplIdMap);
            } else {
                stageImplIdMap = govObjStageImplIdMap.get(governedObjectName);
                if (stageImplIdMap == null) {
                    stageImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, List<QName>>());
                    storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
                    stageImplIdMap.put(stage, storedImplIdList);
                    govObjStageImplIdMap.put(governedObjectName, stageImplIdMap);
                } else {
                    storedImplIdList = stageImplIdMap.get(stage);
                    if (storedImplIdList == null) {
                        storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
                        stageImplIdMap.put(stage, storedImplIdList);
                    }
                }
            }

            // Same check scoped to one stage: the key may still appear in the other stages of the
            // PEP.
            if (storedImplIdList.contains(mergeKey)) {
                if (_logger.isErrorEnabled()) {
                    _logger.error(mergeCardinality + " rule violated. " +
                                  "Merge Key: " + mergeKey +
                                  ", Policy Enforcement Point: " + fqPepKey +
                                  ", Stage: " + stage.getActionExecutionStage() +
                                  ", Stage Sequence Number: " + stage.getStageSequenceNumber());
                }
                ValidatorException exception = new ValidatorException(mergeCardinality + " rule violated.");
                throw exception;
            }
            storedImplIdList.add(mergeKey);
            if (_logger.isTraceEnabled()) {
                _logger.trace("handleCardinality(). " +
                                      "Added an entry in SingletonInStage Map after validation succeeded. " +
                                      "Fully Qualified PEP: " + fqPepKey +
                                      ", Stage: " + stage.getActionExecutionStage() +
                                      ", Governed Object: " + governedObjectName +
                                      ", Merge Key: " + mergeKey);
            }
        } else if ("SingletonInInterval".equals(mergeCardinality)) {
            if (_singletonInIntervalMap == null) {
                _singletonInIntervalMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>>());
            }
            Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>> govObjIntervalImplIdMap = _singletonInIntervalMap.get(fqPepKey);
            Map<PEHStage, Map<PEHStageInterval, List<QName>>> stageIntervalImplIdMap = null;
            Map<PEHStageInterval, List<QName>> intervalImplIdMap = null;

            // The four nested levels are created top-down only where missing; each existing level
            // is reused.
            if (govObjIntervalImplIdMap == null) {
                govObjIntervalImplIdMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>());
                stageIntervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<QName>>>());
                intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
                storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());

                intervalImplIdMap.put(interval, storedImplIdList);
                stageIntervalImplIdMap.put(stage, intervalImplIdMap);
                govObjIntervalImplIdMap.put(governedObjectName, stageIntervalImplIdMap);
                _singletonInIntervalMap.put(fqPepKey, govObjIntervalImplIdMap);
            } else {
                stageIntervalImplIdMap = govObjIntervalImplIdMap.get(governedObjectName);
                if (stageIntervalImplIdMap == null) {
                    stageIntervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<QName>>>());
                    intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
                    storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());

                    intervalImplIdMap.put(interval, storedImplIdList);
                    stageIntervalImplIdMap.put(stage, intervalImplIdMap);
                    govObjIntervalImplIdMap.put(governedObjectName, stageIntervalImplIdMap);
                } else {
                    intervalImplIdMap = stageIntervalImplIdMap.get(stage);
                    if (intervalImplIdMap == null) {
                        intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
                        storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());

                        intervalImplIdMap.put(interval, storedImplIdList);
                        stageIntervalImplIdMap.put(stage, intervalImplIdMap);
                    } else {
                        storedImplIdList = intervalImplIdMap.get(interval);
                        if (storedImplIdList == null) {
                            storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
                            intervalImplIdMap.put(interval, storedImplIdList);
                        }
                    }
                }
            }
            // Same check scoped to one interval of one stage.
            if (storedImplIdList.contains(mergeKey)) {
                if (_logger.isErrorEnabled()) {
                    _logger.error(mergeCardinality + " Merge Cardinality Rule violated. " +
                                  "Merge Key: " + mergeKey +
                                  ", Policy Enforcement Point: " + fqPepKey +
                                  ", Interval: " + interval.getInterval() +
                                  ", Interval Sequence Number: " + interval.getIntervalSequenceNumber());
                }
                ValidatorException exception = new ValidatorException(mergeCardinality + " rule violated.");
                throw exception;
            }
            storedImplIdList.add(mergeKey);
            if (_logger.isTraceEnabled()) {
                _logger.trace("handleCardinality(). " +
                                      "Added an entry in SingletonInInterval Map after validation succeeded. " +
                                      "Fully Qualified PEP: " + fqPepKey +
                                      ", Stage: " + stage.getActionExecutionStage() +
                                      ", Interval: " + interval.getInterval() +
                                      ", Governed Object: " + governedObjectName +
                                      ", Merge Key: " + mergeKey);
            }
        }
    }

    /**
     * Undoes one handleCardinality record for the given scope after a placement failure. Missing
     * maps or lists at any level mean nothing to remove and are skipped without error.
     * List.remove(Object) drops only the first equal QName, which is the one handleCardinality
     * added, since duplicates within a scope are rejected there.
     */
    private void handleCardinalityCleanup(String fqPepKey,
                                          String governedObjectName,
                                          PEHStage stage,
                                          PEHStageInterval interval,
                                          QName mergeKey,
                                          String mergeCardinality)
    throws ValidatorException {

        if (_logger.isTraceEnabled()) {
            _logger.trace("Cleaning up a cardinality cache for Action. PEP: " + fqPepKey +
                          ", Governed Object: " + governedObjectName +
                          ", Merge Key: " + mergeKey +
                          ", Merge Cardinality: " + mergeCardinality);
        }
        List<QName> storedImplIdList = null;

        if ("SingletonInPEP".equals(mergeCardinality)) {
            if (_singletonInPEPMap != null) {
                Map<String, List<QName>> govObjPEPImplIdMap = _singletonInPEPMap.get(fqPepKey);
                if (govObjPEPImplIdMap != null) {
                    storedImplIdList = govObjPEPImplIdMap.get(governedObjectName);
                    if (storedImplIdList != null) {
                        // Remove the entry from cache set
                        storedImplIdList.remove(mergeKey);

                        if (_logger.isTraceEnabled()) {
                            _logger.trace("Handled Cardinality clean up. " +
                                          "Removed entry from cardinality cache for Action. PEP: " + fqPepKey +
                                          ", Governed Object: " + governedObjectName +
                                          ", Merge Key: " + mergeKey +
                                          ", Merge Cardinality: " + mergeCardinality);
                        }
                    }
                }
            }
        } else if ("SingletonInStage".equals(mergeCardinality)) {
            if (_singletonInStageMap != null) {
                Map<String, Map<PEHStage, List<QName>>> govObjStageImplIdMap = _singletonInStageMap.get(fqPepKey);
                Map<PEHStage, List<QName>> stageImplIdMap = null;
                if (govObjStageImplIdMap != null) {
                    stageImplIdMap = govObjStageImplIdMap.get(governedObjectName);
                    if (stageImplIdMap != null) {
                        storedImplIdList = stageImplIdMap.get(stage);
                        if (storedImplIdList != null) {
                            // Remove the entry from cache set
                            storedImplIdList.remove(mergeKey);

                            if (_logger.isTraceEnabled()) {
                                _logger.trace("Handled Cardinality clean up. " +
                                              "Removed entry from cardinality cache for Action. PEP: " + fqPepKey +
                                              ", Governed Object: " + governedObjectName +
                                              ", Merge Key: " + mergeKey +
                                              ", Merge Cardinality: " + mergeCardinality);
                            }
                        }
                    }
               }
            }
        } else if ("SingletonInInterval".equals(mergeCardinality)) {
            Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>> govObjIntervalImplIdMap = _singletonInIntervalMap.get(fqPepKey);
            Map<PEHStage, Map<PEHStageInterval, List<QName>>> stageIntervalImplIdMap = null;
            Map<PEHStageInterval, List<QName>> intervalImplIdMap = null;

            if (govObjIntervalImplIdMap != null) {
                stageIntervalImplIdMap = govObjIntervalImplIdMap.get(governedObjectName);
                    if (stageIntervalImplIdMap != null) {
                        intervalImplIdMap = stageIntervalImplIdMap.get(stage);
                        if (intervalImplIdMap != null) {
                            storedImplIdList = intervalImplIdMap.get(interval);
                            if (storedImplIdList != null) {
                                // Remove the entry from cache set
                                storedImplIdList.remove(mergeKey);

                                if (_logger.isTraceEnabled()) {
                                    _logger.trace("Handled Cardinality clean up. " +
                                                  "Removed entry from cardinality cache for Action. PEP: " + fqPepKey +
                                                  ", Governed Object: " + governedObjectName +
                                                  ", Merge Key: " + mergeKey +
                                                  ", Merge Cardinality: " + mergeCardinality);
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * The result keys every cache and stage table as {namespace}host/section/point; a null part
     * becomes the text null through string concatenation.
     */
    private String getFullyQualifiedPEPName(String pehNamespace, String pehName, String pehSectionName, String pepName) {
        return getClarkNotation(pehNamespace, pehName) + "/" + pehSectionName + "/" + pepName;
    }

    /**
     * Puts the namespace in braces before the local name, for example {n}pipeline.
     */
    private String getClarkNotation(String ns, String name) {
        return "{" + ns + "}" + name;
    }

    /**
     * Turns the flat rows from createPEHStages into _pehStagesMap and _pehStagesSeqNumMap in one
     * pass. It groups by comparing each row only with the one before, so all rows of a PEP must be
     * contiguous and all rows of a stage adjacent; a PEP that reappeared later would have its
     * stage map replaced.
     */
    private void initializePEHStages() {
        List<PEHStage> pehStagesList = createPEHStages();

        if (_pehStagesMap == null) {
            _pehStagesMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Set<PEHStageInterval>>>());
        }
        if (_pehStagesSeqNumMap == null) {
            _pehStagesSeqNumMap = Collections.synchronizedMap(new HashMap<String, Map<String, Integer>>());
        }

        // Previous row's PEP key and stage, both null before the first row, drive the grouping.
        String previousPehPehsPepKey = null;
        PEHStage previousStage = null;
        Iterator<PEHStage> pehStagesIterator = pehStagesList.iterator();
        while (pehStagesIterator.hasNext()) {
            PEHStage pehStage = pehStagesIterator.next();
            String currentFQPepKey = getFullyQualifiedPEPName(pehStage.getPolicyEnforcementHostNamespace(),
                                                              pehStage.getPolicyEnforcementHostLocalName(),
                                                              pehStage.getPolicyEnforcementHostSection(),
                                                              pehStage.getPolicyEnforcementPoint());

            int stageSeqNum = pehStage.getStageSequenceNumber();
            int intervalSeqNum = pehStage.getIntervalSequenceNumber();

            PEHStageInterval interval = new PEHStageInterval(pehStage.getActionExecutionInterval(), intervalSeqNum);

            // Same PEP as the previous entry
            if (previousPehPehsPepKey != null && previousPehPehsPepKey.equals(currentFQPepKey)) {
                Map<PEHStage, Set<PEHStageInterval>> stagesMap = _pehStagesMap.get(currentFQPepKey);
                Set<PEHStageInterval> intervalList = null;
                // A row whose PEHStage equals the previous one adds its interval to that stage's
                // set; any other row starts a new set. Trace: rows receive/begin, receive/middle,
                // crypto/begin give receive {begin, middle} and crypto {begin}, which requires
                // PEHStage.equals to ignore the interval fields.
                if (previousStage != null && previousStage.equals(pehStage)) {
                    intervalList = stagesMap.get(pehStage);
                } else {
                    intervalList = Collections.synchronizedSortedSet(new TreeSet<PEHStageInterval>());
                    stagesMap.put(pehStage, intervalList);
                }
                intervalList.add(interval);
            } else { // PEP is new
                // First row of a PEP: a new sorted interval set and a new stage TreeMap registered
                // under the PEP key.
                Set<PEHStageInterval> intervalList = Collections.synchronizedSortedSet(new TreeSet<PEHStageInterval>());
                intervalList.add(interval);
                Map<PEHStage, Set<PEHStageInterval>> stagesMap = Collections.synchronizedMap(new TreeMap<PEHStage, Set<PEHStageInterval>>());
                stagesMap.put(pehStage, intervalList);
                _pehStagesMap.put(currentFQPepKey, stagesMap);
            }

            // Stage numbers are recorded when the PEP is first seen and whenever the stage
            // changes, so each stage name maps to the number in its rows, for example forward to 5
            // under serviceInFlow and to 3 under serviceOutFlow.
            Map<String, Integer> pehStageSeqNumMap = _pehStagesSeqNumMap.get(currentFQPepKey);
            if (pehStageSeqNumMap == null) {
                pehStageSeqNumMap = Collections.synchronizedMap(new HashMap<String, Integer>());
                pehStageSeqNumMap.put(pehStage.getActionExecutionStage(), stageSeqNum);
                _pehStagesSeqNumMap.put(currentFQPepKey, pehStageSeqNumMap);
            } else if (!previousStage.equals(pehStage)) {
                pehStageSeqNumMap.put(pehStage.getActionExecutionStage(), stageSeqNum);
            }

            previousStage = pehStage;
            previousPehPehsPepKey = currentFQPepKey;
        }
    }

    /**
     * Looks up the stage name under the PEP key; a missing PEP or stage is logged and thrown as
     * ValidatorException, which validate reports as a policy conflict for the rule.
     */
    private int getStageSeqNum(String actionExecutionStage, String fqPepKey)
    throws ValidatorException {
        Map<String, Integer> pehStageSeqNumMap = _pehStagesSeqNumMap.get(fqPepKey);
        if (pehStageSeqNumMap != null && pehStageSeqNumMap.get(actionExecutionStage) != null) {
            return pehStageSeqNumMap.get(actionExecutionStage);
        } else {
            String msg = "Could not find any Stage record for the given Policy Enforcement Point in the map of Sequence Number for Policy Enforcement Host Stages. " +
                         "Policy Enforcement Point: " + fqPepKey +
                         ", Stage: " + actionExecutionStage;

            if (_logger.isErrorEnabled()) {
                _logger.error(msg);
            }
            ValidatorException exception = new ValidatorException(msg);
            throw exception;
        }
    }

    /**
     * Scans the stage's sorted intervals for a name equal to actionExecutionInterval and returns
     * its number; a null or unknown name matches nothing and ends in the thrown
     * ValidatorException. Example: interval end in stage crypto of serviceInFlow returns 3.
     */
    private int getIntervalSeqNum(String fqPepKey, String actionExecutionStage, int stageSeqNumber, String actionExecutionInterval)
    throws ValidatorException {
        Map<PEHStage, Set<PEHStageInterval>> pehStage = _pehStagesMap.get(fqPepKey);
        if (pehStage != null) {
            // The two-field PEHStage is matched in the TreeMap through compareTo against the full
            // rows stored by initializePEHStages.
            Set<PEHStageInterval> intervalSet = pehStage.get(new PEHStage(actionExecutionStage, stageSeqNumber));
            if (intervalSet != null) {
                Iterator<PEHStageInterval> iterator = intervalSet.iterator();
                while (iterator.hasNext()) {
                    PEHStageInterval interval = iterator.next();
                    if (interval.getInterval().equals(actionExecutionInterval)) {
                        return interval.getIntervalSequenceNumber();
                    }
                }
            }
        }

        String msg = "Could not find any Interval record for the given Policy Enforcement Point and Stage in the Policy Enforcement Host Stages map. " +
                     "Policy Enforcement Point: " + fqPepKey +
                     ", Stage: " + actionExecutionStage +
                     ", Interval: " + actionExecutionInterval ;

        if (_logger.isErrorEnabled()) {
            _logger.error(msg);
        }
        ValidatorException exception = new ValidatorException(msg);
        throw exception;
    }

    /**
     * Returns null for a PEP that has no rows; callers reach it only after getStageSeqNum has
     * accepted the same key.
     */
    private Map<PEHStage, Set<PEHStageInterval>> getStagesAndIntervals(String fqPep) {
        return _pehStagesMap.get(fqPep);
    }

    /**
     * Returns the fixed rows that define every known PEP. Each row is host namespace, host local
     * name, section, point, stage, stage number, interval, interval number, with numbers as
     * decimal strings. Every stage has intervals begin, middle and end numbered 1, 2 and 3, and
     * rows are ordered by point, then stage, then interval, which initializePEHStages requires.
     */
    private List<PEHStage> createPEHStages() {
        List<PEHStage> pehStagesList = new LinkedList<PEHStage>();

        // Rows for the pipeline host in section default: eight points, each with its stages and
        // three intervals per stage.
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","crypto","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","crypto","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","crypto","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authentication","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authentication","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authentication","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authorization","4","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authorization","4","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","authorization","4","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","forward","5","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","forward","5","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceInFlow","forward","5","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","crypto","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","crypto","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","crypto","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","forward","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","forward","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceOutFlow","forward","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFaultFlow","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","serviceFinishFlow","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","credentialmapping","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","credentialmapping","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","credentialmapping","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","crypto","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","crypto","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","crypto","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","forward","4","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","forward","4","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceOutFlow","forward","4","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","crypto","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","crypto","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","crypto","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","forward","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","forward","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceInFlow","forward","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFaultFlow","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","pipeline","default","referenceFinishFlow","forward","2","end","3"));

        // Rows for the http host: the same service points and stages as the pipeline host, and of
        // the reference points only referenceOutFlow, whose single stage credentialmapping is
        // numbered 2.
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","crypto","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","crypto","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","crypto","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authentication","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authentication","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authentication","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authorization","4","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authorization","4","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","authorization","4","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","forward","5","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","forward","5","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceInFlow","forward","5","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","crypto","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","crypto","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","crypto","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","forward","3","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","forward","3","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceOutFlow","forward","3","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFaultFlow","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","serviceFinishFlow","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","referenceOutFlow","credentialmapping","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","referenceOutFlow","credentialmapping","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","http","default","referenceOutFlow","credentialmapping","2","end","3"));

        // Rows for the cf host use section lifecycle; each of its five points has the stages
        // receive numbered 1 and forward numbered 2.
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","component","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementation","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","implementationProxy","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpoint","forward","2","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","receive","1","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","receive","1","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","receive","1","end","3"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","forward","2","begin","1"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","forward","2","middle","2"));
        pehStagesList.add(createPEHStage("http://tns.tibco.com/governance/policy/host","cf","lifecycle","endpointProxy","forward","2","end","3"));

        return pehStagesList;
    }

    /**
     * Copies the eight row values onto a new PEHStage; Integer.parseInt turns the number strings
     * into ints and would throw NumberFormatException out of the constructor on a non-numeric one.
     */
    private PEHStage createPEHStage(String pehNs,
                                    String peh,
                                    String section,
                                    String pep,
                                    String stage,
                                    String stageSequenceNumber,
                                    String interval,
                                    String intervalSequenceNumber) {
        PEHStage pehStage = new PEHStage();
        pehStage.setPolicyEnforcementHostNamespace(pehNs);
        pehStage.setPolicyEnforcementHostLocalName(peh);
        pehStage.setPolicyEnforcementHostSection(section);
        pehStage.setPolicyEnforcementPoint(pep);
        pehStage.setActionExecutionStage(stage);
        pehStage.setStageSequenceNumber(Integer.parseInt(stageSequenceNumber));
        pehStage.setActionExecutionInterval(interval);
        pehStage.setIntervalSequenceNumber(Integer.parseInt(intervalSequenceNumber));
        return pehStage;
    }

    /**
     * Resets everything, including the stage tables; destroy is its only caller.
     */
    private synchronized void clear() {
        clearMergeCache();
        clearPEHStagesMap();
    }

    /**
     * Resets just the per-validation caches and keeps the stage tables; validate calls it before
     * each run.
     */
    private synchronized void clearMergeCache() {
        clearSingletonMaps();
        clearMergeMap();
    }

    /**
     * Clears each level from the innermost list outward, then drops the reference; mergeAction
     * builds a new store on the next merge.
     */
    private void clearMergeMap() {
        if (_mergedStoreMap != null) {
            Set<String> fqPepKeySet = _mergedStoreMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                Set<String> goKeySet = _mergedStoreMap.get(fqPepKey).keySet();
                Iterator<String> goKeySetIterator = goKeySet.iterator();
                while(goKeySetIterator.hasNext()) {
                    String goKey = goKeySetIterator.next();
                    Set<PEHStage>  stageSet = _mergedStoreMap.get(fqPepKey).get(goKey).keySet();
                    Iterator<PEHStage> stageSetIterator = stageSet.iterator();
                    while(stageSetIterator.hasNext()) {
                        PEHStage stage = stageSetIterator.next();
                        Set<PEHStageInterval> intervalSet =  _mergedStoreMap.get(fqPepKey).get(goKey).get(stage).keySet();
                        Iterator<PEHStageInterval> intervalSetIterator = intervalSet.iterator();
                        while (intervalSetIterator.hasNext()) {
                            PEHStageInterval interval = intervalSetIterator.next();
                            _mergedStoreMap.get(fqPepKey).get(goKey).get(stage).get(interval).clear();
                        }
                        _mergedStoreMap.get(fqPepKey).get(goKey).get(stage).clear();
                    }
                    _mergedStoreMap.get(fqPepKey).get(goKey).clear();
                }
                _mergedStoreMap.get(fqPepKey).clear();
            }
            _mergedStoreMap.clear();
        }
        _mergedStoreMap = null;
    }

    /**
     * Same inside-out clearing for the three singleton caches, each left null and re-created
     * lazily by handleCardinality.
     */
    private synchronized void clearSingletonMaps() {
        // Handle _singletonInPEPMap
        if (_singletonInPEPMap != null) {
            Set<String> fqPepKeySet = _singletonInPEPMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                Set<String> goKeySet = _singletonInPEPMap.get(fqPepKey).keySet();
                Iterator<String> goKeySetIterator = goKeySet.iterator();
                while(goKeySetIterator.hasNext()) {
                    String goKey = goKeySetIterator.next();
                    _singletonInPEPMap.get(fqPepKey).get(goKey).clear();
                }
                _singletonInPEPMap.get(fqPepKey).clear();
            }
            _singletonInPEPMap.clear();
        }
        _singletonInPEPMap = null;

        // Handle _singletonInStageMap
        if (_singletonInStageMap != null) {
            Set<String> fqPepKeySet = _singletonInStageMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                Set<String> goKeySet = _singletonInStageMap.get(fqPepKey).keySet();
                Iterator<String> goKeySetIterator = goKeySet.iterator();
                while(goKeySetIterator.hasNext()) {
                    String goKey = goKeySetIterator.next();
                    Set<PEHStage>  stageSet = _singletonInStageMap.get(fqPepKey).get(goKey).keySet();
                    Iterator<PEHStage> stageSetIterator = stageSet.iterator();
                    while(stageSetIterator.hasNext()) {
                        PEHStage stage = stageSetIterator.next();
                        _singletonInStageMap.get(fqPepKey).get(goKey).get(stage).clear();
                    }
                    _singletonInStageMap.get(fqPepKey).get(goKey).clear();
                }
                _singletonInStageMap.get(fqPepKey).clear();
            }
            _singletonInStageMap.clear();
        }
        _singletonInStageMap = null;

        // Handle _singletonInInterval
        if (_singletonInIntervalMap != null) {
            Set<String> fqPepKeySet =_singletonInIntervalMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                Set<String> goKeySet = _singletonInIntervalMap.get(fqPepKey).keySet();
                Iterator<String> goKeySetIterator = goKeySet.iterator();
                while(goKeySetIterator.hasNext()) {
                    String goKey = goKeySetIterator.next();
                    Set<PEHStage>  stageSet = _singletonInIntervalMap.get(fqPepKey).get(goKey).keySet();
                    Iterator<PEHStage> stageSetIterator = stageSet.iterator();
                    while(stageSetIterator.hasNext()) {
                        PEHStage stage = stageSetIterator.next();
                        Set<PEHStageInterval> intervalSet =  _singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).keySet();
                        Iterator<PEHStageInterval> intervalSetIterator = intervalSet.iterator();
                        while (intervalSetIterator.hasNext()) {
                            PEHStageInterval interval = intervalSetIterator.next();
                            _singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).get(interval).clear();
                        }
                        _singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).clear();
                    }
                    _singletonInIntervalMap.get(fqPepKey).get(goKey).clear();
                }
                _singletonInIntervalMap.get(fqPepKey).clear();
            }
            _singletonInIntervalMap.clear();
        }
        _singletonInIntervalMap = null;
    }

    /**
     * Clears and nulls both stage tables; only the constructor builds them.
     */
    private synchronized void clearPEHStagesMap() {
        if (_pehStagesMap != null) {
            Set<String> fqPepKeySet = _pehStagesMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                Set<PEHStage> stageKeySet = _pehStagesMap.get(fqPepKey).keySet();
                Iterator<PEHStage> stageKeySetIterator = stageKeySet.iterator();
                while(stageKeySetIterator.hasNext()) {
                    PEHStage stageKey = stageKeySetIterator.next();
                    _pehStagesMap.get(fqPepKey).get(stageKey).clear();
                }
                _pehStagesMap.get(fqPepKey).clear();
            }
            _pehStagesMap.clear();
        }
        _pehStagesMap = null;

        if (_pehStagesSeqNumMap != null) {
            Set<String> fqPepKeySet = _pehStagesSeqNumMap.keySet();
            Iterator<String> fqPepKeySetIterator = fqPepKeySet.iterator();
            while (fqPepKeySetIterator.hasNext()) {
                String fqPepKey = fqPepKeySetIterator.next();
                _pehStagesSeqNumMap.get(fqPepKey).clear();
            }
            _pehStagesSeqNumMap.clear();
        }
        _pehStagesSeqNumMap = null;
    }


    /*
     * Looks up the logger with the thread's context class loader temporarily unset,
     * restoring it afterwards.
     */
    private static  org.slf4j.Logger  getLogger(String name) {
        ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(null);
        try {
            org.slf4j.Logger logger = LoggerFactory.getLogger(name);
            return logger;
        } finally {
            // Restored in finally, so the loader comes back even if the lookup throws; when it was
            // null, the thread already holds null again.
            if (currentClassLoader != null) {
                Thread.currentThread().setContextClassLoader(currentClassLoader);
            }
        }
    }
}
