/*
 * Constant holder in which every field is a static final QName or namespace string, built once at
 * class load. The QNames fall into two namespaces: the host namespace names the enforcement hosts,
 * and the context namespace names the keys of ActionContext documents, properties and objects.
 * QName.equals compares the namespace URI and the local part and ignores the prefix. A QName built
 * elsewhere from the same pair therefore still matches in maps, even where a == check would not.
 */
package com.tibco.governance.agent.action;

import javax.xml.namespace.QName;

/**
 * Names of the documents, properties and objects that actions and enforcement points exchange
 * through an ActionContext, and the policy enforcement hosts. Each name is one shared instance:
 * some callers compare them with ==. MESSAGE_ENVELOPE, MESSAGE_HEADER and MESSAGE_BODY have the
 * SOAP local names, which callers compare with DOM element names; the local parts of
 * SECURITY_USERNAME and SECURITY_PASSWORD are also used as plain property keys.
 */
public final class ActionConstants {

	/**
	 * All the context keys below use this URI. Changing it changes the identity of every key, so
	 * QNames built elsewhere from the old URI would stop matching.
	 */
	public static final String ACTION_CONTEXT_NS = "http://tns.tibco.com/governance/agent/action";

	/**
	 * Only PEP_HTTP, PEP_PIPELINE and PEP_SPLINE use this namespace.
	 */
	public static final String POLICY_ENFORCEMENT_HOST_NS = "http://tns.tibco.com/governance/policy/host";

	/** Policy enforcement host of HTTP endpoints. */
	public static final QName PEP_HTTP = new QName(POLICY_ENFORCEMENT_HOST_NS, "http");

	/** Policy enforcement host of SOAP endpoints. */
	public static final QName PEP_PIPELINE = new QName(POLICY_ENFORCEMENT_HOST_NS, "pipeline");

	/** Marks a SOAP pipeline in the context (stored under PEP_PIPELINE). */
	public static final QName PEP_SPLINE = new QName(POLICY_ENFORCEMENT_HOST_NS, "spline");

	/**
	 * The keys are listed alphabetically by constant name, but equality is decided by the local
	 * part. Two constants must never share a local part, or they would address the same context
	 * entry.
	 */
	public static final QName ACTION_ARRIVALTIME = new QName(ACTION_CONTEXT_NS, "actionArrivalTime");
	public static final QName ACTION_ENDPOINT_URI = new QName(ACTION_CONTEXT_NS, "actionEndpointURI");
	public static final QName ACTION_EXCEPTION = new QName(ACTION_CONTEXT_NS, "actionException");
	public static final QName ACTION_INTERRUPTED = new QName(ACTION_CONTEXT_NS, "actionInterrupted");
	public static final QName ACTION_OPERATION = new QName(ACTION_CONTEXT_NS, "actionOperation");
	public static final QName ACTION_PHASE = new QName(ACTION_CONTEXT_NS, "actionPhase");
	public static final QName ACTION_SKIP = new QName(ACTION_CONTEXT_NS, "actionSkip");
	public static final QName CTXT_OBJ_HTTP_REQUEST = new QName(ACTION_CONTEXT_NS, "httpRequest");
	public static final QName CTXT_OBJ_HTTP_RESPONSE = new QName(ACTION_CONTEXT_NS, "httpResponse");
	public static final QName DECRYPTED_MESSAGE_BODY = new QName(ACTION_CONTEXT_NS, "decryptedMessageBody");
	/**
	 * This key is in the context namespace, so it never equals PEP_HTTP or PEP_PIPELINE, which are
	 * in the host namespace even though both sets concern enforcement hosts.
	 */
	public static final QName ENFORCEMENT_HOST = new QName(ACTION_CONTEXT_NS, "enforcementHost");
	public static final QName ENFORCEMENT_PHASE = new QName(ACTION_CONTEXT_NS, "enforcementPhase");
	public static final QName ENFORCEMENT_POINT = new QName(ACTION_CONTEXT_NS, "enforcementPoint");
	public static final QName ENFORCEMENT_SECTION = new QName(ACTION_CONTEXT_NS, "enforcementSection");
	public static final QName ENFORCEMENT_URI = new QName(ACTION_CONTEXT_NS, "enforcementURI");
	public static final QName EXCHANGE_ID = new QName(ACTION_CONTEXT_NS, "exchangeId");
	public static final QName LOG_SOAP_REQUEST = new QName(ACTION_CONTEXT_NS, "logSoapRequest");
	public static final QName LOG_SOAP_RESPONSE = new QName(ACTION_CONTEXT_NS, "logSoapResponse");
	/**
	 * Body, Envelope and Header match SOAP element names only in their local part. Their namespace
	 * is the context one, not a SOAP envelope namespace, so a full QName comparison against a real
	 * SOAP element fails.
	 */
	public static final QName MESSAGE_BODY = new QName(ACTION_CONTEXT_NS, "Body");
	public static final QName MESSAGE_ENVELOPE = new QName(ACTION_CONTEXT_NS, "Envelope");
	public static final QName MESSAGE_HEADER = new QName(ACTION_CONTEXT_NS, "Header");
	public static final QName MESSAGE_INPUT = new QName(ACTION_CONTEXT_NS, "messageInput");
	public static final QName MESSAGE_OBJECT = new QName(ACTION_CONTEXT_NS, "messageObject");
	public static final QName MESSAGE_OUTPUT = new QName(ACTION_CONTEXT_NS, "messageOutput");
	public static final QName MESSAGE_PROPERTIES = new QName(ACTION_CONTEXT_NS, "messageProperties");
	public static final QName REMOVE_SECURITY_HEADER = new QName(ACTION_CONTEXT_NS, "removeSecurityHeader");
	public static final QName SECURITY_CONTEXT = new QName(ACTION_CONTEXT_NS, "securityContext");
	public static final QName SECURITY_EXCEPTION = new QName(ACTION_CONTEXT_NS, "securityException");
	/**
	 * The local part password, like username below, is lowercase and has no security prefix,
	 * unlike its neighbours. Renaming either one breaks callers that use the bare local part as a
	 * property key.
	 */
	public static final QName SECURITY_PASSWORD = new QName(ACTION_CONTEXT_NS, "password");
	public static final QName SECURITY_PUBLIC_CREDENTIAL = new QName(ACTION_CONTEXT_NS, "securityPublicCredential");
	public static final QName SECURITY_RESULT = new QName(ACTION_CONTEXT_NS, "securityResult");
	public static final QName SECURITY_SAML = new QName(ACTION_CONTEXT_NS, "securitySaml");
	public static final QName SECURITY_SIGNATURE_X509_CERT = new QName(ACTION_CONTEXT_NS, "securitySignatureX509Cert");
	public static final QName SECURITY_SSO = new QName(ACTION_CONTEXT_NS, "securitySso");
	public static final QName SECURITY_SUBJECT = new QName(ACTION_CONTEXT_NS, "securitySubject");
	public static final QName SECURITY_SUBJECT_PRINCIPAL = new QName(ACTION_CONTEXT_NS, "securitySubjectPrincipal");
	public static final QName SECURITY_TOKEN = new QName(ACTION_CONTEXT_NS, "securityToken");
	public static final QName SECURITY_USERNAME = new QName(ACTION_CONTEXT_NS, "username");
	public static final QName SECURITY_USERNAME_TOKEN = new QName(ACTION_CONTEXT_NS, "securityUsernameToken");
	public static final QName SERVER_EXCEPTION = new QName(ACTION_CONTEXT_NS, "serverException");
	public static final QName WEBSECURITY_FORBIDDEN = new QName(ACTION_CONTEXT_NS, "webSecurityForbidden");
	public static final QName WEBSECURITY_SECURITY_CONSTRAINT_POLICY_PRESENT = new QName(ACTION_CONTEXT_NS, "webSecurityConstraintPolicyPresent");
	public static final QName WEBSECURITY_SECURITY_WWW_AUTHENTICATE = new QName(ACTION_CONTEXT_NS, "webSecurityWwwAuthenticate");
	public static final QName WEBSECURITY_UNAUTHENTICATED = new QName(ACTION_CONTEXT_NS, "webSecurityUnauthenticated");
	/**
	 * wssSubject and securitySubject (SECURITY_SUBJECT) are separate keys, so an entry stored
	 * under one is not found under the other.
	 */
	public static final QName WSS_CTXT_SUBJECT = new QName(ACTION_CONTEXT_NS, "wssSubject");

	/**
	 * The private constructor, together with final on the class, means the class can be neither
	 * instantiated nor subclassed.
	 */
	private ActionConstants() {
	}
}
