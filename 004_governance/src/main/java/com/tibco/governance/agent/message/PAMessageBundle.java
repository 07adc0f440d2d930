/*
 * Defines the localized message handles that the agent code in this package uses for error, info,
 * debug and trace output. BUNDLE_NAME is built from this class's own package, and each message is
 * a public static BundleMessage field declared with no value. A static block at the end passes the
 * class to the inherited initializeMessages. The JVM runs static initializers once, in textual
 * order, during class initialization, so that call comes after BUNDLE_NAME is set and before any
 * other class can read a field. Callers use the fields directly by name, and no instance is
 * created here.
 */
package com.tibco.governance.agent.message;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

/**
 * Provides a reference to the associated 
 * localized messages file for the package 
 * this class belongs to. It also 
 * loads the strings contained within the 
 * associated locale sensitive messages file.
 */
public class PAMessageBundle extends MessageBundle
{
    /**
     * Computed during class initialization as the package name followed by ".Resources". For a
     * class in package a.b the value is "a.b.Resources". Because it is computed, it is not a
     * compile-time constant, so other classes cannot inline it. Reading it from another class
     * therefore initializes this class and runs the static block. Moving the class to another
     * package changes the value to name the new package.
     */
    public final static String		BUNDLE_NAME = PAMessageBundle.class.getPackage().getName() + ".Resources";

    /** file not found ex */
    public static BundleMessage		OGS_GA_ERROR_FILE_NOT_FOUND;

    /**
     * This debug key sits between an error key and a trace key. Nothing in this class depends on
     * where a field is declared, so fields can be regrouped without changing anything done here.
     */
    public static BundleMessage		OGS_GA_DEBUG_CLASS_NAME;

    /** trace messages */
    public static BundleMessage		OGS_GA_TRACE_METHOD_NAME;

    /** info messages from awaiting prs, pdp components to register with agent */
    public static BundleMessage		OGS_GA_INFO_AWAITING_PRS_COMPONENT_TO_REGISTER_WITH_AGENT;
    /**
     * Kept beside its PRS counterpart so that the wait for each component has its own key.
     */
    public static BundleMessage		OGS_GA_INFO_AWAITING_PDP_COMPONENT_TO_REGISTER_WITH_AGENT;

    /** merge store initialization msgs */
    public static BundleMessage		OGS_GA_INFO_AGENT_AWAITING_INDICATION_TO_START_MERGE_STORE_INITIALIZATION;
    /**
     * These are the start and success keys for merge store initialization. The failure key,
     * OGS_GA_ERROR_MERGE_STORE_INITIALIZATION_FAILED, is declared with the error keys further
     * down, so a change to one of the three may call for a look at the others.
     */
    public static BundleMessage		OGS_GA_INFO_MERGE_STORE_INITIALIZATION_STARTED;
    public static BundleMessage		OGS_GA_INFO_MERGE_STORE_INITIALIZATION_SUCCESS;

    /**
     * Like every field in this class, this one is not final. An assignment anywhere in the program
     * replaces the handle for every caller that reads it afterwards, because there is a single
     * copy per loaded class, shared by all threads.
     */
    public static BundleMessage		OGS_GA_INFO_MARK_AGENT_OPEN_FOR_BUSINESS;
    public static BundleMessage		OGS_GA_INFO_MARK_POLICY_RUNTIME_STORE_READY;
    public static BundleMessage		OGS_GA_INFO_MARK_POLICY_PROCESSOR_READY;
    public static BundleMessage		OGS_GA_INFO_POLICY_AGENT_STORE_DELETE;

    /** Agent life cycle msgs */
    public static BundleMessage		OGS_GA_INFO_AGENT_SHUTDOWN_INITIATED;
    /**
     * These follow OGS_GA_INFO_AGENT_SHUTDOWN_INITIATED in the same group. The finer debug keys
     * for each cleanup step are the OGS_GA_DEBUG_AGENT_CLEANUP_ fields declared further down.
     */
    public static BundleMessage		OGS_GA_INFO_MARK_AGENT_NOT_OPEN_FOR_BUSINESS;
    public static BundleMessage		OGS_GA_INFO_AGENT_DATA_CLEANUP_STARTED;
    public static BundleMessage		OGS_GA_INFO_AGENT_DATA_CLEANUP_COMPLETE;
    public static BundleMessage		OGS_GA_INFO_AGENT_SHUTDOWN_COMPLETE;

    /** agent component registration messages */
    public static BundleMessage		OGS_GA_INFO_PDP_COMPONENT_ADDED_TO_PENDING_PDP_LIST;
    /**
     * Registered and unregistered keys for the PDP component. The pending-list key above and
     * OGS_GA_INFO_AGENT_PENDING_PDP_REGISTRATIONS_PROCESSED below belong to the same registration
     * flow by name.
     */
    public static BundleMessage		OGS_GA_INFO_PDP_COMPONENT_REGISTERED_WITH_AGENT;
    public static BundleMessage		OGS_GA_INFO_PDP_COMPONENT_UNREGISTERED_WITH_AGENT;

    /**
     * PRS registration keys. The unregistered key for PRS is declared separately below the merge
     * rule keys, and a failed registration has
     * OGS_GA_ERROR_PRS_COMPONENT_REGISTRATION_WITH_AGENT_FAILED among the errors.
     */
    public static BundleMessage		OGS_GA_INFO_AGENT_PRE_POPULATING_PRS;
    public static BundleMessage		OGS_GA_INFO_PRS_COMPONENT_REGISTERED_WITH_AGENT;

    public static BundleMessage		OGS_GA_INFO_AGENT_PENDING_PDP_REGISTRATIONS_PROCESSED;

    /** evaluating rules messages */
    public static BundleMessage		OGS_GA_INFO_SET_INDICATION_FOR_MERGE_STORE_INITIALIZATION;
    /**
     * Keys for evaluating the two merge rules. Violations of those rules use separate error keys:
     * OGS_GA_ERROR_FIRST_IN_INTERVAL_ and LAST_IN_INTERVAL_MERGE_PLACEMENT_RULE, and the three
     * OGS_GA_ERROR_SINGLETON_IN_ keys.
     */
    public static BundleMessage		OGS_GA_INFO_EVALUATING_MERGE_PLACEMENT_RULE;
    public static BundleMessage		OGS_GA_INFO_EVALUATING_MERGE_CARDINALITY_RULE;

    /**
     * Declared apart from OGS_GA_INFO_PRS_COMPONENT_REGISTERED_WITH_AGENT above. Its position has
     * no effect, since each field is reached only by its name.
     */
    public static BundleMessage		OGS_GA_INFO_PRS_COMPONENT_UNREGISTERED_WITH_AGENT;

    /** process pending actions */
    public static BundleMessage		OGS_GA_INFO_PROCESSING_PENDING_ACTIONS;

    /**
     * Component lifecycle and extension keys. The PDP side has its own parallel keys further down:
     * OGS_GA_INFO_PDP_COMPONENT_SHUTDOWN and the PDP extension attached and detached keys.
     */
    public static BundleMessage		OGS_GA_INFO_POLICY_AGENT_COMPONENT_INIT;
    public static BundleMessage		OGS_GA_INFO_POLICY_AGENT_COMPONENT_SHUTDOWN;
    public static BundleMessage		OGS_GA_INFO_POLICY_AGENT_EXTENSION_ATTACHED;
    public static BundleMessage		OGS_GA_INFO_POLICY_AGENT_EXTENSION_DETACHED;
    /**
     * Info keys for the add-document path. Its failure keys are
     * OGS_GA_ERROR_ADD_POLICY_DOCUMENT_FAILED and OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET, declared
     * with the errors.
     */
    public static BundleMessage		OGS_GA_INFO_ADD_POLICY_DOCUMENT_REQUEST;
    public static BundleMessage		OGS_GA_INFO_NULL_POLICY_DOCUMENT;
    public static BundleMessage		OGS_GA_INFO_SYNCHRONOUS_ADD_POLICY_SET;
    public static BundleMessage		OGS_GA_INFO_ADD_POLICY_RETURN_NO_ERROR;
    /**
     * Info keys for the remove-document path. The matching failure key is
     * OGS_GA_ERROR_DELETE_POLICY_DOCUMENT_FAILED.
     */
    public static BundleMessage		OGS_GA_INFO_REMOVE_POLICY_DOCUMENT_REQUEST;
    public static BundleMessage		OGS_GA_INFO_EMPTY_POLICY_SETS;
    public static BundleMessage		OGS_GA_INFO_CONSTRUCTED_DELETE_POLICY_SETS_REQUEST;
    public static BundleMessage		OGS_GA_INFO_DELETE_POLICY_RETURN_NO_ERROR;
    /**
     * The failure counterpart of this key is OGS_GA_ERROR_ENCODE_TARGET_URI_FAILED.
     */
    public static BundleMessage		OGS_GA_INFO_ENCODE_TARGET_URI;
    /**
     * Info keys for the get-policies path. Its failures use OGS_GA_ERROR_GET_POLICIES_FAILED and
     * OGS_GA_ERROR_PARSING_POLICY_ENFORCEMENT_ACTIONS.
     */
    public static BundleMessage		OGS_GA_INFO_CONSTRUCTED_GET_POLICY_ENFORCEMENT_ACTIONS_REQUEST;
    public static BundleMessage		OGS_GA_INFO_GET_POLICIES_RETURN_NO_ERROR;
    public static BundleMessage		OGS_GA_INFO_POLICY_ENFORCEMENT_ACTIONS_EMPTY_OR_NULL;
    public static BundleMessage		OGS_GA_INFO_GET_POLICIES_ELEMENT_SIZE;
    /**
     * Two separate keys for null or empty input: one for the policy XML itself and one for the
     * document built from it.
     */
    public static BundleMessage		OGS_GA_INFO_NULL_OR_EMPTY_POLICY_XML;
    public static BundleMessage		OGS_GA_INFO_NULL_OR_EMPTY_DOCUMENT_FOR_POLICY_XML;
    public static BundleMessage		OGS_GA_INFO_ADD_POLICY_SET_DOCUMENT_SAVED_TO_PRS;
    /**
     * Status reporting keys. The retrieval failures are
     * OGS_GA_ERROR_UNABLE_TO_RETRIEVE_AGENT_STATUS and
     * OGS_GA_ERROR_UNABLE_TO_RETRIEVE_POLICYSET_STATUS, declared with the errors.
     */
    public static BundleMessage		OGS_GA_INFO_REPORTING_POLICYSET_STATUS;
    public static BundleMessage		OGS_GA_INFO_REPORTING_STATUS_TO_DISTRIBUTION_ENGINE;
    public static BundleMessage		OGS_GA_INFO_REPORTING_AGENT_STATUS_TO_DISTRIBUTION_ENGINE;
    /**
     * Add and update requests each have their own request-id key, so code logging either kind must
     * choose the matching field.
     */
    public static BundleMessage		OGS_GA_INFO_ADD_POLICYSET_REQUEST_ID;
    public static BundleMessage		OGS_GA_INFO_ADD_POLICYSET_PROCESSING_POLICY_SET;
    public static BundleMessage		OGS_GA_INFO_UPDATE_POLICYSET_REQUEST_ID;
    public static BundleMessage		OGS_GA_INFO_UNABLE_TO_REPORT_STATUS_SERVICE_UNAVAILABLE;

    /** error messages */
    public static BundleMessage		OGS_GA_ERROR_PRS_COMPONENT_REGISTRATION_WITH_AGENT_FAILED;
    /**
     * Java rejects two fields with the same name in one class. A new key must therefore take a
     * name not used anywhere in this list, even when it belongs to a different group.
     */
    public static BundleMessage		OGS_GA_ERROR_MERGE_STORE_INITIALIZATION_FAILED;

    /**
     * Error keys for action configuration. The update failure,
     * OGS_GA_ERROR_UPDATE_ACTION_CONFIGURATION_FAILED, is declared further down with the PRS
     * update errors.
     */
    public static BundleMessage		OGS_GA_ERROR_POLICY_ACTION_CONFIGURATION_NOT_FOUND;
    public static BundleMessage		OGS_GA_ERROR_FAILED_TO_GET_POLICY_ACTION_CONFIGURATION;
    public static BundleMessage		OGS_GA_ERROR_PDP_AWAITING_ACTION_DEPLOYMENT;
    public static BundleMessage		OGS_GA_ERROR_ADD_ACTION_CONFIGURATION_FAILED;
    public static BundleMessage		OGS_GA_ERROR_MERGE_ACTION_INTO_MERGE_STORE_FAILED;

    /**
     * Sequence-number and placement errors. The interval counterparts,
     * OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED and OGS_GA_ERROR_INTERVAL_RECORDS_NOT_FOUND, are
     * declared later near the merge store keys.
     */
    public static BundleMessage		OGS_GA_ERROR_GET_STAGE_SEQ_NUMBER_FAILED;
    public static BundleMessage		OGS_GA_ERROR_FIRST_IN_INTERVAL_MERGE_PLACEMENT_RULE;
    public static BundleMessage		OGS_GA_ERROR_LAST_IN_INTERVAL_MERGE_PLACEMENT_RULE;
    public static BundleMessage		OGS_GA_ERROR_INVALID_MERGE_PLACEMENT_VALUE;
    public static BundleMessage		OGS_GA_ERROR_STAGE_RECORDS_NOT_FOUND;

    /**
     * One cardinality error per scope: PEP, interval and stage. The same three scopes appear again
     * in the OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_ keys.
     */
    public static BundleMessage		OGS_GA_ERROR_SINGLETON_IN_PEP_MERGE_CARDINALITY_RULE;
    public static BundleMessage		OGS_GA_ERROR_SINGLETON_IN_INTERVAL_MERGE_CARDINALITY_RULE;
    public static BundleMessage		OGS_GA_ERROR_SINGLETON_IN_STAGE_MERGE_CARDINALITY_RULE;

    /**
     * These are read failures against PRS. The write and remove failures for the same data follow
     * in the groups below.
     */
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_SETS_REVISION_NUMBER_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_REVISION_NUMBER_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_AGENT_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_PEH_STAGES_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_PEH_GO_KEYS_FROM_PRS;

    /**
     * These are used when a component is needed before it has registered. The info keys for the
     * wait are OGS_GA_INFO_AWAITING_PRS_ and PDP_COMPONENT_TO_REGISTER_WITH_AGENT.
     */
    public static BundleMessage		OGS_GA_ERROR_PRS_NOT_YET_REGISTERED_WITH_AGENT;
    public static BundleMessage		OGS_GA_ERROR_PDP_NOT_YET_REGISTERED_WITH_AGENT;

    /**
     * Each ATLEAST_ONE rule key is paired with the add or update failure that follows it for the
     * same data.
     */
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_NAME_VALUE_PAIR_RULE;
    public static BundleMessage		OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_INTO_PRS;

    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_PEH_STAGE_RECORD_RULE;
    public static BundleMessage		OGS_GA_ERROR_ADD_UPDATE_PEH_STAGE_INTO_PRS;

    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_GO_KEY_RULE;
    public static BundleMessage		OGS_GA_ERROR_ADD_PEH_GO_KEYS_INTO_PRS;

    /**
     * Remove failures for agent properties, GO keys and stages. The database-level counterparts
     * are the REMOVE_ COMMIT_FAILED keys further down.
     */
    public static BundleMessage		OGS_GA_ERROR_GET_AGENT_PROPERTIES_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_AGENT_PROPERTIES_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_PEH_GO_KEYS_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_PEH_STAGES_FROM_PRS;

    /**
     * Validation keys for policy set content, each naming a minimum count of one.
     * OGS_GA_ERROR_ATLEAST_ONE_EXECUTION_LOCATION_IN_ACTION_RULE and
     * OGS_GA_ERROR_ATLEAST_ONE_ACTION_IN_CONFIGURATION_RULE follow the same pattern later.
     */
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_POLICY_SET_RULE;
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_POLICY_FOR_POLICY_SET_RULE;
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_GOVERNED_OBJECT_PER_POLICY_RULE;
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_CONFIGURATION_IN_POLICY_RULE;
    public static BundleMessage		OGS_GA_ERROR_INVALID_GOVERNED_OBJECT_NAME;
    /**
     * Errors that distinguish non-existent, stale and duplicate targets of a request. Each case
     * has its own key, so the code raising them can report which check failed.
     */
    public static BundleMessage		OGS_GA_ERROR_UPDATE_NON_EXISTENT_POLICY_SET;
    public static BundleMessage		OGS_GA_ERROR_ADD_GOVOBJ_TO_NON_EXISTENT_POLICY;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_GOVOBJ_FROM_NON_EXISTENT_POLICY;
    public static BundleMessage		OGS_GA_ERROR_ADD_GOVOBJ_TO_STALE_POLICY;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_GOVOBJ_FROM_STALE_POLICY;
    public static BundleMessage		OGS_GA_ERROR_DUPLICATE_ADD_POLICY_SET_REQUEST;
    public static BundleMessage		OGS_GA_ERROR_STALE_UPDATE_POLICY_SET_REQUEST;
    public static BundleMessage		OGS_GA_ERROR_STALE_UPDATE_POLICY_REQUEST;

    /**
     * Read failures from PRS for policies, actions, sets and status.
     */
    public static BundleMessage		OGS_GA_ERROR_GET_POLICIES_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_ENFORCEMENT_ACTIONS_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS;

    /**
     * Action processing errors. OGS_GA_INFO_PROCESSING_PENDING_ACTIONS is the info key for the
     * same step.
     */
    public static BundleMessage		OGS_GA_ERROR_ACTION_PROCESSING_FAILED;
    public static BundleMessage		OGS_GA_ERROR_FAILED_TO_PROCESS_PENDING_ACTIONS;

    /**
     * Failures of writes to PRS and of the PDP step that sets actions to execute.
     */
    public static BundleMessage		OGS_GA_ERROR_GET_HANDLE_TO_PRS;
    public static BundleMessage		OGS_GA_ERROR_ADD_POLICY_SET_TO_PRS;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_ACTION_CONFIGURATION_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICYSET_STATUS_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICYSET_DOCUMENT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICIES_FAILED;
    public static BundleMessage		OGS_GA_ERROR_SETTING_ACTIONS_TO_EXECUTE_IN_PDP;
    public static BundleMessage		OGS_GA_ERROR_REMOVING_POLICIES_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_ENABLE_DISABLE_POLICIES_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_GOVERNED_OBJECTS_FROM_PRS;

    /**
     * OGS_GA_ERROR_CLEANUP_ACTIONS_DATA_FROM_PDP sits with these PRS removal errors even though it
     * names the PDP.
     */
    public static BundleMessage		OGS_GA_ERROR_ADD_GOVERNED_OBJECTS_TO_PRS;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_POLICY_SETS_FROM_PRS;
    public static BundleMessage		OGS_GA_ERROR_CLEANUP_ACTIONS_DATA_FROM_PDP;

    /**
     * Two GO name failures are declared later: OGS_GA_ERROR_GO_NAME_CREATION_FAILED and
     * OGS_GA_ERROR_GONAME_ENCODING_FAILED.
     */
    public static BundleMessage		OGS_GA_ERROR_GOKEY_MISSING_IN_GONAME;

    /**
     * Merge store errors. OGS_GA_ERROR_MERGE_STORE_NOT_INITIALIZED refers to the initialization
     * whose info keys appear near the top of the class.
     */
    public static BundleMessage		OGS_GA_ERROR_MERGE_STORE_NOT_INITIALIZED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE;
  	public static BundleMessage     OGS_GA_ERROR_INTERVAL_RECORDS_NOT_FOUND;
    public static BundleMessage		OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED;

    /**
     * Input validation errors for ids, keys, stages, intervals and XML.
     */
    public static BundleMessage		OGS_GA_ERROR_POLICY_MANAGER_ID_EMPTY;
    public static BundleMessage		OGS_GA_ERROR_INVALID_PEH_KEY;
    public static BundleMessage		OGS_GA_ERROR_INVALID_STAGE;
    public static BundleMessage		OGS_GA_ERROR_INVALID_INTERVAL;
    public static BundleMessage		OGS_GA_ERROR_INVALID_XML;
    /**
     * Add and delete document failures that match the info keys for the same requests above.
     */
    public static BundleMessage		OGS_GA_ERROR_FAILED_TO_ADD_POLICY_SET;
    public static BundleMessage		OGS_GA_ERROR_ADD_POLICY_DOCUMENT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_DELETE_POLICY_DOCUMENT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ENCODE_TARGET_URI_FAILED;
    public static BundleMessage		OGS_GA_ERROR_GO_NAME_CREATION_FAILED;
    public static BundleMessage		OGS_GA_ERROR_GET_POLICIES_FAILED;
    public static BundleMessage		OGS_GA_ERROR_PARSING_POLICY_ENFORCEMENT_ACTIONS;
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_EXECUTION_LOCATION_IN_ACTION_RULE;
    public static BundleMessage		OGS_GA_ERROR_EMPTY_PROPERTY_BAG_FOR_GO;
    public static BundleMessage		OGS_GA_ERROR_GOVERNED_OBJECTS_NOT_FOUND;
    public static BundleMessage		OGS_GA_ERROR_SETTING_ACTION_STATUS;
    public static BundleMessage		OGS_GA_ERROR_GONAME_ENCODING_FAILED;
    /**
     * OGS_GA_DEBUG_CLOSED_INPUT_STREAM is the debug counterpart of this key.
     */
    public static BundleMessage		OGS_GA_ERROR_FAILED_TO_CLOSE_INPUT_STREAM;
    public static BundleMessage		OGS_GA_ERROR_OPERATION_NOT_IMPLEMENTED;
    public static BundleMessage		OGS_GA_ERROR_INVALID_ADD_POLICY_SET_DOCUMENT;
    public static BundleMessage		OGS_GA_ERROR_DUPLICATE_POLICY;
    public static BundleMessage		OGS_GA_ERROR_DUPLICATE_GOV_OBJS_IN_ADD_POLICY_SET_REQUEST;
    /**
     * These two keys distinguish a missing policy processor from a missing configuration
     * processor, so the caller has to pick the one for the processor it looked up.
     */
    public static BundleMessage		OGS_GA_ERROR_POLICY_PROCESSOR_NOT_REGISTERED;
    public static BundleMessage		OGS_GA_ERROR_CONFIGURATION_PROCESSOR_NOT_REGISTERED;
    public static BundleMessage		OGS_GA_ERROR_UNABLE_TO_RETRIEVE_AGENT_STATUS;
    public static BundleMessage		OGS_GA_ERROR_UNABLE_TO_RETRIEVE_POLICYSET_STATUS;

    /**
     * One debug key per cleanup step, eleven in all. A new piece of data added to agent cleanup
     * would need its own key here to be reported the same way.
     */
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_PDP_LIST;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_PRS_LIST;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_POLICY_REV_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_POLICY_SET_REV_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_GOVERNED_OBJECT_KEYS_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_MERGE_STORE_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_PEP_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_STAGE_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_INTERVAL_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_PEH_STAGES_MAP;
    public static BundleMessage		OGS_GA_DEBUG_AGENT_CLEANUP_PEH_STAGES_SEQ_NUM_MAP;

    /**
     * The merge and remove debug keys for the merge store. The failure side is
     * OGS_GA_ERROR_MERGE_ACTION_INTO_MERGE_STORE_FAILED and
     * OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE.
     */
    public static BundleMessage		OGS_GA_DEBUG_MERGING_ACTION_INTO_MERGE_STORE;

    public static BundleMessage		OGS_GA_DEBUG_REMOVE_ACTION_FROM_MERGE_STORE;

    public static BundleMessage		OGS_GA_DEBUG_PROCESSING_ACTION_TO_EXECUTE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_AGENT_STARTUP_TIME;
    public static BundleMessage		OGS_GA_DEBUG_ADD_ACTION_CONFIGURATION_RESULT;
    public static BundleMessage		OGS_GA_DEBUG_ACTION_MERGED_SUCCESSFULLY;

    public static BundleMessage		OGS_GA_DEBUG_INIT_MERGE_STORE_FROM_ACTION_TO_EXECUTE_LIST_RESULT;

    public static BundleMessage		OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER;

    /**
     * One not-found debug key per lookup level of the merge store: interval, stage, governed
     * object and PEH key.
     */
    public static BundleMessage		OGS_GA_DEBUG_INTERVAL_NOT_IN_MERGE_STORE;
    public static BundleMessage		OGS_GA_DEBUG_STAGE_NOT_IN_MERGE_STORE;
    public static BundleMessage		OGS_GA_DEBUG_GOVERNED_OBJECT_NOT_IN_MERGE_STORE;
    public static BundleMessage		OGS_GA_DEBUG_PEH_KEY_NOT_IN_MERGE_STORE;

    /**
     * Debug keys for building and returning an action list from the merge store.
     */
    public static BundleMessage		OGS_GA_DEBUG_GET_ACTIONS_FROM_MERGE_STORE;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_ACTION_IN_ACTION_LIST;
    public static BundleMessage		OGS_GA_DEBUG_RETURN_ACTION_LIST;
    public static BundleMessage		OGS_GA_DEBUG_GET_ACTION_SEQUENCE_NUMBER;

    /**
     * Start and done keys for refreshing PEH stages and GO keys. Each refresh has a start key and
     * a done key.
     */
    public static BundleMessage		OGS_GA_DEBUG_REFRESH_PEH_STAGES;
    public static BundleMessage		OGS_GA_DEBUG_REFRESH_PEH_GO_KEYS;
    public static BundleMessage		OGS_GA_DEBUG_DONE_REFRESHING_PEH_STAGES;
    public static BundleMessage		OGS_GA_DEBUG_DONE_REFRESHING_PEH_GO_KEYS;

    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_PSET_IDS_WITH_STATUS;
    public static BundleMessage		OGS_GA_DEBUG_PDP_NOT_READY_FOR_ACTION_DEPLOYMENT;

    /**
     * Disabled policies get their own debug key, separate from the one for a policy being
     * processed for merge.
     */
    public static BundleMessage		OGS_GA_DEBUG_IGNORING_DISABLED_POLICY_FOR_MERGE;
    public static BundleMessage		OGS_GA_DEBUG_PROCESSING_POLICY_FOR_MERGE;
    public static BundleMessage		OGS_GA_DEBUG_PROCESSING_ACTION_FOR_DEPLOYMENT;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_POLICY_ACTION_CONFIGURATION;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_ACTION_CONFIGURATION_RESULT;
    /**
     * OGS_GA_DEBUG_ROLLBACK_MERGE_STORE_CHANGE pairs with the merge store failure keys among the
     * errors.
     */
    public static BundleMessage		OGS_GA_DEBUG_ROLLBACK_MERGE_STORE_CHANGE;
    public static BundleMessage		OGS_GA_DEBUG_ACTUAL_ACTION_SEQ_NUMBER;
    public static BundleMessage		OGS_GA_DEBUG_ENABLING_POLICY;
    public static BundleMessage		OGS_GA_DEBUG_DISABLE_POLICY;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_GOVERNED_OBJECT;
    public static BundleMessage		OGS_GA_DEBUG_POLICY_STATUS_IN_PRS;
    public static BundleMessage		OGS_GA_DEBUG_PROCESS_ACTION_FOR_GOVERNED_OBJECT;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_POLICY_SETS;
    public static BundleMessage		OGS_GA_DEBUG_ADD_POLICYSETS_MSG;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_POLICYSETS_MSG;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_POLICYSETS_MSG;

    /**
     * Debug keys for interval and stage sequence numbers, alongside
     * OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER declared earlier.
     */
    public static BundleMessage		OGS_GA_DEBUG_INTERVAL_SEQUENCE_NUMBER;
    public static BundleMessage		OGS_GA_DEBUG_STAGE_SEQUENCE_NUMBER;

    /**
     * Separate null-output keys for the add and delete policy set paths.
     */
    public static BundleMessage		OGS_GA_DEBUG_ADD_POLICY_SET_OUT_IS_NULL;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_POLICY_SET_OUT_IS_NULL;
    public static BundleMessage		OGS_GA_DEBUG_PARSING_POLICY_XML;
    public static BundleMessage		OGS_GA_DEBUG_SET_ACTION_STATUS_FOR_GOVERNED_OBJECT;
    /**
     * Request and response keys for policy traffic. The enforce-policies and get-actions paths
     * have their own IN and OUT document keys further down.
     */
    public static BundleMessage		OGS_GA_DEBUG_POLICY_REQUEST;
    public static BundleMessage		OGS_GA_DEBUG_POLICY_RESPONSE;
    public static BundleMessage		OGS_GA_DEBUG_PROCESSING_POLICY;
    public static BundleMessage		OGS_GA_DEBUG_POLICY_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED;
    public static BundleMessage		OGS_GA_DEBUG_CLOSED_INPUT_STREAM;
    public static BundleMessage		OGS_GA_DEBUG_START_IMPLEMENTATION_CALLED;

    /** info messages */
    public static BundleMessage		OGS_GA_INFO_CALLBACK_INTERFACE_REGISTERED_WITH_PDP;

    /**
     * PDP lifecycle info keys. These are separate from the agent's lifecycle keys near the top,
     * although the names follow the same pattern.
     */
    public static BundleMessage		OGS_GA_INFO_PDP_SHUTDOWN_INITIATED;
    public static BundleMessage		OGS_GA_INFO_PDP_SHUTDOWN_COMPLETE;
    public static BundleMessage		OGS_GA_INFO_CLEANUP_PDP_DATA;
    public static BundleMessage		OGS_GA_INFO_CLEAR_PENDING_ACTIONS_MAP;
    public static BundleMessage		OGS_GA_INFO_CLEAR_ACTION_CACHE_MAP;
    public static BundleMessage		OGS_GA_INFO_CLEAR_REGISTERED_ACTION_MANAGERS;

    /**
     * Action manager registration keys. OGS_GA_ERROR_ACTION_MANAGER_NOT_REGISTERED is the error
     * used when none is registered.
     */
    public static BundleMessage		OGS_GA_INFO_ACTION_MANAGER_REGISTERED_WITH_PDP;
    public static BundleMessage		OGS_GA_INFO_ACTION_MANAGER_UNREGISTERED_WITH_PDP;
    public static BundleMessage		OGS_GA_INFO_PDP_AWAITING_ACTION_MANAGER_DEPLOYMENT;

    public static BundleMessage		OGS_GA_INFO_PDP_COMPONENT_SHUTDOWN;
    public static BundleMessage		OGS_GA_INFO_PDP_ENFORCE_POLICY_INVOKED;
    public static BundleMessage		OGS_GA_INFO_PDP_EXTENSION_ATTACHED;
    public static BundleMessage		OGS_GA_INFO_PDP_EXTENSION_DETACHED;

    /**
     * One key per exception kind met while enforcing a policy, so that each kind can be logged
     * under its own message.
     */
    public static BundleMessage		OGS_GA_INFO_PDP_ENFORCE_POLICY_SECURITY_EXCEPTION_ENCOUNTERED;
    public static BundleMessage		OGS_GA_INFO_PDP_ENFORCE_POLICY_ACTION_EXCEPTION_ENCOUNTERED;
    public static BundleMessage		OGS_GA_INFO_PDP_ENFORCE_POLICY_SERVER_EXCEPTION_ENCOUNTERED;

    /**
     * A configuration counterpart to OGS_GA_DEBUG_POLICY_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED, but
     * declared at info level rather than debug.
     */
    public static BundleMessage		OGS_GA_INFO_CONFIGURATION_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED;
    public static BundleMessage		OGS_GA_INFO_CONFIGURATION_XML_NOT_SUPPORTED;

    /** error messages */
    public static BundleMessage		OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED;
    /**
     * Action manager failures for add, remove and update. The update key is declared at the end of
     * this group.
     */
    public static BundleMessage		OGS_GA_ERROR_REMOVE_ACTION_FROM_ACTION_MANAGER_FAILED;
    public static BundleMessage		OGS_GA_ERROR_FAILED_TO_CREATE_ACTION_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_ACTION_MANAGER_NOT_REGISTERED;
    public static BundleMessage		OGS_GA_ERROR_ACTION_ENFORCEMENT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_GET_UPDATED_DOCUMENTS_FROM_CONTEXT;
    /**
     * Null checks on the enforcement context: PEH, PEH section, PEP and governed object keys each
     * have their own key.
     */
    public static BundleMessage		OGS_GA_ERROR_NULL_PEH_IN_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_NULL_PEH_SECTION_IN_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_NULL_PEP_IN_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_LIST_FOR_PEH;
    public static BundleMessage		OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_IN_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_INVALID_GOVERNED_OBJECT_KEY_PASSED_IN_CONTEXT;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_ACTION_IN_ACTION_MANAGER_FAILED;

    /**
     * PDP enforcement and extension failures. The matching info keys are the
     * OGS_GA_INFO_PDP_ENFORCE_ and EXTENSION_ fields above.
     */
    public static BundleMessage		OGS_GA_ERROR_PDP_ENFORCE_POLICIES_FAILED;
    public static BundleMessage		OGS_GA_ERROR_PDP_PROCESS_EXTENSION_ATTACHED;
    public static BundleMessage		OGS_GA_ERROR_PDP_PROCESS_EXTENSION_DETACHED;

    /**
     * GO name errors. OGS_GA_DEBUG_CONSTRUCTED_GO_NAME_FROM_GO_KEYS below is the debug key for the
     * same step when it succeeds.
     */
    public static BundleMessage		OGS_GA_ERROR_CREATING_GO_NAME_FROM_GO_KEYS;
    public static BundleMessage		OGS_GA_ERROR_PDP_GET_ACTIONS_TO_EXECUTE_FAILED;

    /**
     * These field names are referenced exactly as spelled here, so any rename must change every
     * caller at the same time.
     */
    public static BundleMessage		OGS_GA_ERROR_DUPLICATE_CONFIGURTION;
    public static BundleMessage		OGS_GA_ERROR_ATLEAST_ONE_ACTION_IN_CONFIGURATION_RULE;
    public static BundleMessage		OGS_GA_ERROR_UNSUPPPORTED_CONFIGURATION_TYPE;

    /**
     * An error key that sits among the PDP debug keys. Its position does not tie it to them.
     */
    public static BundleMessage		OGS_GA_ERROR_MERGE_FAILED_FOR_GOV_OBJ;
    public static BundleMessage		OGS_GA_DEBUG_CONSTRUCTED_GO_NAME_FROM_GO_KEYS;
    public static BundleMessage		OGS_GA_DEBUG_ENFORCEMENT_CONTEXT_DATA;
    public static BundleMessage		OGS_GA_DEBUG_INVOKE_ACTION_TO_EXECUTE;
    /**
     * Input and output document keys for enforcing policies and for getting actions to execute,
     * one pair per operation.
     */
    public static BundleMessage		OGS_GA_DEBUG_ENFORCE_POLICIES_IN_TYPE_DOC;

    public static BundleMessage		OGS_GA_DEBUG_ENFORCE_POLICIES_OUT_TYPE_DOC;
    public static BundleMessage		OGS_GA_DEBUG_UNKNOWN_GOVERNED_OBJECT;
    public static BundleMessage		OGS_GA_DEBUG_GET_ACTIONS_TO_EXECUTE_IN_DOCUMENT;
    public static BundleMessage		OGS_GA_DEBUG_GET_ACTIONS_TO_EXECUTE_OUT_DOCUMENT;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_ACTIONCONFIGURATION_DATA;

    /**
     * Database info keys. OGS_GA_DEBUG_HSQLDB_URL further down is the debug-level key for a
     * database URL.
     */
    public static BundleMessage		OGS_GA_INFO_DATABASE_CONNECTION_URL;
    public static BundleMessage		OGS_GA_INFO_DATABASE_LOCATION;

    public static BundleMessage		OGS_GA_INFO_PRS_COMPONENT_INIT;
    public static BundleMessage		OGS_GA_INFO_PRS_COMPONENT_SHUTDOWN;

    /**
     * Migration and configuration-read failures. OGS_GA_ERROR_MIGRATION_FAILED, declared at the
     * end of this group, covers migration as well.
     */
    public static BundleMessage		OGS_GA_ERROR_MIGRATING_POLICY_AGENT_TO_GOVERNANCE_AGENT;
    public static BundleMessage		OGS_GA_ERROR_READING_POLICY_AGENT_CONFIGURATION_VALUES;
    /**
     * Database write failures, each naming the step that failed: SAVE_OR_UPDATE for a single
     * write, or COMMIT for the whole change.
     */
    public static BundleMessage		OGS_GA_ERROR_ADD_ACTION_TO_EXECUTE_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_GOVERNED_OBJECT_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_POLICYSET_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_ACTIONSTATUS_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_DELETE_POLICYSET_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_DELETE_ACTIONSTATUS_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ENABLE_DISABLE_POLICY_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_GOVERNED_OBJECT_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_POLICIES_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_ACTION_TO_EXECUTE_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_ACTIONSTATUS_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICY_ENFORCEMENT_HOST_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICY_ACTION_CONFIGURATION_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_POLICYSET_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_UPDATE_PEH_STAGES_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_AGENT_PROPERTIES_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_PEH_STAGES_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_UPDATE_AGENT_STARTUP_TIME_COMMIT_FAILED;
    public static BundleMessage		OGS_GA_ERROR_ADD_ENFORCED_CONFIGURATION_SAVE_OR_UPDATE_FAILED;
    public static BundleMessage		OGS_GA_ERROR_REMOVE_ENFORCED_CONFIGURATION_COMMIT_FAILED;
    /**
     * Null-argument errors. There is one for a single id and one for a list, for policies, policy
     * sets and governed objects, and one for action ids.
     */
    public static BundleMessage		OGS_GA_ERROR_NULL_POLICY_ID;
    public static BundleMessage		OGS_GA_ERROR_NULL_POLICYSET_ID;
    public static BundleMessage		OGS_GA_ERROR_NULL_POLICYSET_ID_LIST;
    public static BundleMessage		OGS_GA_ERROR_NULL_GOVERNEDOBJECT_LIST;
    public static BundleMessage		OGS_GA_ERROR_NULL_POLICY_ID_LIST;
    public static BundleMessage		OGS_GA_ERROR_NULL_ACTION_ID;
    /**
     * Database shutdown and cleanup failures, together with the empty-input case
     * OGS_GA_ERROR_NO_POLICYSETS_TO_PROCESS.
     */
    public static BundleMessage		OGS_GA_ERROR_DATABASE_SHUTDOWN_FAILED;
    public static BundleMessage		OGS_GA_ERROR_DELETING_POLICY_ACTION_DATA;
    public static BundleMessage		OGS_GA_ERROR_GET_ENFORCED_CONFIGURATION_FAILED;
    public static BundleMessage		OGS_GA_ERROR_NO_POLICYSETS_TO_PROCESS;
    public static BundleMessage		OGS_GA_ERROR_MIGRATION_FAILED;

    public static BundleMessage		OGS_GA_DEBUG_HSQLDB_URL;
    /**
     * From here the debug keys mostly come in pairs per database operation: an IN_PROCESS key and
     * a past-tense key. A new operation logged the same way needs both fields.
     */
    public static BundleMessage		OGS_GA_DEBUG_ADDED_ACTION_TO_EXECUTE_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_ACTION_TO_EXECUTE_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_GOVERNEDOBJECT_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_GOVERNEDOBJECT_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_POLICYSET_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_POLICYSET_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_ACTIONSTATUS_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_ACTIONSTATUS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_PEH_GOVERNEDOBJECT_KEYS_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_PEH_GOVERNEDOBJECT_KEYS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_PEH_STAGES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_PEH_STAGES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_ADDED_ENFORCED_CONFIGURATION_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_ADD_ENFORCED_CONFIGURATION_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_POLICYSET_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_POLICYSET_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_ACTIONSTATUS_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_ACTIONSTATUS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_POLICIES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_POLICIES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_AGENT_PROPERTIES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_AGENT_PROPERTIES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_ENABLE_OR_DISABLE_POLICIES_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_ENABLE_OR_DISABLE_POLICIES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_ACTION_TO_EXECUTE_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_ACTION_TO_EXECUTE_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_ACTIONSTATUS_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_ACTIONSTATUS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_AGENT_PROPERTIES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_AGENT_PROPERTIES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_AGENT_STARTUP_TIME_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_AGENT_STARTUP_TIME_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_POLICYSET_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_POLICYSET_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_POLICY_ACTION_CONFIGURATION_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATED_POLICYSET_STATUS_TO_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_POLICYSET_STATUS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_UPDATE_POLICY_ACTION_CONFIGURATION_IN_PROCESS;
    /**
     * Retrieval debug keys, one per kind of record read from the database.
     */
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICIES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICY_ENFORCEMENT_ACTIONS_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_ACTION_TO_EXECUTE_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICY_REVISION_NUMBER_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICYSET_REVISION_NUMBER_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_AGENT_PROPERTIES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_PEH_GOVERNEDOBJECT_KEYS_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_PEH_STAGES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICYAGENT_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICY_ACTION_CONFIGURATION_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_POLICY_ACTION_CONFIGURATION_EXEC_LOCATION;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_POLICYSET_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_ACTIONSTATUS_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_ENFORCED_CONFIGURATION_FROM_DATABASE;
    /**
     * Remove debug keys, in the same pairs of a past-tense key and an IN_PROCESS key as the add
     * and update keys above.
     */
    public static BundleMessage		OGS_GA_DEBUG_REMOVED_GOVERNEDOBJECT_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_GOVERNEDOBJECT_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_REMOVED_PEH_GOVERNEDOBJECT_KEYS_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_PEH_GOVERNEDOBJECT_KEYS_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_REMOVED_PEHSTAGES_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_PEHSTAGES_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_REMOVED_ENFORCED_CONFIGURATION_FROM_DATABASE;
    public static BundleMessage		OGS_GA_DEBUG_REMOVE_ENFORCED_CONFIGURATION_IN_PROCESS;
    /**
     * Debug keys for totals and XML node and attribute details, which are not paired.
     */
    public static BundleMessage		OGS_GA_DEBUG_TOTAL_PEHSTAGES;
    public static BundleMessage		OGS_GA_DEBUG_NODE_INFORMATION;
    public static BundleMessage		OGS_GA_DEBUG_ATTRIBUTE_INFORMATION;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_POLICY_ACTION_DATA_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETE_ACTION_TO_EXECUTE_IN_PROCESS;
    public static BundleMessage		OGS_GA_DEBUG_DELETED_POLICY_ACTION_DATA;
    /**
     * This is the last field before the static block. Java runs static initializers in textual
     * order, so a field added below the block with an inline value would receive it only after
     * initializeMessages has run.
     */
    public static BundleMessage		OGS_GA_DEBUG_RETRIEVED_CONFIGURATION_REVISION_NUMBER_FROM_DATABASE;

    /**
     * Runs once, when the class is first initialized. Java publishes the writes made during class
     * initialization to every thread that uses the class afterwards, so no extra locking is needed
     * to read the fields.
     */
    static
    {
        // The handle passed is the class itself, not an instance, since every message is a static
        // field. If this call throws an unchecked exception, class initialization fails: the first
        // access gets ExceptionInInitializerError and later accesses get NoClassDefFoundError.
        initializeMessages(PAMessageBundle.class);
    }
}
