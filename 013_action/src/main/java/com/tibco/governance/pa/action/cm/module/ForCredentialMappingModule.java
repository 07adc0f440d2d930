/*
 * Selects one of several configured credential mappings for the current caller and applies it to
 * the outgoing request. setAssertion must run first. It parses the credential mapping policy into
 * a default mapping, optional authenticated and anonymous mappings that fall back to the default,
 * a table keyed by role name, and the password-hashing and nonce flags. mapCredential then
 * classifies the caller from the security context or subject held in the action context. It
 * prefers a role match over the authenticated mapping. Depending on the enforcement host, it
 * either stores username:password under the HTTP authorization key or inserts a WS-Security
 * UsernameToken into the SOAP envelope.
 */
package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.usercreds.IUserCredentialsProvider;
import com.tibco.governance.pa.action.cm.usercreds.UserCredentialsProviderFactory;
import com.tibco.governance.pa.action.cm.usercreds.UsernameTokenCredentialsProvider;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.AssertionUtils;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.FilteredCredential;
import com.tibco.tns.xsd.governance.policy.action.x2009.Mapping;
import com.tibco.tns.xsd.governance.policy.action.x2009.MappingForRole;

import java.util.HashMap;
import java.util.List;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.UsernameTokenDocument;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The class <code>ForCredentialMappingModule</code> maps credentials depending on the caller:
 * by role, for authenticated users, for anonymous users, or by default.
 * 
 */
public class ForCredentialMappingModule implements CredentialMappingModule {

	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.module.ForCredentialMappingModule");

	/**
	 * Held from setAssertion; mapCredential reads only the mappings derived from it, never this
	 * field.
	 */
	private CredentialMapping cmAssertion;	// Credential Mapping neethi assertion
	/**
	 * Same instance as cmDftCredentials unless the policy sets an authenticated-users element.
	 */
	private UserCredentialsMapping cmAuthnCredentials;	// User Credentials Mapping for authenticated users
	/**
	 * Same instance as cmDftCredentials unless the policy sets an anonymous-users element.
	 */
	private UserCredentialsMapping cmAnonCredentials;	// User Credentials Mapping for anonymous users
	private UserCredentialsMapping cmDftCredentials;	// Default User Credentials Mapping
	/**
	 * Created by setAssertion, so it is null until then, yet mapCredential looks it up for every
	 * authenticated caller.
	 */
	private HashMap<String, UserCredentialsMapping> cmRoleCredentials;	// Role based User Credentials Mapping
	/**
	 * True when the policy's UsernameToken has HashPassword set; it is used only for pipeline
	 * hosts.
	 */
	private boolean hashPassword;
	/**
	 * Overwritten in setAssertion with the value UsernameTokenCredentialsProvider derives from the
	 * policy's UsernameToken.
	 */
	private boolean addNonce = false;
	/**
	 * Kept so mapCredential can push it onto whichever mapping it selects, including role mappings
	 * that setActionConfiguration does not touch.
	 */
	private ActionConfiguration actionConfiguration;

	/**
	 * Processes the Credential Mapping Assertion
	 * 
	 */
	public boolean mapCredential(ActionContext actionContext) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
		// Determine the user type
		UserCredentialsMapping userCredentialsToMap = null;	// Used to hold the selected user credentials

		// A ready-made SecurityContext takes precedence. Only when it is absent is one built from
		// a raw Subject, and with neither the caller is treated as anonymous.
		SecurityContext securityContext = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
		if (securityContext == null) {
			Subject sub = (Subject)actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
			if (sub != null) {
				securityContext = new SecurityContext(sub);
			}
		}

		// A non-null subject with no principals and no public credentials also counts as
		// anonymous, so an empty Subject gets cmAnonCredentials.
		Subject subject = (securityContext==null ? null : securityContext.getSubject());

		// Check if we have an authenticated subject
		if ((subject == null) || (subject.getPrincipals().size() == 0 && subject.getPublicCredentials().size() == 0)) {
			if (logger.isDebugEnabled()) {
				logger.debug("Subject is null. Using credentials for anonymous users");
			}
			userCredentialsToMap = cmAnonCredentials;
		} else {
			// Starts from the authenticated mapping and is overridden by the first group
			// membership that has a role mapping. For example, memberships [sales, admin] with
			// role mappings for both select the sales mapping, because the loop breaks on the
			// first hit.
			userCredentialsToMap = cmAuthnCredentials;
			List<String> userGroupMemberships = AssertionUtils.getGroupMembershipsFromSubject(subject);
			if (logger.isDebugEnabled()) {
				logger.debug("Roles in Subject: " + userGroupMemberships);
			}

			for (String userGroupMembership : userGroupMemberships) {
				if (cmRoleCredentials.containsKey(userGroupMembership)) {
					userCredentialsToMap = cmRoleCredentials.get(userGroupMembership);
					break;
				}
			}

			// If no match on roles, we use the authenticated users mapping
		}

		// Can be null for an anonymous caller when setAssertion never stored a CredentialMapping;
		// then nothing is added.
		if (userCredentialsToMap != null) {
			if (actionConfiguration != null) {
				// Pushed on every call because the selected mapping may be a role mapping that
				// setActionConfiguration never configured.
				userCredentialsToMap.setActionConfiguration(actionConfiguration);
			}
			// A mapping built from an element with NoCredentials has no provider, so the request
			// passes on unchanged.
			if (!userCredentialsToMap.noCredentials) {
				QName enforcementHost = actionContext.getPolicyEnforcementHost();
				IUserCredentialsProvider usrCreds = userCredentialsToMap.userCredentials;
				if (ActionConstants.PEP_HTTP.equals(enforcementHost)) {
					// Stored as plain username:password text with no encoding applied here; user u
					// with password p gives "u:p".
					String credentials = usrCreds.getUsername() + ":" + usrCreds.getPassword();
					actionContext.addObject(HmacUtils.HTTP_AUTHORIZATION_HEADER, credentials);
				} else if (ActionConstants.PEP_PIPELINE.equals(enforcementHost)) {
					try {
						Document reqDoc = (Document)actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
						// Without an envelope there is nothing to carry the token. The
						// SecurityException thrown here is caught below and rethrown wrapped in an
						// ActionException.
						if (reqDoc == null) {
							com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException("No request message is found to add the username token.");
							logger.error(se.getLocalizedMessage(), se);
							throw se;
						}
						// hashPassword and addNonce come from setAssertion, so every pipeline
						// caller gets the same token style whichever mapping was selected.
						WssUsernameTokenHelper.addUsernameToken(reqDoc, usrCreds.getUsername(), usrCreds.getPassword(), hashPassword, addNonce);
						if (logger.isDebugEnabled()){
	                        XmlHelper.prettyPrintXML(logger, "ForCredentialMappingModule resulting document: \n", reqDoc);
	                    }
						// The modified envelope is stored back under the same key so later steps
						// see the added token.
						actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE, reqDoc);
					} catch (Exception e) {
						logger.error("An exception occurred when trying to add UsernameToken to SOAP message.", e);
						throw new ActionException(e);					
					}
				} else {
					// Other hosts are only logged; the request continues without credentials and
					// the method still returns true.
					logger.warn("Credential mapping (role based) action is not supported for enforcement host " + enforcementHost.toString());
				}
			}
		}

		return true;
	}

	/**
	 * @see com.tibco.governance.pa.action.cm.module.CredentialMappingModule#setAssertion
	 *      (org.apache.neethi.Assertion)
	 */
	public void setAssertion(Assertion assertion) {

		// Anything other than a CredentialMapping leaves every mapping as it was, possibly null.
		if (assertion instanceof CredentialMapping) {
			cmAssertion = (CredentialMapping)assertion;
			CredentialMappingDocument cmDoc = cmAssertion.getCredentialMappingDocument();
			if (logger.isDebugEnabled()) {
				logger.debug(cmDoc.xmlText());
			}

			CredentialMappingAssertion cmAssert = cmDoc.getCredentialMapping();
			// The default mapping is always built. Authenticated and anonymous reuse that same
			// object unless their elements are set, so configuring one shared instance affects all
			// of them.
			FilteredCredential forMapping = cmAssert.getFor();

			// Process Default Credential Mapping
			cmDftCredentials = processUserCredentialsMapping(forMapping.getDefault());

			// Process Authenticated Credential Mapping
			cmAuthnCredentials = cmDftCredentials;
			if (forMapping.isSetAuthenticatedUsers()) {
				cmAuthnCredentials = processUserCredentialsMapping(forMapping.getAuthenticatedUsers());
			}

			// Process Anonymous Credential Mapping
			cmAnonCredentials = cmDftCredentials;
			if (forMapping.isSetAnonymousUsers()) {
				cmAnonCredentials = processUserCredentialsMapping(forMapping.getAnonymousUsers());
			}

			// Process Roles Credential Mapping
			cmRoleCredentials = new HashMap<String, UserCredentialsMapping>();
			// The role table is rebuilt on each call. If two roles share a name, the later one
			// stays, because put overwrites.
			MappingForRole [] roleMappings = forMapping.getRoleArray();
			if (roleMappings.length > 0) {
				for (MappingForRole roleMapping : roleMappings) {
					cmRoleCredentials.put(roleMapping.getName(), processUserCredentialsMapping(roleMapping));
				}
			}

			// Signed supporting tokens are checked first, so a UsernameToken under
			// SupportingTokens is used only when SignedSupportingTokens is absent. With neither,
			// hashPassword is false.
			UsernameTokenDocument.UsernameToken usernameToken = null;
			if (cmAssert.isSetSignedSupportingTokens()) {
				SignedSupportingTokensDocument.SignedSupportingTokens sstks = cmAssert.getSignedSupportingTokens();
				usernameToken = SupportingTokenUtils.getUsernameToken(sstks);
			}
			else if (cmAssert.isSetSupportingTokens()) {
				SupportingTokensDocument.SupportingTokens stks = cmAssert.getSupportingTokens();
				usernameToken = SupportingTokenUtils.getUsernameToken(stks);
			}
			hashPassword =(usernameToken != null)? usernameToken.isSetHashPassword() : false;
			addNonce = UsernameTokenCredentialsProvider.getAddNonce(usernameToken);
		}
		else {
			logger.warn("Action assertion is not of type " + CredentialMapping.class.getName());
		}
	}

	/**
	 * Builds the user credentials mapping for one mapping element. Unless the
	 * element specifies no credentials, a credentials provider is created from it.
	 * 
	 */
	private UserCredentialsMapping processUserCredentialsMapping(Mapping userCredentialMapping) {
		// Starts as noCredentials true with no provider. Only an element without NoCredentials
		// gets a provider, which is built from that mapping element's own DOM node.
		UserCredentialsMapping usrCredMapping = new UserCredentialsMapping();
		if (!userCredentialMapping.isSetNoCredentials()) {
			usrCredMapping.noCredentials = false;
			Element usrTokenElem = (Element) userCredentialMapping.getDomNode();
			usrCredMapping.userCredentials = UserCredentialsProviderFactory.getProvider(usrTokenElem);
		}
		return usrCredMapping;
	}

	/** 
	 * User Credentials Mapping Structure
	 * 
	 */
	private class UserCredentialsMapping {

		/**
		 * True means the mapping adds nothing to the request; userCredentials then stays null.
		 */
		boolean noCredentials;	// No Credentials flag
		IUserCredentialsProvider userCredentials;	// The user credentials

		/**
		 * Class constructor
		 * 
		 */
		UserCredentialsMapping() {
			noCredentials = true;
			userCredentials = null;
		}

		/**
		 * Passes the action configuration to the credentials provider
		 * 
		 */
		void setActionConfiguration(ActionConfiguration configuration) {
			// Guarded because NoCredentials mappings hold no provider.
			if (userCredentials != null) {
				userCredentials.setActionConfiguration(configuration);
			}
		}
	}

	/**
	 * @see com.tibco.governance.pa.action.cm.module.CredentialMappingModule#setActionConfiguration
	 *      (com.tibco.governance.agent.action.ActionConfiguration)
	 */
	public void setActionConfiguration(ActionConfiguration actionConfiguration) {
		this.actionConfiguration = actionConfiguration;
		// Only the default, anonymous and authenticated providers are set here. When the latter
		// two fall back to the default, the same provider receives the configuration more than
		// once. Role providers get it from mapCredential instead.
		if (cmDftCredentials != null && cmDftCredentials.userCredentials != null) {
			cmDftCredentials.userCredentials.setActionConfiguration(actionConfiguration);
		}
		if (cmAnonCredentials != null && cmAnonCredentials.userCredentials != null) {
			cmAnonCredentials.userCredentials.setActionConfiguration(actionConfiguration);
		}
		if (cmAuthnCredentials != null && cmAuthnCredentials.userCredentials != null) {
			cmAuthnCredentials.userCredentials.setActionConfiguration(actionConfiguration);
		}
	}

}
