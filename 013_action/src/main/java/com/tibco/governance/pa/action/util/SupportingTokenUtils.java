/*
 * Answers whether a security-policy element carries a given kind of authentication token
 * (username, SAML, Kerberos, X.509 and others), and fetches that token. Each token kind has one
 * stateless TokenHelper singleton that maps the generic isSet/getToken calls onto that kind's
 * typed accessors. The public isSet, has and get methods each pass their argument and the matching
 * helper to one of the private isTokenSet or public getToken overloads. Those overloads look at
 * the element itself, then at its ExactlyOne, All and Any option groups through the typed
 * accessors. For SupportingTokens and SignedSupportingTokens they also parse the raw DOM children
 * of those groups when the typed accessor returned nothing.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenOptions;
import com.tibco.tns.xsd.governance.policy.action.x2009.SsoAssertion;

import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.HttpsTokenDocument.HttpsToken;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.KerberosTokenDocument.KerberosToken;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SamlTokenDocument.SamlToken;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument.SignedSupportingTokens;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument.SupportingTokens;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.UsernameTokenDocument.UsernameToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Util class for Supporting Token
 */
public class SupportingTokenUtils {
	
	/**
	 * Used only to record, at trace level, option-group children that fail to parse as
	 * SecurityTokenAssertion, so such failures are silent at normal log levels.
	 */
	private static Logger logger = LoggerFactory.getLogger(SupportingTokenUtils.class);
	
	/**
	 * Basic Auth
	 */
	public static boolean isSetHttpToken(SecurityTokenAssertion supportingTokens) {
		// Each public isSet overload just picks the isTokenSet overload for its argument's static
		// type and passes the shared helper for one token kind. The search depth therefore depends
		// on the argument type: a SecurityTokenAssertion is checked only through typed accessors,
		// while the two supporting-token types also get the DOM fallback.
		return isTokenSet(supportingTokens, basicHttpTokenHelper);
	}
	
	/**
	 * Resolves to the SupportingTokens overload of isTokenSet, which also scans the All,
	 * ExactlyOne and Any children in the DOM.
	 */
	public static boolean isSetHttpToken(SupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, basicHttpTokenHelper);
	}
	
	/**
	 * Username
	 */
	public static boolean isSetUsernameToken(SecurityTokenAssertion supportingTokens) {
		return isTokenSet(supportingTokens, usernameTokenHelper);
	}
	
	public static boolean isSetUsernameToken(SupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, usernameTokenHelper);
	}
	
	/**
	 * SignedSupportingTokens goes through its own isTokenSet overload, whose DOM fallback reads
	 * All and ExactlyOne children but not Any.
	 */
	public static boolean isSetUsernameToken(SignedSupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, usernameTokenHelper);
	}
	
	/**
	 * SAML
	 */
	public static boolean isSetSamlToken(SupportingTokens supportingTokens) {
		// Only the two supporting-token containers can be searched for SAML here; getSamlToken and
		// hasSamlToken reuse the same helper.
		return isTokenSet(supportingTokens, samlTokenHelper);
	}
	
	public static boolean isSetSamlToken(SignedSupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, samlTokenHelper);
	}
	
	/**
	 * SPNEGO
	 */
	public static boolean isSetSpnegoContextToken(SecurityTokenAssertion supportingTokens){
		return isTokenSet(supportingTokens, spnegoTokenHelper);
	}
	
	public static boolean isSetSpnegoContextToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, spnegoTokenHelper);
	}
	
	public static boolean isSetSpnegoContextToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, spnegoTokenHelper);
	}
	
	/**
	 * Kerberos
	 */
	public static boolean isSetKerberosToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, kerberosTokenHelper);
	}
	
	public static boolean isSetKerberosToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, kerberosTokenHelper);
	}
	
	

	/**
	 * Siteminder
	 */
	public static boolean isSetSiteminderToken(SecurityTokenAssertion supportingTokens){
		// A null argument yields false rather than an exception, as in every isTokenSet overload.
		return isTokenSet(supportingTokens, siteminderTokenHelper);
	}
	
	public static boolean isSetSiteminderToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, siteminderTokenHelper);
	}
	
	public static boolean isSetSiteminderToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, siteminderTokenHelper);
	}
	
	
	
	/**
	 * OAuth
	 */
	public static boolean isSetOAuthToken(SecurityTokenAssertion supportingTokens){
		return isTokenSet(supportingTokens, oauthTokenHelper);
	}
	
	public static boolean isSetOAuthToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, oauthTokenHelper);
	}
	
	public static boolean isSetOAuthToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, oauthTokenHelper);
	}
	
	
	
	/**
	 * HMAC
	 */
	public static boolean isSetHmacToken(SecurityTokenAssertion supportingTokens){
		return isTokenSet(supportingTokens, hmacTokenHelper);
	}
	
	public static boolean isSetHmacToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, hmacTokenHelper);
	}
	
	public static boolean isSetHmacToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, hmacTokenHelper);
	}
	
	/**
	 * Bearer
	 */
	public static boolean isSetBearerToken(SecurityTokenAssertion supportingTokens){
		return isTokenSet(supportingTokens, bearerTokenHelper);
	}
	
	public static boolean isSetBearerToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, bearerTokenHelper);
	}
	
	public static boolean isSetBearerToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, bearerTokenHelper);
	}
	
	/**
	 * SSO
	 */
	public static boolean isSetSsoToken(SecurityTokenAssertion supportingTokens){
		return isTokenSet(supportingTokens, ssoTokenHelper);
	}
	
	public static boolean isSetSsoToken(SupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, ssoTokenHelper);
	}
	
	public static boolean isSetSsoToken(SignedSupportingTokens supportingTokens){
		return isTokenSet(supportingTokens, ssoTokenHelper);
	}
	
	public static boolean isVerifySignature(SupportingTokens supportingTokens) {
		// The result is exactly the X.509 presence check, so any change to how X.509 tokens are
		// located also changes this answer.
		return isSetX509Token(supportingTokens);
	}
	
	public static boolean isVerifySignature(SignedSupportingTokens supportingTokens) {
		return isSetX509Token(supportingTokens);
	}
	
	public static boolean isSetX509Token(SupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, x509TokenHelper);
	}
	
	public static boolean isSetX509Token(SignedSupportingTokens supportingTokens) {
		return isTokenSet(supportingTokens, x509TokenHelper);
	}
	
	public static boolean hasSamlToken(SignedSupportingTokens supportingTokens) {
		// Checking presence first keeps a null SamlToken away from the private overload, which
		// dereferences its argument without a null test. isTokenSet and getToken consult the same
		// sources, only in a different order.
		if (!isTokenSet(supportingTokens, samlTokenHelper)) return false;
		
		SamlToken samlToken = getSamlToken(supportingTokens);
		// A SAML token element counts only when one of its version-specific children is present,
		// so this can be false even though isSetSamlToken is true.
		return hasSamlToken(samlToken);
	}
	
	public static boolean hasSamlToken(SupportingTokens supportingTokens) {
		if (!isTokenSet(supportingTokens, samlTokenHelper)) return false;
		
		SamlToken samlToken = getSamlToken(supportingTokens);
		return hasSamlToken(samlToken);
	}
	
	
	
	public static UsernameToken getUsernameToken(SecurityTokenAssertion supportingTokens) {
		// The cast accepts null, so when no username token is found anywhere this returns null
		// instead of throwing.
		return (UsernameToken) getToken(supportingTokens, usernameTokenHelper);
	}
	
	public static UsernameToken getUsernameToken(SupportingTokens supportingTokens) {
		return (UsernameToken) getToken(supportingTokens, usernameTokenHelper);
	}
	
	public static UsernameToken getUsernameToken(SignedSupportingTokens supportingTokens) {
		return (UsernameToken) getToken(supportingTokens, usernameTokenHelper);
	}
	
	
	/**
	 * Search order is the element itself, then the typed ExactlyOne, All and Any groups, then
	 * parsed DOM children. The first SSO token found wins.
	 */
	public static SsoAssertion getSsoToken(SupportingTokens supportingTokens){
		return (SsoAssertion) getToken(supportingTokens, ssoTokenHelper);
	}
	
	public static SsoAssertion getSsoToken(SignedSupportingTokens supportingTokens){
		return (SsoAssertion) getToken(supportingTokens, ssoTokenHelper);
	}
	
	
	public static SamlToken getSamlToken(SupportingTokens supportingTokens){
		return (SamlToken) getToken(supportingTokens, samlTokenHelper);
	}
	
	public static SamlToken getSamlToken(SignedSupportingTokens supportingTokens){
		return (SamlToken) getToken(supportingTokens, samlTokenHelper);
	}
	
	/**
	 * Only the SignedSupportingTokens form exists; a Kerberos token under an Any group is found
	 * only through the typed getAny accessor.
	 */
	public static KerberosToken getKerberosToken(SignedSupportingTokens supportingTokens) {
		return (KerberosToken)getToken(supportingTokens, kerberosTokenHelper);
	}
	
	/**
	 * Uses httpsTokenHelper, which no public isSet method uses, so callers test the result for
	 * null instead of asking first.
	 */
	public static HttpsToken getHttpsToken(SignedSupportingTokens supportingTokens) {
		return (HttpsToken)getToken(supportingTokens, httpsTokenHelper);
	}
	
	
	public static HmacAssertion getHmacToken(SupportingTokens supportingTokens){
		return (HmacAssertion) getToken(supportingTokens, hmacTokenHelper);
	}
	
	public static HmacAssertion getHmacToken(SignedSupportingTokens supportingTokens){
		return (HmacAssertion) getToken(supportingTokens, hmacTokenHelper);
	}
	
	/**
	 * Returns true as soon as any of the three version-specific child accessors is non-null,
	 * checked in the order shown. A SamlToken with none of them set gives false.
	 */
	private static boolean hasSamlToken(SamlToken samlToken) {
		if (samlToken.getWssSamlV11Token10() != null) return true;
		if (samlToken.getWssSamlV11Token11() != null) return true;
		if (samlToken.getWssSamlV20Token11() != null) return true;
		
		return false;
	}
	
	
	/**
	 * A non-null typed getAll result means the group is already covered by the typed checks in
	 * isTokenSet and getToken, so this returns null. Only when the typed accessor yields nothing
	 * does it scan the underlying DOM node for All children. This lets tokens under such an
	 * element still be found.
	 */
	public static SecurityTokenAssertion[] getAll(SupportingTokens supportingTokens) {
		if (supportingTokens.getAll() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "All");
	}
	
	/**
	 * Same rule as getAll: it reads the DOM only when the typed ExactlyOne accessor returned null,
	 * and otherwise returns null.
	 */
	public static SecurityTokenAssertion[] getExactlyOne(SupportingTokens supportingTokens) {
		if (supportingTokens.getExactlyOne() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "ExactlyOne");
	}
	
	/**
	 * Same rule for Any children. Its result feeds the last fallback step in the SupportingTokens
	 * overloads of isTokenSet and getToken.
	 */
	public static SecurityTokenAssertion[] getAny(SupportingTokens supportingTokens) {
		if (supportingTokens.getAny() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "Any");
	}
	
	
	/**
	 * Mirrors the SupportingTokens version for the signed container. The null result for a bound
	 * group is what makes the typed and DOM searches not repeat each other.
	 */
	public static SecurityTokenAssertion[] getAll(SignedSupportingTokens supportingTokens) {
		if (supportingTokens.getAll() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "All");
	}
	
	public static SecurityTokenAssertion[] getExactlyOne(SignedSupportingTokens supportingTokens) {
		if (supportingTokens.getExactlyOne() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "ExactlyOne");
	}
	
	/**
	 * No method in this class calls this overload; both SignedSupportingTokens search overloads
	 * stop after the All and ExactlyOne DOM fallbacks.
	 */
	public static SecurityTokenAssertion[] getAny(SignedSupportingTokens supportingTokens) {
		if (supportingTokens.getAny() != null) {
			return null;
		}
		Node node = supportingTokens.getDomNode();
		return getSecurityToken(node, "Any");
	}
	
	/**
	 * Collects every parsable element child of every direct child of node whose name ends with
	 * elemenentName, in document order. For example, if node has a wsp:All child holding a
	 * UsernameToken and an X509Token, this returns two assertions in that order.
	 */
	private static SecurityTokenAssertion[] getSecurityToken(Node node, String elemenentName) {
		ArrayList<SecurityTokenAssertion> securityTokens = new ArrayList<SecurityTokenAssertion>();
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node tokenNode = nodeList.item(i);
			String nodeName = tokenNode.getNodeName();
			// Matching on the name suffix accepts any namespace prefix, so both "All" and
			// "wsp:All" select the group.
			if (nodeName.endsWith(elemenentName)) {
				NodeList securityTokenList = tokenNode.getChildNodes();
				for (int j = 0; j < securityTokenList.getLength();j++) {
					Node securityToken = securityTokenList.item(j);
					String nodeText = securityToken.getNodeName().trim();
					// Whitespace between child elements appears as "#text" nodes; skipping them
					// avoids a parse attempt on every indentation run.
					if (!"#text".equals(nodeText)){
						try {
							// Each child element is parsed on its own into a
							// SecurityTokenAssertion, so the helper's
							// isSet(SecurityTokenAssertion) and getToken(SecurityTokenAssertion)
							// can then be applied to it.
							SecurityTokenAssertion sta = SecurityTokenAssertion.Factory.parse(securityToken);
							securityTokens.add(sta);
						} catch (XmlException e) {
							// A child that does not parse is skipped instead of aborting the scan,
							// so the remaining siblings are still returned.
							logger.trace("Failed to parse security token: " + securityToken, e);
						}
					}
				}
			}
		}
		// Callers test for null, not for length, so an empty result must be null. This also covers
		// the case where every candidate failed to parse.
		if (securityTokens.isEmpty()) {
			return null;
		}
		SecurityTokenAssertion[] result = new SecurityTokenAssertion[securityTokens.size()];
		securityTokens.toArray(result);
		return result;
	}
    
	
	/**
	 * Helpers hold no state, so one static instance per token kind is shared by every call and
	 * thread.
	 */
	private static UsernameTokenHelper usernameTokenHelper = new UsernameTokenHelper();
	/**
	 * Every helper class has the same shape: the two isSet methods and three getToken methods
	 * delegate to the like-named accessors for one token kind on whichever object they receive.
	 */
	private static class UsernameTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetUsernameToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetUsernameToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getUsernameToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getUsernameToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getUsernameToken();
		}
	}
	
	/**
	 * Used by isSetSamlToken, getSamlToken and both public hasSamlToken overloads.
	 */
	private static SamlTokenHelper samlTokenHelper = new SamlTokenHelper();
	private static class SamlTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetSamlToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetSamlToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getSamlToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getSamlToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getSamlToken();
		}
	}
	
	
	/**
	 * The helper for the SPNEGO context token, used by the isSetSpnegoContextToken overloads.
	 */
	private static SpenegoTokenHelper spnegoTokenHelper = new SpenegoTokenHelper();
	private static class SpenegoTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetSpnegoContextToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetSpnegoContextToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getSpnegoContextToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getSpnegoContextToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getSpnegoContextToken();
		}
	}

	
	private static KerberosTokenHelper kerberosTokenHelper = new KerberosTokenHelper();
	private static class KerberosTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetKerberosToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetKerberosToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getKerberosToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getKerberosToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getKerberosToken();
		}
	}

	private static SiteminderTokenHelper siteminderTokenHelper = new SiteminderTokenHelper();
	private static class SiteminderTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetSiteminderToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetSiteminderToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getSiteminderToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getSiteminderToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getSiteminderToken();
		}
	}
	
	/**
	 * Backs isSetX509Token and, through it, isVerifySignature.
	 */
	private static X509TokenHelper x509TokenHelper = new X509TokenHelper();
	private static class X509TokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetX509Token();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetX509Token();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetX509Token();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getX509Token();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getX509Token();
		}
	}
	
	/**
	 * Maps the generic calls onto the HTTP basic authentication accessors; isSetHttpToken is its
	 * only user.
	 */
	private static BasicHttpTokenHelper basicHttpTokenHelper  = new BasicHttpTokenHelper();
	private static class BasicHttpTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetHttpBasicAuthentication();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetHttpBasicAuthentication();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getHttpBasicAuthentication();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getHttpBasicAuthentication();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getHttpBasicAuthentication();
		}
	}
	
	/**
	 * Looks up the HttpsToken accessors; getHttpsToken is its only user.
	 */
	private static HttpsTokenHelper httpsTokenHelper = new HttpsTokenHelper();
	private static class HttpsTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetHttpsToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetHttpsToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getHttpsToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getHttpsToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getHttpsToken();
		}
	}
	
	
	private static OAuthTokenHelper oauthTokenHelper = new OAuthTokenHelper();
	private static class OAuthTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetOAuthToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetOAuthToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getOAuthToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getOAuthToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getOAuthToken();
		}
	}
	
	
	private static HmacTokenHelper hmacTokenHelper = new HmacTokenHelper();
	private static class HmacTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetHmacToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetHmacToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getHmacToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getHmacToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getHmacToken();
		}
		
		/**
		 * This overload is not declared in TokenHelper, so calls made through a TokenHelper
		 * reference never select it.
		 */
		public Object getToken(SignedSupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getHmacToken();
		}
	}
	
	private static BearerTokenHelper bearerTokenHelper = new BearerTokenHelper();
	private static class BearerTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetBearerToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetBearerToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getBearerToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getBearerToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getBearerToken();
		}
	}
	

	private static SsoTokenHelper ssoTokenHelper = new SsoTokenHelper();
	private static class SsoTokenHelper implements TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken) {
			return supportingToken.isSetSsoToken();
		}
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.isSetSsoToken();
		}
		public Object getToken(SecurityTokenOptions supportingToken) {
			return supportingToken.getSsoToken();
		}
		public Object getToken(SecurityTokenAssertion securityTokenAssertion) {
			return securityTokenAssertion.getSsoToken();
		}
		public Object getToken(SupportingTokens securityTokenAssertion) {
			return securityTokenAssertion.getSsoToken();
		}
	}

	
	/**
	 * Search order here is the assertion itself, then the All, ExactlyOne and Any option groups,
	 * stopping at the first hit. There is no DOM fallback, so only groups returned by the typed
	 * accessors are seen.
	 */
	private static boolean isTokenSet(SecurityTokenAssertion supportingToken, TokenHelper helper) {
		if (supportingToken == null) {return false;}
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		SecurityTokenOptions securityTokenAssertions = supportingToken.getAll();
		if (securityTokenAssertions !=null && helper.isSet(securityTokenAssertions)) {return true;}
		
		securityTokenAssertions = supportingToken.getExactlyOne();
		if (securityTokenAssertions != null && helper.isSet(securityTokenAssertions)) {return true;}

		securityTokenAssertions = supportingToken.getAny();
		if (securityTokenAssertions != null && helper.isSet(securityTokenAssertions)) {return true;}
		return false;
	}
	
	/**
	 * Checks the container itself, then the typed ExactlyOne, All and Any groups, then the
	 * DOM-parsed All, ExactlyOne and Any children. For example, if the XML has an All child
	 * holding a UsernameToken but the typed getAll returns null, every typed check is false, and
	 * getAll below parses that child so the username helper reports true.
	 */
	private static boolean isTokenSet(SupportingTokens supportingTokens, TokenHelper helper) {
		if (supportingTokens == null) {return false;}
		if (helper.isSet(supportingTokens)) {return true;}
		
		SecurityTokenOptions supportingToken = supportingTokens.getExactlyOne();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		supportingToken = supportingTokens.getAll();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		supportingToken = supportingTokens.getAny();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		// Each DOM fallback returns null when its typed accessor already returned a group, so a
		// group is never examined twice.
		SecurityTokenAssertion[] securityTokenAssertions = getAll(supportingTokens);
		if (securityTokenAssertions != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return true;}
			}
		}
		
		securityTokenAssertions = getExactlyOne(supportingTokens);
		if (securityTokenAssertions  != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return true;}
			}
		}
		
		securityTokenAssertions = getAny(supportingTokens);
		if (securityTokenAssertions !=null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return true;}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Same as the SupportingTokens overload, except that the DOM fallback covers only All and
	 * ExactlyOne children. An Any group is seen only when the typed getAny accessor returns it.
	 */
	private static boolean isTokenSet(SignedSupportingTokens supportingTokens, TokenHelper helper) {
		if (supportingTokens == null) {return false;}
		if (helper.isSet(supportingTokens)) {return true;}
		
		SecurityTokenOptions supportingToken = supportingTokens.getExactlyOne();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		supportingToken = supportingTokens.getAll();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		supportingToken = supportingTokens.getAny();
		if (supportingToken != null && helper.isSet(supportingToken)) {return true;}
		
		SecurityTokenAssertion[] securityTokenAssertions = getAll(supportingTokens);
		if (securityTokenAssertions != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return true;}
			}
		}
		
		securityTokenAssertions = getExactlyOne(supportingTokens);
		if (securityTokenAssertions  != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return true;}
			}
		} else {
			return false;
		}
		
		return false;
	}
	
	/**
	 * Unlike the isTokenSet overload for this type, the groups are tried in the order ExactlyOne,
	 * All, Any. When the same kind appears in several groups, the ExactlyOne copy is returned.
	 * Null input or no match gives null.
	 */
	public static Object getToken(SecurityTokenAssertion supportingTokens, TokenHelper helper) {
		if (supportingTokens == null) {return null;}
		if (helper.isSet(supportingTokens)) {return helper.getToken(supportingTokens);}
		
		SecurityTokenOptions supportingToken = supportingTokens.getExactlyOne();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		
		supportingToken = supportingTokens.getAll();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		
		supportingToken = supportingTokens.getAny();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		return null;
	}
	
	/**
	 * Typed search first (the container, then ExactlyOne, All, Any), then DOM-parsed ExactlyOne,
	 * All and Any children, returning the first token found. The fallback order differs from
	 * isTokenSet, which affects only which copy comes back, not whether one does.
	 */
	public static Object getToken(SupportingTokens supportingTokens, TokenHelper helper) {
		if (supportingTokens == null) {return null;}
		if (helper.isSet(supportingTokens)) {return helper.getToken(supportingTokens);}
			
		SecurityTokenOptions supportingToken = supportingTokens.getExactlyOne();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
			
		supportingToken = supportingTokens.getAll();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		
		supportingToken = supportingTokens.getAny();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
			
		SecurityTokenAssertion[] securityTokenAssertions = getExactlyOne(supportingTokens);
		if (securityTokenAssertions  != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				// isSet is checked before getToken, so the returned value comes from an assertion
				// where that kind is present.
				if (helper.isSet(securityTokenAssertion)) {return helper.getToken(securityTokenAssertion);}
			}
		}
			
		securityTokenAssertions = getAll(supportingTokens);
		if (securityTokenAssertions != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return helper.getToken(securityTokenAssertion);}
			}
		}
		
		securityTokenAssertions = getAny(supportingTokens);
		if (securityTokenAssertions != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return helper.getToken(securityTokenAssertion);}
			}
		}
		
		return null;
	}
	
	/**
	 * Mirrors the SupportingTokens lookup, but DOM-parsed Any children are not consulted. This
	 * keeps it aligned with the matching isTokenSet overload, which hasSamlToken relies on.
	 */
	public static Object getToken(SignedSupportingTokens supportingTokens, TokenHelper helper) {
		if (supportingTokens == null) {return null;}
		if (helper.isSet(supportingTokens)) {return helper.getToken(supportingTokens);}
		
		SecurityTokenOptions supportingToken = supportingTokens.getExactlyOne();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		
		supportingToken = supportingTokens.getAll();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		
		supportingToken = supportingTokens.getAny();
		if (supportingToken != null && helper.isSet(supportingToken)) {return helper.getToken(supportingToken);}
		

		
		SecurityTokenAssertion[] securityTokenAssertions = getExactlyOne(supportingTokens);
		if (securityTokenAssertions  != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return helper.getToken(securityTokenAssertion);}
			}
		}
		
		securityTokenAssertions = getAll(supportingTokens);
		if (securityTokenAssertions != null) {
			for (SecurityTokenAssertion securityTokenAssertion : securityTokenAssertions) {
				if (helper.isSet(securityTokenAssertion)) {return helper.getToken(securityTokenAssertion);}
			}
		}
		
		return null;

	}
	/**
	 * Strategy interface for one token kind. Java picks the overload from the argument's static
	 * type, so a SupportingTokens passed directly resolves to getToken(SupportingTokens) as the
	 * most specific match, while option groups and parsed assertions use the other two.
	 */
	private interface TokenHelper {
		public boolean isSet(SecurityTokenOptions supportingToken);
		public boolean isSet(SecurityTokenAssertion securityTokenAssertion);
		public Object getToken(SupportingTokens securityTokenAssertion);
		public Object getToken(SecurityTokenAssertion securityTokenAssertion);
		public Object getToken(SecurityTokenOptions supportingToken);
	}
}
