/*
 * Defines the QName type identifiers for shared resources; each is built from a local part alone,
 * so its namespace URI is empty.
 */
package com.tibco.governance.agent.action.sharedresource;

import javax.xml.namespace.QName;

public class SharedResourceConstants {
	public final static QName SHARED_RESOURCE_LDAP = new QName("ldap");
	public final static QName SHARED_RESOURCE_SSO_SIGNER = new QName("identity.subject");
	public final static QName SHARED_RESOURCE_SSO_VERIFIER = new QName("identity.trust");
	public final static QName SHARED_RESOURCE_WSS = new QName("wss");

	public final static QName SHARED_RESOURCE_MIP = new QName("mip");
	/**
	 * Under QName.equals this is equal to SHARED_RESOURCE_SSO_SIGNER, since both have an empty
	 * namespace and the same local part; SHARED_RESOURCE_TIP is likewise equal to
	 * SHARED_RESOURCE_SSO_VERIFIER.
	 */
	public final static QName SHARED_RESOURCE_SIP = new QName("identity.subject");
	public final static QName SHARED_RESOURCE_TIP = new QName("identity.trust");
	public final static QName SHARED_RESOURCE_PASSWORD = new QName("identity.password");
	public final static QName SHARED_RESOURCE_KERBEROS = new QName("kerberos");
	public final static QName SHARED_RESOURCE_SPENEGO = new QName("spenego");
	public final static QName SHARED_RESOURCE_SITEMINDER = new QName("siteminder");
	public final static QName SHARED_RESOURCE_CELM = new QName("celm");
}
