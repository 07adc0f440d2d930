/*
 * Holds the localized messages of the governance-control export/import code as public static
 * BundleMessage fields, one per message. Callers pass a field and any format arguments to
 * GCBaseException or a subtype, whose constructors call format on it. No field has an initializer
 * or the final modifier. Their values therefore come only from the static block's call to
 * MessageBundle.initializeMessages, which is given this class object, or from later assignment.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

/**
 * Extends MessageBundle so this class can be handed to initializeMessages; every member is static,
 * so an instance carries no state of its own.
 */
public class GCBaseMessageBundle extends MessageBundle {

	/**
	 * Evaluates at class load to the package name plus ".Resources", giving
	 * com.tibco.governance.common.govcontrol.exportimport.util.Resources. Because it is declared
	 * above the static block, Java's textual initialization order sets it before
	 * initializeMessages runs.
	 */
	public static final String BUNDLE_NAME = GCBaseMessageBundle.class.getPackage().getName() + ".Resources";

	// Error Messages - Prefix E_ or ERROR_
	public static BundleMessage ERROR_MISSING_PARAM_VALUE;
	/**
	 * A field that is still null when passed to GCBaseException makes its constructor throw
	 * NullPointerException at bmsg.format, even in the single-argument form that delegates with
	 * null arguments.
	 */
	public static BundleMessage ERROR_INVALID_PARAM_VALUE;
	public static BundleMessage ERROR_MISSING_PARAM_PROP_VALUE;
	public static BundleMessage ERROR_INVALID_RESOURCE_INSTANCE_TYPE;
	public static BundleMessage ERROR_INVALID_RESOURCE_INSTANCE_NAMESPACE;
	public static BundleMessage ERROR_INVALID_PARAM_PROP_RESOURCE_INSTANCE_TYPE;
	public static BundleMessage ERROR_INVALID_PARAM_PROP_RESOURCE_INSTANCE_NAMESPACE;
	public static BundleMessage ERROR_MISSING_ROLE;
	public static BundleMessage ERROR_UNNECESSARY_WSSPROCESSOR;
	public static BundleMessage ERROR_REQUIRED_FEATURES_WSSPROCESSOR;
	public static BundleMessage ERROR_MISSING_WSSAUTHENTICATION_RESOURCE;
	public static BundleMessage ERROR_MISSING_CREDENTIALMAPPINGTYPE;
	public static BundleMessage ERROR_INVALID_CREDENTIALMAPPINGTYPE;
	public static BundleMessage ERROR_MISSING_SAML_TOKEN_PROFILE;
	public static BundleMessage ERROR_MISSING_SAML_ISSUER_NAME;
	public static BundleMessage ERROR_RULE_TEMPLATE_NOT_FOUND;
	public static BundleMessage ERROR_RULE_ACTION_TEMPLATE_NOT_FOUND;
	public static BundleMessage ERROR_MISSING_CONDITIONAL_CREDENTIAL_MAPPING;
	public static BundleMessage ERROR_POLICY_CONFLIT;
	public static BundleMessage ERROR_MISSING_IDENTITY_PROVIDER_FOR_ROLE;
	public static BundleMessage ERROR_MISSING_ROLE_FOR_IDENTITY_PROVIDER;

	// Info Messages - Prefix I_ or INFO_
	public static BundleMessage INFO_INIT_GOV_CONTROL;
	/**
	 * Info entries are BundleMessage values like the errors, so the same format call renders them.
	 * Apart from the name prefix, nothing in this class separates messages by severity.
	 */
	public static BundleMessage INFO_INIT_GOV_CONTROL_COMPLETED;
	public static BundleMessage INFO_LOAD_GOVERNANCERULEACTIONTEMPLATE;
	public static BundleMessage INFO_LOAD_RULETEMPLATE;
	public static BundleMessage INFO_SUBCATEGORY_HTTP_SECURITY_DESC;
	public static BundleMessage INFO_SUBCATEGORY_SOAP_SECURITY_DESC;

	// error messages
	public static BundleMessage ERROR_RULETEMPLATE_IMPORT_XML_PARSE;
	/**
	 * Parse and validation entries come in pairs, one set for rule templates and one for rule
	 * action templates, so failures on the two import paths produce different message text.
	 */
	public static BundleMessage ERROR_RULETEMPLATE_IMPORT_XML_VALIDATION;
	public static BundleMessage ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_PARSE;
	public static BundleMessage ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_VALIDATION;
	/**
	 * GCBaseDuplicateTemplateException accepts any BundleMessage, so no code ties these
	 * duplicate-name entries to that subtype; the caller chooses which field to pass.
	 */
	public static BundleMessage ERROR_RULETEMPLATE_NAME_DUPLICATE;
	public static BundleMessage ERROR_RULETEMPLATE_NAME_NOT_FOUND;
	public static BundleMessage ERROR_GOVERNANCERULEACTIONTEMPLATE_NAME_DUPLICATE;
	public static BundleMessage ERROR_GOVERNANCERULEACTIONTEMPLATE_NAME_NOT_FOUND;
	public static BundleMessage ERROR_GOVERNANCERULEACTION_NAME_DUPLICATE;
	public static BundleMessage ERROR_PARAMETERGROUPSETTING_PARAMGROUPNAME_DUPLICATE;
	public static BundleMessage ERROR_SINGLEPARAMSETTING_PARAMNAME_DUPLICATE;
	public static BundleMessage ERROR_UNBOUNDEDPARAMSETTING_PARAMNAME_DUPLICATE;
	public static BundleMessage ERROR_COMPLEXPARAMSETTING_PARAMNAME_DUPLICATE;
	public static BundleMessage ERROR_SUBSTITUTIONVARIABLEREF_NAME_DUPLICATE;
	public static BundleMessage ERROR_LOAD_RULETEMPLATE_EXCEPTION;
	public static BundleMessage ERROR_LOAD_GOVERNANCERULEACTIONTEMPLATE_EXCEPTION;
	public static BundleMessage ERROR_LOCATION_OF_INVALID_XML_RULE_TEMPLATE;
	public static BundleMessage ERROR_LOCATION_OF_INVALID_XML_RULE_ACTION_TEMPLATE;

	/**
	 * This block mixes file, cache and version errors. The order of fields here means nothing to
	 * callers, which reach each message by its field name.
	 */
	public static BundleMessage ERROR_LOAD_GOVERNANCEACTIONSCHEMA_EXCEPTION;
	public static BundleMessage ERROR_FILE_EXIST;
	public static BundleMessage ERROR_STRING_TO_FILE;
	public static BundleMessage ERROR_FILE_TO_STRING;
	public static BundleMessage ERROR_CREATE_NEW_FILE;
	public static BundleMessage ERROR_FILE_IS_NOT_A_DIRECTORY;
	public static BundleMessage ERROR_RULE_TEMPLATE_NOT_EXIST_IN_CACHE;
	public static BundleMessage ERROR_INVALID_VERSION_FORMAT;
	public static BundleMessage ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_POLICY_ACTION_TEMPLATE_XML_IS_NULL;
	public static BundleMessage ERROR_RULETEMPLATE_IMPORT_XML_RULE_TEMPLATE_XML_BEAN_IS_NULL;
	/**
	 * RROR_GOVERNANCERULEACTION_TEMPLATE_NOT_FOUND and
	 * ERROR_GOVERNANCERULEACTIONTEMPLATE_NAME_NOT_FOUND are separate fields, so a caller must pick
	 * the one whose text it wants.
	 */
	public static BundleMessage RROR_GOVERNANCERULEACTION_TEMPLATE_NOT_FOUND;

	/**
	 * Warning entries are also plain BundleMessage fields; whether one is logged or thrown is up
	 * to the caller.
	 */
	public static BundleMessage WARN_FAIL_TO_LOAD_RULE_TEMPLATE;
	public static BundleMessage WARN_FAIL_TO_LOAD_GOVERNANCERULEACTION_TEMPLATE;
	public static BundleMessage ERROR_TEMPLATE_NAME_DUPLICATE;

	/**
	 * The policy set entries from here on give one field per failure case, covering null or
	 * missing objects, naming, deletion, deployment, template and governed-object checks.
	 */
	public static BundleMessage ERROR_NULL_POLICYSET;

	public static BundleMessage ERROR_NULL_TOG;

	public static BundleMessage ERROR_NULL_ACTIVE_POLICYSET;

	public static BundleMessage ERROR_POLICYSET_EXISTS;

	public static BundleMessage ERROR_POLICYAGENT_NOT_FOUND;

	public static BundleMessage ERROR_GOVERNEDOBJECT_NOT_FOUND;

	public static BundleMessage ERROR_MANAGED_GOVERNEDOBJECT_NOT_FOUND;

	public static BundleMessage ERROR_POLICYSET_NAME_NOT_NCNAME;

	public static BundleMessage ERROR_POLICYSET_NOT_FOUND;

	public static BundleMessage INFO_POLICYSET_DELETED;

	public static BundleMessage ERROR_POLICYSET_DELETE;

	public static BundleMessage ERROR_MONITORED_TARGETOBJECTGROUP_NOT_FOUND;

	public static BundleMessage ERROR_POLICYSET_HAS_POLICIES;

	public static BundleMessage ERROR_POLICYSET_HAS_DEPLOYMENT;

	public static BundleMessage ERROR_POLICYSET_CONVERT_TO_POJO;

	public static BundleMessage ERROR_POLICYSET_NAME_NOT_UNIQUE;

	public static BundleMessage ERROR_POLICYSET_NAMESPACE_MALFORMED;

	/**
	 * A DEBUG_ entry sits among the policy set errors. Its prefix is only a naming convention, and
	 * nothing here stops it being passed to an exception constructor.
	 */
	public static BundleMessage DEBUG_POLICYSET_DELETE_POLICY_DEPLOYED;

	public static BundleMessage ERROR_POLICYSET_DELETE_EXCEPTION;

	public static BundleMessage ERROR_POLICYSET_GENERIC_EXCEPTION;

	public static BundleMessage ERROR_POLICYSET_MULTIPLE_ACTIVE;

	public static BundleMessage ERROR_POLICYSET_SCAPOLICY_NO_TEMPLATE;

	public static BundleMessage ERROR_POLICYSET_TEMPLATE_NOT_FOUND;

	public static BundleMessage ERROR_POLICYSET_NO_POLICIES;

	public static BundleMessage ERROR_POLICYSET_POLICY_ACTIONS_MISMATCH;

	public static BundleMessage ERROR_POLICYSET_DEPLOY_EXCEPTION;

	public static BundleMessage ERROR_POLICYSET_POLICY_ACTION_SERIALIZATION;

	public static BundleMessage ERROR_POLICYSET_TEMPLATE_NAMESPACE;

	public static BundleMessage ERROR_POLICYSET_GOVERNEDOBJECT_HTTP_CONTEXT;

	public static BundleMessage ERROR_POLICYSET_GOVERNEDOBJECT_KEY_NOT_FOUND;

	public static BundleMessage ERROR_POLICYSET_GOVERNEDOBJECT_EXCEPTION;

	public static BundleMessage ERROR_POLICYSET_POLICY_ACTION_SCHEMA_VALIDATION;

	public static BundleMessage ERROR_POLICYSET_POLICY_WSP_NAMESPACE;

	public static BundleMessage ERROR_POLICYSET_GO_NAME_FROM_URI_EXCEPTION;

	public static BundleMessage ERROR_POLICYSET_POLICY_ACTION_NOT_FOUND;

	public static BundleMessage ERROR_POLICYSET_INTENT_NOT_COVERED_BY_TEMPLATE;

	public static BundleMessage ERROR_ADMIN_URL_NOT_FOUND;

	/**
	 * The appliesTo entries cover a missing or undefined namespace prefix and an unsupported name.
	 */
	public static BundleMessage ERROR_APPLIESTO_MISSING_NAMESPACE_PREFIX;

	public static BundleMessage ERROR_APPLIESTO_UNSUPPORTED_NAME;

	public static BundleMessage ERROR_APPLIESTO_NAMESPACE_PREFIX_NOT_DEFINED;

	/**
	 * Policy entries parallel the policy set ones: existence, lookup, deletion, retrieval and
	 * duplicate names.
	 */
	public static BundleMessage ERROR_POLICY_EXISTS;
	
	public static BundleMessage ERROR_POLICYTEMPLATE_NOT_FOUND;

	public static BundleMessage ERROR_WSPOLICY_GENERATION_EXCEPTION;

	public static BundleMessage ERROR_POLICY_NOT_FOUND;

	public static BundleMessage INFO_POLICY_DELETED;

	public static BundleMessage ERROR_POLICY_DELETE;

	public static BundleMessage ERROR_POLICY_DELETE_EXCEPTION;

	public static BundleMessage ERROR_POLICY_RETRIEVE_EXCEPTION;

	public static BundleMessage ERROR_POLICY_NAME_DUPLICATE;

	public static BundleMessage ERROR_GOPOLICY_RETRIEVE_EXCEPTION;

	/**
	 * Load entries report failures when reading stored definitions, one field for each kind of
	 * item loaded.
	 */
	public static BundleMessage ERROR_LOAD_POLICYSETS_XMI_INPUT_EXCEPTION;

	public static BundleMessage ERROR_LOAD_POLICY_ACTION_DEFINITION_EXCEPTION;

	public static BundleMessage ERROR_LOAD_POLICY_TEMPLATE_EXCEPTION;

	public static BundleMessage ERROR_LOAD_PEH_OBJECT_KEYS_EXCEPTION;

	public static BundleMessage ERROR_LOAD_APPLIES_TO_EXCEPTION;
	
	/**
	 * Action entries cover lookup, duplicate names and XML parse failure on import.
	 */
	public static BundleMessage ERROR_ACTION_NOT_FOUND;
	
	public static BundleMessage ERROR_ACTION_NAME_DUPLICATE;
	
	public static BundleMessage ERROR_ACTION_IMPORT_XML_PARSE;

	public static BundleMessage INFO_PMINITCACHE_POLICYTEMPLATE_SUCCESS;
	
	public static BundleMessage INFO_PMINITCACHE_POLICYACTIONDEF_SUCCESS;
	
	public static BundleMessage ERROR_PROPERTYDEFINITION_NAME_DUPLICATE;
	
	public static BundleMessage ERROR_COULD_NOT_GET_RESOURCE_AS_STREAM;
	public static BundleMessage ERROR_INIT_GC_CACHE_FAILED;

	static {
		// Runs once, when the class is first initialized and after BUNDLE_NAME has been assigned.
		// The call receives the class object rather than an instance, which fits the fact that
		// every message field here is static.
		MessageBundle.initializeMessages(GCBaseMessageBundle.class); // initialize this class
	}
}
