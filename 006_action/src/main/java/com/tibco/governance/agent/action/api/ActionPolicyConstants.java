/*
 * Holds namespace URIs, prefixes and qualified names for the policy XML elements. Each QName
 * combines a namespace, a local name and a prefix. QName.equals compares only the namespace and
 * local part, so the prefix changes how a name is written but not which elements it matches.
 */
package com.tibco.governance.agent.action.api;

import javax.xml.namespace.QName;

/**
 * Has only static final fields, which are built once when the class is initialized.
 */
public class ActionPolicyConstants {
	
	// Policy action namespace and prefix
	public static final String TIBPLC_NS     = "http://xsd.tns.tibco.com/governance/policy/action/2009";
	/**
	 * Paired with TIBPLC_NS in every action QName below; as the prefix, it does not take part in
	 * QName matching.
	 */
	public static final String TIBPLC_PREFIX = "tpa";

	// WS-Policy Namespace : http://schemas.xmlsoap.org/ws/2004/09/policy
	// WS-Policy Prefix    : wsp
	public static final String P_NS     = "http://schemas.xmlsoap.org/ws/2004/09/policy";
	/**
	 * Used by the POLICY QName only.
	 */
	public static final String P_PREFIX = "wsp";
	
	// WS-Addressing Namespace : http://www.w3.org/2005/08/addressing
	// WS-Addressing Prefix    : wsa
	public static final String WS_ADDR_NS     = "http://www.w3.org/2005/08/addressing";
	/**
	 * No QName in this class uses the WS-Addressing constants, so they are exposed only as
	 * strings.
	 */
	public static final String WS_ADDR_PREFIX = "wsa";
	
	// WS-SecurityPolicy Namespace : http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702
	// WS-SecurityPolicy Prefix    : wssp
	public static final String WSSE_NS     = "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702";
	/**
	 * These WS-SecurityPolicy constants are also exposed only as strings, since no QName here is
	 * built from them.
	 */
	public static final String WSSE_PREFIX = "wssp";

	// Namespace : <http://schemas.xmlsoap.org/ws/2004/09/policy>
	// Prefix    : wsp
	public static final javax.xml.namespace.QName POLICY = new javax.xml.namespace.QName(P_NS, "Policy", P_PREFIX);
	
	// <tpa:Authentication/>
	public static final javax.xml.namespace.QName AUTHENTICATION = new javax.xml.namespace.QName(TIBPLC_NS, "Authentication", TIBPLC_PREFIX);

	/**
	 * The authentication names share TIBPLC_NS and differ only by local name. An element therefore
	 * matches exactly one of AUTHENTICATION, AUTHENTICATION_BY_JAAS, _BY_SAML, _BY_WEBIT or
	 * _BY_OAUTH.
	 */
	public static final javax.xml.namespace.QName AUTHENTICATION_BY_JAAS = new javax.xml.namespace.QName(TIBPLC_NS, "AuthenticationByJaas", TIBPLC_PREFIX);
	
	public static final javax.xml.namespace.QName AUTHENTICATION_BY_SAML = new javax.xml.namespace.QName(TIBPLC_NS, "AuthenticationBySaml", TIBPLC_PREFIX);
	
	public static final javax.xml.namespace.QName AUTHENTICATION_BY_WEBIT = new javax.xml.namespace.QName(TIBPLC_NS, "AuthenticationByWebIT", TIBPLC_PREFIX);
	
	public static final javax.xml.namespace.QName AUTHENTICATION_BY_OAUTH = new javax.xml.namespace.QName(TIBPLC_NS, "AuthenticationByOAuth", TIBPLC_PREFIX);

	/**
	 * Matches the CredentialMapping element in the action namespace, whatever prefix the document
	 * uses for it.
	 */
	public static final javax.xml.namespace.QName CREDENTIAL_MAPPING = new javax.xml.namespace.QName(TIBPLC_NS, "CredentialMapping", TIBPLC_PREFIX);

	// <tpa:Authorization/>
	public static final javax.xml.namespace.QName AUTHORIZATION = new javax.xml.namespace.QName(TIBPLC_NS, "Authorization", TIBPLC_PREFIX);

	// <tpa:WssProcessor/>
	public static final javax.xml.namespace.QName WSS_PROCESSOR = new javax.xml.namespace.QName(TIBPLC_NS, "WssProcessor", TIBPLC_PREFIX);
	
	// <tpa:Encryption/>
	public static final javax.xml.namespace.QName ENCRYPTION = new javax.xml.namespace.QName(TIBPLC_NS, "Encryption", TIBPLC_PREFIX);

	// <tpa:Signature/>
	public static final javax.xml.namespace.QName SIGNATURE = new javax.xml.namespace.QName(TIBPLC_NS, "Signature", TIBPLC_PREFIX);

	// <tpa:Timestamp/>
	public static final javax.xml.namespace.QName TIMESTAMP = new javax.xml.namespace.QName(TIBPLC_NS, "Timestamp", TIBPLC_PREFIX);

	// <tpa:VerifyDecryption/>
	public static final javax.xml.namespace.QName VERIFY_DECRYPTION = new javax.xml.namespace.QName(TIBPLC_NS, "VerifyDecryption", TIBPLC_PREFIX);

	// <tpa:VerifyTimestamp/>
	public static final javax.xml.namespace.QName VERIFY_TIMESTAMP = new javax.xml.namespace.QName(TIBPLC_NS, "VerifyTimestamp", TIBPLC_PREFIX);

	// <tpa:Logging/>
	public static final javax.xml.namespace.QName LOGGING = new javax.xml.namespace.QName(TIBPLC_NS, "Logging", TIBPLC_PREFIX);

	// <tpa:VerifyAuthentication/>
	public static final javax.xml.namespace.QName VERIFY_AUTHENTICATION = new javax.xml.namespace.QName(TIBPLC_NS, "VerifyAuthentication", TIBPLC_PREFIX);

	// <tpa:VerifySignature/>
	public static final javax.xml.namespace.QName VERIFY_SIGNATURE = new javax.xml.namespace.QName(TIBPLC_NS, "VerifySignature", TIBPLC_PREFIX);

	// <tpa:ExtractCredential/>
	public static final javax.xml.namespace.QName CREDENTIAL_EXTRACTOR = new javax.xml.namespace.QName(TIBPLC_NS, "ExtractCredential", TIBPLC_PREFIX);
}
