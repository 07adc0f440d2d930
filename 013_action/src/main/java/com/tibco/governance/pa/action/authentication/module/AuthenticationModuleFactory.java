/*
 * Builds an AuthenticationModule, either for a policy authentication assertion or for a named
 * security provider configuration. The static path unwraps the assertion document and tests its
 * token elements in a fixed order: SAML SSO, web SSO, SAML, HMAC, OAuth, component extension login
 * module, supporting tokens, then security token. It constructs the first module that matches,
 * falls back to LDAP in some cases, and hands the assertion to the chosen module through
 * setAssertion. The instance method instead maps an exact provider name to a module. LDAP,
 * Kerberos, SiteMinder and component extension modules are given a shared resource manager when
 * they are built.
 */
package com.tibco.governance.pa.action.authentication.module;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.security.SecurityProviderConfiguration;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.trinity.AuthenticationByHmacModule;
import com.tibco.governance.pa.action.authentication.trinity.AuthenticationByOAuthModule;
import com.tibco.governance.pa.action.authentication.trinity.AuthenticationBySsoModule;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByCelm;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByKerberos;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByLdap;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationBySaml;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationBySiteMinder;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByExtension;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJaasDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenAssertion;

import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SamlTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.slf4j.Logger;

/**
 * Holds no instance state; only loockupAuthenticationModule needs an instance, and every other
 * method is static.
 */
public class AuthenticationModuleFactory {
	
	/**
	 * Logs under the fixed category string given here rather than one derived from the class, so
	 * log configuration has to name that exact string.
	 */
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.module.AuthenticationModuleFactory");
	
	/**
	 * Public entry for a plain Authentication assertion: selection is delegated to
	 * locateAuthenticationModule, and a null result becomes a SecurityException whose message
	 * carries the assertion's XML text. A non-null result already has the assertion set on it.
	 */
	public static AuthenticationModule getAuthenticationModule(Authentication assertion) 
		throws com.tibco.governance.agent.action.security.SecurityException {
		
		AuthenticationModule authenticationModule = locateAuthenticationModule(assertion);
		if (authenticationModule == null) {
			throw new com.tibco.governance.agent.action.security.SecurityException("Unsupported authentication assertion: " + 
					((AuthenticationDocument)assertion.getAssertion()).xmlText());
		}	
		return authenticationModule;
	}
	
	/**
	 * support trinity authentication module 
	 */
	public AuthenticationModule loockupAuthenticationModule(SecurityProviderConfiguration securityResourceConfiguration) {
		
		// Stays null, and is returned as null, when the provider name matches none of the names
		// tested below, so callers must handle a null module.
		AuthenticationModule authenticationModule = null;
		ISharedResourceManager srm = null;
		ActionConfiguration actionConfiguration = securityResourceConfiguration.getActionConfiguration();
		// The configuration's own shared resource manager is used when present; otherwise,
		// including when getActionConfiguration returns null, the process-wide
		// SharedResourceManager instance is used.
		if (actionConfiguration != null && actionConfiguration.getSharedResourceManager() != null) {
			//use the shared resource manager of the action configuration
			srm = securityResourceConfiguration.getActionConfiguration().getSharedResourceManager(); 
		} else {
			//get the system defined shared resource manager 
			srm = SharedResourceManager.getInstance();		
		} 
		
		
		// Provider names are compared with equals on exact strings, so a differently cased name
		// such as ldapauthenticationprovider matches nothing and the method returns null.
		if ("LdapAuthenticationProvider".equals(securityResourceConfiguration.getProviderName())) {
			TrinityAuthenticationByLdap _TrinityAuthenticationByLdap = new TrinityAuthenticationByLdap(srm);
			// Each branch hands the provider configuration to the new module straight after
			// construction, before the module is returned.
			_TrinityAuthenticationByLdap.setResourceConfiguration(securityResourceConfiguration);
			authenticationModule = _TrinityAuthenticationByLdap;
		} else if ("ComponentExtensionLoginModule".equals(securityResourceConfiguration.getProviderName())) {
			//FIXME: do something here for the trinity CELM provider
			TrinityAuthenticationByLdap _TrinityAuthenticationByLdap = new TrinityAuthenticationByLdap(srm);
			_TrinityAuthenticationByLdap.setResourceConfiguration(securityResourceConfiguration);
			authenticationModule = _TrinityAuthenticationByLdap;
		} else if ("KerberosIdentityProvider".equals(securityResourceConfiguration.getProviderName())) {
			TrinityAuthenticationByKerberos _TrinityAuthenticationByKerberos = new TrinityAuthenticationByKerberos(srm);
			_TrinityAuthenticationByKerberos.setResourceConfiguration(securityResourceConfiguration);
			authenticationModule = _TrinityAuthenticationByKerberos;
		} else if ("SiteminderIdentityProvider".equals(securityResourceConfiguration.getProviderName())) {
			TrinityAuthenticationBySiteMinder _TrinityAuthenticationBySiteMinder = new TrinityAuthenticationBySiteMinder(srm);
			_TrinityAuthenticationBySiteMinder.setResourceConfiguration(securityResourceConfiguration);
			authenticationModule = _TrinityAuthenticationBySiteMinder;
		}
		
    	// Modules that also implement SecurityProvider receive the action configuration, which may
    	// itself be null; a null module skips this step.
    	if (authenticationModule != null && authenticationModule instanceof SecurityProvider) {
    		((SecurityProvider)authenticationModule).setActionConfiguration(securityResourceConfiguration.getActionConfiguration());
    	}
		
		return authenticationModule;
	}
	
	/**
	 * Never throws: any exception during unwrapping or selection is logged and null is returned.
	 * Null is also returned when a supporting tokens element names no known token.
	 */
	private static AuthenticationModule locateAuthenticationModule(Authentication assertion) {
		AuthenticationModule authenticationModule = null;
		Object o = null;
		try {
			// The assertion document is first read as an AuthenticationByJaasDocument; if that
			// cast or read throws, it is read as an AuthenticationDocument instead. Either way the
			// unwrapped object is used below as an AuthenticationAssertion, and a failed second
			// cast lands in the outer catch.
			try {
				AuthenticationByJaasDocument authenticationByJaasDocument =
					(AuthenticationByJaasDocument)assertion.getAssertion();
				o = authenticationByJaasDocument.getAuthenticationByJaas();
			} catch (Exception e) {
				AuthenticationDocument authenticationDocument = (AuthenticationDocument)assertion.getAssertion();
				o = authenticationDocument.getAuthentication();
			}
			SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
			// The first test that holds decides the module. For example, an assertion that
			// satisfies both isWebSSO and isHmac gets AuthenticationBySsoModule, provided
			// isSamlSSO is false.
			if (isSamlSSO((AuthenticationAssertion)o)) {
				authenticationModule = new TrinityAuthenticationBySaml();
			} else if (isWebSSO((AuthenticationAssertion)o)) {
				authenticationModule = new AuthenticationBySsoModule();
			} else if (isSaml((AuthenticationAssertion)o)) {
				authenticationModule = new TrinityAuthenticationBySaml();
			} else if (isHmac((AuthenticationAssertion)o)) {
				authenticationModule = new AuthenticationByHmacModule();
			} else if (isOAuth((AuthenticationAssertion)o)) {
				authenticationModule = new AuthenticationByOAuthModule();
			} else {
				// A component extension login module is found by its resource instance name in the
				// shared resource manager and cast to IComponentLoginModule; if that cast fails,
				// control reaches the outer catch.
				AuthenticationByExtension cem = 
					((AuthenticationAssertion)o).getComponentExtensionLoginModule();
				if (cem != null) {
					String ri = cem.getResourceInstance();
					authenticationModule = 
						new TrinityAuthenticationByCelm(sharedResourceManager,
							(IComponentLoginModule) sharedResourceManager.get(ri));
						
				} else {
					// Supporting tokens take precedence over a security token. If supporting
					// tokens are present but match no known token, the module stays null and no
					// LDAP default is applied.
					SupportingTokensDocument.SupportingTokens supportingTokenList = 
					      ((AuthenticationAssertion)o).getSupportingTokens();
			    	if (supportingTokenList != null) {
			    		authenticationModule = getAuthenticationModule(supportingTokenList);
			    	} else {
			    		SecurityTokenAssertion securityToken = 
			    			((AuthenticationAssertion)o).getSecurityToken();
			    		if (securityToken != null) {
			    			authenticationModule = getAuthenticationModule(securityToken);
			    		} 	else if (authenticationModule == null) {
							LocalizedMessage msg = new LocalizedMessage(
									PolicyActionsMessageBundle.OGS_PA_WARN_DEFAULT_TO_LDAP_LOGIN);
							logger.warn(msg.getLocalizedMessage());
							authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
			    		}
			    	}
				}
			}
		} catch (Exception e) {
			logger.error("Failed to create an authentication module.", e);
		}
		
		// The assertion is set only when a module was found; otherwise the unwrapped object is
		// logged, and it is still null if neither document read succeeded.
		if (authenticationModule != null) {
			authenticationModule.setAssertion(assertion);
		} else {
			logger.error("Authentication module not found for: " + o);
		}
	
		return authenticationModule;
	}
	
	/**
	 * Builds a module for a JAAS assertion and never returns null. It tries the component
	 * extension login module, then supporting tokens, then a security token, then the full
	 * selection in locateAuthenticationModule, and finally the LDAP default. The cast and read of
	 * the JAAS document at the start are not inside a try, so an exception there reaches the
	 * caller.
	 */
	public static AuthenticationModule setupAuthenticationModule(AuthenticationByJAAS assertion) 
		throws com.tibco.governance.agent.action.security.SecurityException {
		
		AuthenticationByJAAS aByIMS = assertion;
		AuthenticationByJaasDocument authenticationDocument =	
			(AuthenticationByJaasDocument)aByIMS.getAssertion();
		com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJAAS authenticationAssertion = 
			authenticationDocument.getAuthenticationByJaas();
   	    AuthenticationModule authenticationModule = null;
   	    AuthenticationByExtension cem = authenticationAssertion.getComponentExtensionLoginModule();
   	    // A component extension login module skips token inspection entirely; the
   	    // IComponentLoginModule is fetched by resource instance name from the process-wide shared
   	    // resource manager.
   	    if (cem != null) {
   			String ri = cem.getResourceInstance();
   			SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
   			authenticationModule = new TrinityAuthenticationByCelm(
   					sharedResourceManager, (IComponentLoginModule) sharedResourceManager.get(ri));
   	    } else {
   	        // Failures while inspecting tokens are logged and leave the module null, which sends
   	        // control to the fallbacks below.
   	        try {
				SupportingTokensDocument.SupportingTokens supportingTokenList = authenticationAssertion.getSupportingTokens();
				if (supportingTokenList != null) {
					authenticationModule = getAuthenticationModule(supportingTokenList);
				} else {
					SecurityTokenAssertion securityToken = authenticationAssertion.getSecurityToken();
					if (securityToken != null) {
						authenticationModule = getAuthenticationModule(securityToken);
					}				
				}
   	        } catch (Exception e) {
   	        	logger.error("Failed to create an authentication module.", e);
   	        }
   	    }
		// Passing the JAAS assertion to locateAuthenticationModule re-runs the full selection,
		// including the SAML, SSO, HMAC and OAuth tests this method skips. The LDAP default is
		// used only when that call also returns null.
		if (authenticationModule == null) {
   	    	authenticationModule = locateAuthenticationModule(assertion);
   	    	if (authenticationModule == null) {
   	    		authenticationModule = getDefaultAuthenticationModule();
   	    	}
		}
   	    // authenticationModule cannot be null here because the default always constructs a module.
   	    // The assertion is set again even when locateAuthenticationModule already set it.
   	    authenticationModule.setAssertion(assertion);
		return authenticationModule;
	}
	
	/**
	 * Logs the default-to-LDAP warning on every call and returns a new LDAP module bound to the
	 * process-wide shared resource manager.
	 */
	private static AuthenticationModule getDefaultAuthenticationModule() {
		LocalizedMessage msg = new LocalizedMessage(
				PolicyActionsMessageBundle.OGS_PA_WARN_DEFAULT_TO_LDAP_LOGIN);
		logger.warn(msg.getLocalizedMessage());
		SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
		return new TrinityAuthenticationByLdap(sharedResourceManager);
	}
	
	/**
	 * Maps a supporting tokens element to a module and returns null when no tested token is
	 * present. The element's own isSet accessors are consulted before the SupportingTokenUtils
	 * checks. Within each group, username or HTTP tokens win over SPNEGO, which wins over
	 * SiteMinder; for example, a list holding both a username token and a SPNEGO token yields the
	 * LDAP module.
	 */
	private static AuthenticationModule getAuthenticationModule(
    		SupportingTokensDocument.SupportingTokens supportingTokenList) 
    	throws com.tibco.governance.agent.action.security.SecurityException {
    	
    	SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
    	
       	AuthenticationModule authenticationModule = null;
       	if (supportingTokenList.isSetUsernameToken() ||
       			supportingTokenList.isSetHttpBasicAuthentication()) {
       		authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (supportingTokenList.isSetSpnegoContextToken()) {
           	authenticationModule = new TrinityAuthenticationByKerberos(sharedResourceManager);
       	} else if (supportingTokenList.isSetSiteminderToken()) {
           	authenticationModule = new TrinityAuthenticationBySiteMinder(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetUsernameToken(supportingTokenList)) {
           	authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetHttpToken(supportingTokenList)) {
           	authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetSpnegoContextToken(supportingTokenList)) {
           	authenticationModule = new TrinityAuthenticationByKerberos(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetSiteminderToken(supportingTokenList)) {
           	authenticationModule = new TrinityAuthenticationBySiteMinder(sharedResourceManager);
       	}
       	return authenticationModule;
    }
    
    /**
     * Applies the same precedence to a single security token assertion. Username, HTTP basic and
     * HTTP tokens map to LDAP, SPNEGO to Kerberos and SiteMinder to SiteMinder; anything else
     * gives null.
     */
    private static AuthenticationModule getAuthenticationModule(
    		SecurityTokenAssertion securityToken) 
    	throws com.tibco.governance.agent.action.security.SecurityException {   	
    	SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
    	
    	AuthenticationModule authenticationModule = null;
       	if (securityToken.isSetUsernameToken() ||
       			securityToken.isSetHttpBasicAuthentication()) {
       		authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (securityToken.isSetSpnegoContextToken()) {
           	authenticationModule = new TrinityAuthenticationByKerberos(sharedResourceManager);
       	} else if (securityToken.isSetSiteminderToken()) {
           	authenticationModule = new TrinityAuthenticationBySiteMinder(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetUsernameToken(securityToken)) {
           	authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetHttpToken(securityToken)) {
           	authenticationModule = new TrinityAuthenticationByLdap(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetSpnegoContextToken(securityToken)) {
           	authenticationModule = new TrinityAuthenticationByKerberos(sharedResourceManager);
       	} else if (SupportingTokenUtils.isSetSiteminderToken(securityToken)) {
           	authenticationModule = new TrinityAuthenticationBySiteMinder(sharedResourceManager);
       	}
       	return authenticationModule;
    }

	/**
	 * Returns true when a signed-supporting or supporting tokens element carries a SAML token that
	 * names no version, and no shared resource login module names a resource instance or
	 * resource instance property. An element without a SamlToken (an HMAC token, say) is not SAML
	 * SSO. If a versioned SAML token is present, this element alone never makes the result true.
	 */
	private static boolean isSamlSSO(AuthenticationAssertion authenticationAssertion) {
		// The signed supporting tokens element is checked before the plain one, and either element
		// can return true on its own.
		SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = 
			authenticationAssertion.getSignedSupportingTokens();
		if (signedSupportingTokens != null) {
			SamlTokenDocument.SamlToken samlToken = signedSupportingTokens.getSamlToken();
			// A missing token, or one that names a SAML version, moves on to the next element. For
			// example, a SamlToken whose WssSamlV20Token11 child is set makes hasSamlToken true,
			// so this element contributes nothing.
			if (samlToken == null || hasSamlToken(samlToken)) {
				// all set, do nothing
			} else {
				// With an unversioned token, SSO applies when there is no shared resource login
				// module, or when that module sets neither a resource instance nor a resource
				// instance property. Setting either one means this element does not return true.
				if (authenticationAssertion.getSharedResourceLoginModule() == null) {
					return true;	
				} else if (!authenticationAssertion
						.getSharedResourceLoginModule().isSetResourceInstance() 
						&& !authenticationAssertion
						.getSharedResourceLoginModule().isSetResourceInstanceProperty()) {
					return true;						
				}
			}
		}
		SupportingTokensDocument.SupportingTokens supportingTokens = 
			authenticationAssertion.getSupportingTokens();
		if (supportingTokens != null) {
			SamlTokenDocument.SamlToken samlToken = supportingTokens.getSamlToken();
			if (samlToken == null || hasSamlToken(samlToken)) {
				// all set, do nothing
			} else {
				if (authenticationAssertion.getSharedResourceLoginModule() == null) {
					return true;	
				} else if (!authenticationAssertion
						.getSharedResourceLoginModule().isSetResourceInstance()
						&& !authenticationAssertion
						.getSharedResourceLoginModule().isSetResourceInstanceProperty()) {
					return true;						
				}
			}
		}
		return false;
	}

	/**
	 * Returns true when SupportingTokenUtils reports an SSO token in the plain supporting tokens
	 * element or, failing that, in the signed one; an assertion with neither element returns
	 * false.
	 */
	private static boolean isWebSSO(
			AuthenticationAssertion authenticationAssertion) {
		SupportingTokensDocument.SupportingTokens supportingTokens = 
			authenticationAssertion.getSupportingTokens();
		if (supportingTokens != null) {
			if (SupportingTokenUtils.isSetSsoToken(supportingTokens)) {
				return true;
			}
		}
		SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = 
			authenticationAssertion.getSignedSupportingTokens();
		if (signedSupportingTokens != null) {
			if (SupportingTokenUtils.isSetSsoToken(signedSupportingTokens)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Verify if the security tokens contain a SAML token
	 * 
	 * @param authenticationAssertion the policy assertion
	 * @return true if a SAML token is provided. Otherwise, return false.
	 */
	private static boolean isSaml(
			AuthenticationAssertion authenticationAssertion) 
	{
		// lookup saml token in supporting token element.
		SupportingTokensDocument.SupportingTokens supportingTokens = 
			authenticationAssertion.getSupportingTokens();

		// The null check guards the helper call, so an assertion without this element moves
		// straight on to the signed element.
		if (supportingTokens != null && SupportingTokenUtils.isSetSamlToken(supportingTokens)) {
		    return true;
		}
		
		// lookup saml token in the signed supporting token element.
		SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = 
			authenticationAssertion.getSignedSupportingTokens();

		if (signedSupportingTokens != null && SupportingTokenUtils.isSetSamlToken(signedSupportingTokens)) {
		    return true;
		}
		
		return false;
	}
	
	/**
	 * Verify if the security tokens contain HMAC 
	 * 
	 * @param authenticationAssertion the policy assertion
	 * @return true if HMAC token is specified. Otherwise, return false.
	 */	
	private static boolean isHmac(AuthenticationAssertion authenticationAssertion) {
		// lookup hmac token in supporting token element.
		SupportingTokensDocument.SupportingTokens supportingTokens = 
			authenticationAssertion.getSupportingTokens();

		if (supportingTokens != null && SupportingTokenUtils.isSetHmacToken(supportingTokens)) {
		    return true;
		}
		
		// lookup hmac token in the signed supporting token element.
		SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = 
			authenticationAssertion.getSignedSupportingTokens();

		if (signedSupportingTokens != null && SupportingTokenUtils.isSetHmacToken(signedSupportingTokens)) {
			return true;
		}		

		return false;
	}
	
	/**
	 * Unlike isSaml and isHmac, this also accepts an OAuth token held outside any token element.
	 * The places are checked in order, and the first hit returns true.
	 */
	private static boolean isOAuth(AuthenticationAssertion authenticationAssertion) {
		// OAuth token set directly on the assertion.
		if (authenticationAssertion.isSetOAuthToken()) {
			return true;
		}
		
		// lookup oauth token in supporting token element.
		SupportingTokensDocument.SupportingTokens supportingTokens = 
			authenticationAssertion.getSupportingTokens();

		if (supportingTokens != null && SupportingTokenUtils.isSetOAuthToken(supportingTokens)) {
		    return true;
		}
		
		// lookup oauth token in the signed supporting token element.
		SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = 
			authenticationAssertion.getSignedSupportingTokens();

		if (signedSupportingTokens != null && SupportingTokenUtils.isSetOAuthToken(signedSupportingTokens)) {
			return true;
		}		
		
		return false;		
	}
	
	/**
	 * Tells whether a SamlToken names a SAML version through any of three version-specific
	 * children. A null input and a token with none of these children both return false, but
	 * isSamlSSO treats a result of false as an unversioned token only when the token itself is
	 * non-null.
	 */
	private static boolean hasSamlToken(SamlTokenDocument.SamlToken samlToken) {
		if (samlToken == null) {
			return false;
		} else {
			if (samlToken.getWssSamlV11Token10() != null) {
				return true;
			} else if (samlToken.getWssSamlV11Token11() != null) {
				return true;
			} else if (samlToken.getWssSamlV20Token11() != null) {
				return true;
			}
		}
		return false;
	}
}
