/*
 * Qualified names of shared resource types, each with an empty namespace and only a local part.
 */
package com.tibco.governance.agent.action.security;

import javax.xml.namespace.QName;

/**
 * Known shared resource types.
 * 
 */

public class SecurityResourceConstants {
  public static final QName SHARED_RESOURCE_LDAP = new QName("ldap");
  /**
   * SHARED_RESOURCE_SSO_SIGNER and SHARED_RESOURCE_SIP share the local name identity.subject, and
   * SSO_VERIFIER and TIP share identity.trust, so each pair compares equal under QName.equals.
   */
  public static final QName SHARED_RESOURCE_SSO_SIGNER = new QName("identity.subject");
  public static final QName SHARED_RESOURCE_SSO_VERIFIER = new QName("identity.trust");
  public static final QName SHARED_RESOURCE_WSS = new QName("wss");
  public static final QName SHARED_RESOURCE_MIP = new QName("mip");
  public static final QName SHARED_RESOURCE_SIP = new QName("identity.subject");
  public static final QName SHARED_RESOURCE_TIP = new QName("identity.trust");
  public static final QName SHARED_RESOURCE_PASSWORD = new QName("identity.password");
  public static final QName SHARED_RESOURCE_KERBEROS = new QName("kerberos");
  public static final QName SHARED_RESOURCE_SPENEGO = new QName("spenego");
  public static final QName SHARED_RESOURCE_SITEMINDER = new QName("siteminder");

}
