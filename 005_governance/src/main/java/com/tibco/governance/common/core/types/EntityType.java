/*
 * Lists the kinds of server-side object that an identifier can refer to, and maps each kind to a
 * fixed display label through toLocalizedString. The labels are constant English strings, not read
 * from a resource bundle. They differ from the constant names in case and spacing, so Enum.valueOf
 * accepts only names such as NODE, and passing a label such as Node throws
 * IllegalArgumentException. Use name() and valueOf for round trips, and use the labels for display
 * only.
 */
package com.tibco.governance.common.core.types;

/**
 * This enum type represent all possible server side object types
 */
public enum EntityType {
    COMPONENT,
    BINDING,
    APPLICATION,
    RESOURCEINSTANCE,
    RESOURCETEMPLATE,
    NODE,
    HOST,
	ENDPOINT,
    COMPONENT_BINDING,
    ENVIRONMENT,
    RULE,
    APPFRAGMENT,
    ENTERPRISE,
    ADMIN_COMPONENT,
    POLICY_SET,
    APPLICATIONFOLDER,
	COMPONENT_INSTANCE
    ;
	
	public static final String ENTITYTYPE_HOST = "Host";
	public static final String ENTITYTYPE_ENTERPRISE = "Enterprise";
	public static final String ENTITYTYPE_ENVIRONMENT = "Environment";
	public static final String ENTITYTYPE_NODE = "Node";
	public static final String ENTITYTYPE_RESOURCEINSTANCE = "Resource Instance";
	public static final String ENTITYTYPE_RESOURCETEMPLATE = "Resource Template";
	public static final String ENTITYTYPE_APPLICATION = "Application";
	public static final String ENTITYTYPE_APPFRAGMENT = "AppFragment";
	public static final String ENTITYTYPE_APPLICATIONFOLDER = "ApplicationFolder";
	public static final String ENTITYTYPE_COMPONENT = "Component";
	public static final String ENTITYTYPE_COMPONEN_INSTANCE = "ComponentInstance";
	public static final String ENTITYTYPE_BINDING = "Binding";
	public static final String ENTITYTYPE_ENDPOINT = "Endpoint";
	public static final String ENTITYTYPE_COMPONENT_BINDING = "Component's Bindings";
	public static final String ENTITYTYPE_RULE = "rule";
	public static final String ENTITYTYPE_ADMIN_COMPONET = "Admin Component";
	public static final String ENTITYTYPE_POLICY_SET = "Policy Set";

	/**
	 * Each constant has its own case, so the default branch runs only for a constant added later
	 * without a matching case. That constant would then show its raw name instead of a label, so
	 * add a case and a label constant alongside any new constant.
	 */
	public String toLocalizedString() {
		switch (this) {
			case COMPONENT:
				return ENTITYTYPE_COMPONENT;
			case BINDING:
				return ENTITYTYPE_BINDING;
			case APPLICATION:
				return ENTITYTYPE_APPLICATION;
			case RESOURCEINSTANCE:
				return ENTITYTYPE_RESOURCEINSTANCE;
			case RESOURCETEMPLATE:
				return ENTITYTYPE_RESOURCETEMPLATE;
			case NODE:
				return ENTITYTYPE_NODE;
			case HOST:
				return ENTITYTYPE_HOST;
			case ENDPOINT:
				return ENTITYTYPE_ENDPOINT;
			case COMPONENT_BINDING:
				return ENTITYTYPE_COMPONENT_BINDING;
			case ENVIRONMENT:
				return ENTITYTYPE_ENVIRONMENT;
			case RULE:
				return ENTITYTYPE_RULE;
			case APPFRAGMENT:
				return ENTITYTYPE_APPFRAGMENT;
			case ENTERPRISE:
				return ENTITYTYPE_ENTERPRISE;
			case ADMIN_COMPONENT:
				return ENTITYTYPE_ADMIN_COMPONET;
			case POLICY_SET:
				return ENTITYTYPE_POLICY_SET;
			case APPLICATIONFOLDER:
				return ENTITYTYPE_APPLICATIONFOLDER;
			case COMPONENT_INSTANCE:
				return ENTITYTYPE_COMPONEN_INSTANCE;
			default:
				// On an enum this gives the constant's declared name, for example APPLICATION
				// rather than Application.
				return super.toString();
		}
	}

}
