/*
 * Enumerates five authentication mechanism names, with no data attached.
 */
package com.tibco.governance.agent.action.security;

/**
 * Known authentication mechanisms.
 * 
 */
public enum AuthenticationMechanism {
  LdapAsp,
  KerberosAsp,
  SiteminderAsp,
  NtlmAsp, OAuthAsp
}
