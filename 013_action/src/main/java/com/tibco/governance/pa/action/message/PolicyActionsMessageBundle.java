/*
 * Holds the localized message keys for the policy action code as public static BundleMessage
 * fields, one per message, on a MessageBundle subclass. This class assigns none of them itself:
 * its static block hands the class object to initializeMessages during class initialization, and
 * the fields hold whatever that call sets. MessageLogger and other callers read these fields when
 * they build LocalizedMessage instances, so a field that is never set reaches them as null.
 */
package com.tibco.governance.pa.action.message;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

/**
 * Java runs static initializers in textual order. BUNDLE_NAME is set first, then the field
 * declarations run, and since they have no initializers they stay null. The static block runs
 * last, so BUNDLE_NAME is already set when initializeMessages runs. The first read of any field
 * here, such as MessageLogger reading OGS_PA_ERROR_FAILED_FREE_FORM, triggers this initialization.
 */
public class  PolicyActionsMessageBundle extends MessageBundle {

	/**
	 * Built from the package at runtime, so it is this class's package name followed by
	 * ".Resources" and keeps matching if the package is renamed. A method call makes it not a
	 * compile-time constant, so reading it from another class also triggers this class's
	 * initialization.
	 */
	public static final String BUNDLE_NAME = PolicyActionsMessageBundle.class.getPackage().getName() + ".Resources";

	/**
	 * Like every message field below, this is public, static and non-final with no initializer, so
	 * it starts as null and any code can reassign it; each field is meant to be given its value by
	 * the initializeMessages call in the static block.
	 */
	public static BundleMessage OGS_PA_ERROR_FAILED_INIT_ACTION;

	public static BundleMessage OGS_PA_ERROR_FAILED_UPDATE_ACTION;

	public static BundleMessage OGS_PA_INFO_MESSAGE_PROPERTY;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC;

	public static BundleMessage OGS_PA_INFO_SUCCESSFUL_AUTHENTICATE_GENERIC;

	public static BundleMessage OGS_PA_INFO_AUTHENTICATION_PROPERTY;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_GENERIC;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_WSS;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_SECHDR;
	
	public static BundleMessage OGS_PA_WARN_COULD_NOT_RETRIEVE_MUST_UNDERSTAND;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHORIZATION_GENERIC;
	
	public static BundleMessage OGS_PA_ERROR_NOT_ALL_SECURITY_HEADER_ELEMENTS_WERE_PROCESSED;

	public static BundleMessage OGS_PA_ERROR_ADDING_OBJECT_TO_ACTION_CONTEXT;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_RETRIEVE_SECURITY_CONTEXT;
	
	public static BundleMessage OGS_PA_ERROR_ADDING_PUBLIC_CREDENTIAL_TO_SUBJECT;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_ENFORCE_POLICIES;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_LOGIN_MODULE_NOT_INTIALIZE;
	
	public static BundleMessage OGS_PA_EXPN_SECURITY_PROVIDER_MUST_BE;

	public static BundleMessage OGS_PA_EXPN_UNSUPPORTED_AUTHENTICATION_ASSERTION;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_PASSWORD;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_NOT_AUTHENTICATE;

	public static BundleMessage OGS_PA_ERROR_USERNAME_TOKEN_NOT_AUTHENTIUCATED;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_AS_NOT_AVAILABLE;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_AS_NOT_AVAILABLE_CM;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_AS_NOT_AVAILABLE_AUTH;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_LOGOUT_FROM_SAML_ASP;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SIGN_SAML;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_VERIFY_SSO;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_SIGN_SSO;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_MAP_SSO;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_AS_NOT_AVAILABLE_SSO;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SIGNED;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_CONVERT_SECTXT_TO_NODE;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_RESTORE_SECTXT_FROM_NODE;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_EXTRACT_UNPW_HEADER;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_CREATE_SECTXT_FROM_SUBJECT;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_EXTRACT_PROPERTIES;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_ADD_HTTP_INBOUND_ADPTR;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_REMOVE_HTTP_INBOUND_ADPTR;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_RETRIEVE_EPURI_SPLINEEXCNH;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_BUILD_FAULT_MSG;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_SETUP_PDP_INTFCE;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_REGSTR_SPLINE_INTERCPTR;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_CREATE_PERFORMANCE_MONITOR;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_CREATE_SECCTX_FROM_SUBJECT;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_CONVERT_CERT_TO_SAML_TOKEN;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_LOGOUT_FROM_SSL_CONV;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_CREATE_HTTP_CONN_ADAPTER;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_INIT_HTTP_PEP;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_REGSTR_HTTP_CLIENT_ADAPTER;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_REMOVE_HTTP_INBOUND_ADAPTER;

	public static BundleMessage OGS_PA_ERROR_WHILE_PROCESSING_HTTP_REQUEST;

	public static BundleMessage OGS_PA_ERROR_WHILE_PROCESSING_HTTP_RESPONSE;
	
	public static BundleMessage OGS_PA_ERROR_FOUND_SIGNED_SSO_TOKEN_IN_POST_PROCESSING;
	
	public static BundleMessage OGS_PA_WARN_DEFAULT_TO_LDAP_LOGIN;
	
	public static BundleMessage OGS_PA_WARN_BYPASS_AUTHENTICATION_BY_JASS;
	
	public static BundleMessage OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND;
	
	public static BundleMessage OGS_PA_ERROR_SERIALIZE_ASSERTION;
	
	public static BundleMessage OGS_PA_ERROR_BUILDING_ASSERTION;
	
	public static BundleMessage OGS_PA_ERROR_UPDATE_ACTION_CONFIGURATION;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_LOGIN;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_LOGOUT;
	
	public static BundleMessage OGS_PA_ERROR_LDAP_LOGOUT;
	
	public static BundleMessage OGS_PA_ERROR_LOOKUP_AUTHENTICATION_MODULE;
	
	public static BundleMessage OGS_PA_ERROR_PROVIDER_MUST_BE_OF_TYPE;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_KERBEROS_SPNEGO_TOKEN;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_KERBEROS_CREDENTIALS;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_PROCESS_KERBEROS_TOKEN;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SITEMINDER_TOKEN;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SITEMINDER_CREDENTIALS;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_KERBOROS;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_KERBOROS_DETAILS;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_WEBSSO_TOKEN;
	
	public static BundleMessage OGS_PA_EXPN_FAILED_TO_PROCESS_SITEMINDER_TOKEN;

	public static BundleMessage OGS_PA_ERROR_ENCRYPTION_MODULE_NO_AVAIL;

	public static BundleMessage OGS_PA_ERROR_ENCRYPTION_BUILD_ASSERTION;

	public static BundleMessage OGS_PA_ERROR_ENCRYPTION_SHOULD_DONE_BY_KERBEROS;

	public static BundleMessage OGS_PA_ERROR_SIGNATURE_MODULE_NO_AVAIL;

	public static BundleMessage OGS_PA_ERROR_SIGNATURE_BUILD_ASSERTION;

	public static BundleMessage OGS_PA_ERROR_SIGNATURE_SHOULD_DONE_BY_KERBEROS;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_VERIFY_AUTHENTICATION;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_VERIFY_AUTHENTICATION;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PARSE_SUPPORTING_TOKEN;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_ENCRYPTION;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_SIGNING;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_DECRYPTION;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_DECRYPTION_DETAILS;

	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_TIMESTAMP;
	
	public static BundleMessage OGS_PA_ERROR_FAILED_TO_PERFORM_TIMESTAMP_DETAILS;

	public static BundleMessage OGS_PA_INFO_WSS_AUTHENTICATION_METHOD;

	public static BundleMessage OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_CONFM_MTH;

	public static BundleMessage OGS_PA_INFO_LOGGOR_USED;

	public static BundleMessage OGS_PA_INFO_LOGGOR_NO_LOGER_FOUND;
	
	/**
	 * MessageLogger.error(String, Throwable) formats this with one argument, the throwable's
	 * localized message, and logs it at error level together with the throwable.
	 */
	public static BundleMessage OGS_PA_ERROR_FAILED_FREE_FORM;
	
	/**
	 * MessageLogger.trace(String) formats this with the given text as its one argument and sends
	 * it to the trace level, not the debug level.
	 */
	public static BundleMessage OGS_PA_DEBUG_FREE_FORM;
	
	/**
	 * MessageLogger.trace(String, Throwable) formats this with the throwable's localized message
	 * as its one argument and passes the throwable to the logger as well.
	 */
	public static BundleMessage OGS_PA_TRACE_FREE_FORM;

	
	/*
	 * Initialize the messages
	 */
	static{
		/* Initialize the attributes of the class and 
		 * corresponding values of the message. */
		initializeMessages(PolicyActionsMessageBundle.class);
	}

}
