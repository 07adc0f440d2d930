/*
 * Static BundleMessage fields for rule configuration errors (ERROR_), texts (TEXT_), notifications
 * (NOTIFICATION_) and debug output (DEBUG_). No field is assigned anywhere in this class. Instead,
 * the static initializer hands the class to MessageBundle.initializeMessages once, when the class
 * is first initialised. Any of these fields can be passed to the BundleMessage constructors of
 * GovernanceConfigException, which format it into the exception text.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

public class RuleConfigMessageBundle extends MessageBundle
{
	/**
	 * Derived from this class's package when the class loads, which gives
	 * com.tibco.governance.ogp.config.rule.api.util.Resources. Moving the class to another package
	 * changes this name with it.
	 */
	public static final String BUNDLE_NAME = RuleConfigMessageBundle.class
			.getPackage().getName()
			+ ".Resources";

	// Errors
	public static BundleMessage ERROR_SESSION_FACTORY_NULL;

	/**
	 * Java runs the static initializer at the end of this class before any of these fields is
	 * first read from another class, so the initializeMessages call always comes before such
	 * reads.
	 */
	public static BundleMessage ERROR_RULE_CONFIG_MODEL_QUERIES_NULL;

	public static BundleMessage ERROR_NAME_NOT_SPECIFIED;
	
	public static BundleMessage ERROR_NAME_NOT_UNIQUE;
	
	public static BundleMessage ERROR_INVALID_RULE_ID;

	public static BundleMessage ERROR_TEMPLATE_CONFIG_SERVICE_NULL;
	public static BundleMessage ERROR_TEMPLATE_CONFIG_NOT_FOUND;
	public static BundleMessage ERROR_TEMPLATE_CONFIG_INVALID;
	
	public static BundleMessage ERROR_RULE_CONFIG_NULL;

	public static BundleMessage ERROR_RULE_NAME_NULL;

	public static BundleMessage ERROR_RULE_NAME_NOT_UNIQUE;

	public static BundleMessage ERROR_CLONE_NAME_NOT_UNIQUE;

	public static BundleMessage ERROR_RULE_NOT_FOUND;

	public static BundleMessage ERROR_PARAM_VALS_NULL;

	public static BundleMessage ERROR_TEMPLATE_NOT_FOUND;

	public static BundleMessage ERROR_PARAM_GROUP_DEF_NOT_FOUND;

	public static BundleMessage ERROR_DUPLICATE_PARAM_FOUND;

	public static BundleMessage ERROR_PARAM_DEF_NOT_FOUND;
	
	public static BundleMessage ERROR_PROP_DEF_NOT_FOUND;

	public static BundleMessage ERROR_DUPLICATE_PROP_FOUND;
	
	public static BundleMessage ERROR_TOG_SERVICE_NULL;
	
	public static BundleMessage ERROR_TEMPLATE_CONFIG_NOT_SPECIFIED;
	
	public static BundleMessage ERROR_STANDALONE_RULE_NOT_DEPLOYED;
	
	public static BundleMessage ERROR_RULE_UTIL_QUERIES_NULL;
	
	public static BundleMessage ERROR_PUBLISHED_RULE_ALREADY_HAS_DRAFT;
	
	public static BundleMessage ERROR_GENERATING_FRAGMENT;
	
	public static BundleMessage ERROR_NO_PARAM_GROUP;
	
	public static BundleMessage ERROR_SENDING_NOTIFICATION;
	
	public static BundleMessage ERROR_ACTIVATE_RULE;
	
	public static BundleMessage ERROR_DEACTIVATE_RULE;
	
	public static BundleMessage ERROR_DEPLOY_RULE;
	
	public static BundleMessage ERROR_UNDEPLOY_RULE;

	public static BundleMessage ERROR_GOV_OBJ_SERVICE_NULL;
	
	public static BundleMessage ERROR_INVALID_OBJECT_GROUP_NAME;

	public static BundleMessage ERROR_INVALID_PROP_VAL_TYPE;

	public static BundleMessage ERROR_INVALID_PARAM_VAL_TYPE;

	public static BundleMessage ERROR_PERMISSION_SERVICE_NULL;
	
	public static BundleMessage ERROR_SUPER_USER_REQUIRED;

	public static BundleMessage ERROR_INVALID_TEMPLATE;

	public static BundleMessage ERROR_INVALID_TOG_VALUE;

	public static BundleMessage ERROR_TOG_NOT_FOUND;

	public static BundleMessage ERROR_OBJECT_GROUP_PARAMS_NOT_FOUND;

	public static BundleMessage ERROR_PARAM_GROUPS_NOT_FOUND;

	public static BundleMessage ERROR_TEMPLATE_CONFIG_NOT_FOUND_WITH_VERSION;

	public static BundleMessage ERROR_GOV_OBJ_NOT_FOUND;

	public static BundleMessage ERROR_SAVE_DEPLOYMENT_FRAGMENT;

	public static BundleMessage ERROR_INVALID_MEMBER_ID;
	
	public static BundleMessage ERROR_RES_TEMPLATE_SERVICE_NULL;
	
	public static BundleMessage ERROR_GOV_OBJ_BY_ID_NOT_FOUND;
	
	public static BundleMessage ERROR_GOV_DOMAIN_SERVICE_NULL;
	
	public static BundleMessage ERROR_NO_OBJ_GROUP_ASSOC;
	
	public static BundleMessage ERROR_NO_OBJ_GROUP_MEMBERS_ASSOC;
	
	public static BundleMessage ERROR_RULE_DEPLOYMENT;
	
	public static BundleMessage ERROR_RULE_DEPLOYED;
	
	public static BundleMessage ERROR_SHARED_RESOURCE_TYPE;
	
	public static BundleMessage ERROR_RES_TEMPLATE_NOT_FOUND;
	
	public static BundleMessage ERROR_RES_TEMPLATE_NOT_SPECIFIED;
	
	public static BundleMessage ERROR_DOMAIN_NOT_SPECIFIED;

	public static BundleMessage ERROR_INVALID_DOMAIN_FOUND;

	public static BundleMessage ERROR_SVC_CONTAINER_ID_NOT_VALID;

	public static BundleMessage ERROR_INVALID_RULE_ID_IN_AGENT_ASSOC;
	/**
	 * Field names are kept exactly as declared, ERROR_RESOURCE_TEMPLATE_SERVIE_NULL included.
	 * Other code refers to them by these names, so renaming one means changing every reference.
	 */
	public static BundleMessage ERROR_RESOURCE_TEMPLATE_SERVIE_NULL; 
	public static BundleMessage ERROR_INVALID_PARAM_VALUE; 
	public static BundleMessage ERROR_INVALID_PROP_VALUE; 
	
	/**
	 * The last two error fields relate to compiling standalone rules and resolving substitution
	 * variables, the work that RuleConfigUtil delegates.
	 */
	public static BundleMessage ERROR_COMPILE_STANDALONE_RULE;
	public static BundleMessage ERROR_FAIL_TO_RESOLVE_SUBVAR;
	
	// Texts
	public static BundleMessage TEXT_COPY_RULE_NAME;

	public static BundleMessage TEXT_MULTI_COPY_RULE_NAME;

	/**
	 * The NOTIFICATION_ fields cover deploying, undeploying, activating, deactivating and syncing
	 * one rule or all rules.
	 */
	public static BundleMessage NOTIFICATION_DEPLOYING_RULE;
	
	public static BundleMessage NOTIFICATION_UNDEPLOYING_RULE;

	public static BundleMessage NOTIFICATION_ACTIVATING_RULE;

	public static BundleMessage NOTIFICATION_DEACTIVATING_RULE;
	
	public static BundleMessage NOTIFICATION_SYNC_RULE;
	
	public static BundleMessage NOTIFICATION_SYNC_ALL_RULES;
	
	/**
	 * This is the only DEBUG_ field, kept apart from the notification texts above it.
	 */
	public static BundleMessage DEBUG_SENDING_NOTIFICATION;

	// Static initializer
	static
	{
		// Passes this class's Class object to the shared MessageBundle helper. A static
		// initializer runs once per class loader, at class initialisation, so this call is not
		// repeated on later reads.
		MessageBundle.initializeMessages(RuleConfigMessageBundle.class);
	}
}
