/*
 * Obtains connector connections for a SecurityProvider and builds reordered copies of JAAS
 * subjects. getConnection first looks for a connection factory in the shared resource manager, by
 * resource instance name and then by policy set and resource property. Failing that, it falls back
 * to osgi: lookups of built-in connections and then to the provider's lookup string. The
 * connection it gets is stored so that closeConnection can close it later. The static
 * createSecurityContext copies a subject so that the authenticated SAML assertion and its
 * principal come first, followed by the remaining principals and public credentials; SAML entries
 * can optionally be ordered by authentication context class. System properties are read once, when
 * the class loads.
 */
package com.tibco.governance.pa.action.security;

import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.util.PropertiesUtil;
import com.tibco.governance.pa.action.util.SamlUtil;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.trinity.runtime.base.connector.ConnectorUtils;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionReqInfo;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;
import com.tibco.trinity.runtime.core.sspi.ProviderNames;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;

import java.lang.reflect.Constructor;
import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.resource.ResourceException;
import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.xml.XMLObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SecurityConnection {
	private static Logger log = LoggerFactory.getLogger(SecurityConnection.class.getName());

	private static final String CONNECTION_PREFIX = "osgi:";
	/**
	 * Public and not final; the static block overwrites both names from system properties, and
	 * they are used as prefixes to recognise built-in resource instance names.
	 */
	public static String  SSO_SAML_SIGNER = "SingleSignonSAMLSigner";
	public static String SSO_SAML_VALIDATER = "SingleSignonSAMLValidator";

	/**
	 * True unless subject.ordering.all is "true" (any case); when false, SAML principals and
	 * assertions are also sorted by authentication context class in
	 * createSubjectWithOrderedAssertion.
	 */
	private static boolean orderFirstOnly = true;
	/**
	 * Only read through isConnectionRequired; the one-argument constructor sets it to true.
	 */
	private boolean requireConnection;
	private SecurityProvider provider;
	/**
	 * The last ConnectorConnection stored by saveConnection, reset to null by closeConnection.
	 */
	private ConnectorConnection connection;
	private CallbackHandler callbackHandler;

	static{
		// Values are read once at class load, so later changes to these properties have no effect.
		SSO_SAML_SIGNER = System.getProperty("SSO.SAMLSigner", "SingleSignonSAMLSigner");
		SSO_SAML_VALIDATER = System.getProperty("SSO.SAMLValidator", "SingleSignonSAMLValidator");

		String subjectOrdering = System.getProperty("subject.ordering.all", "false");
		if (subjectOrdering.equalsIgnoreCase("true")) {
			orderFirstOnly = false;
		}
	}

	public static String getSsoSamlSigner() {
		return  SSO_SAML_SIGNER;
	}

	public static String getSsoSamlValidator() {
		return  SSO_SAML_VALIDATER;
	}

	public SecurityConnection(SecurityProvider provider){
		this(provider,true);
	}
	
	public SecurityConnection(SecurityProvider provider, boolean requireConnection){
		this.provider = provider;
		this.requireConnection = requireConnection;
	}

	public SecurityProvider getProvider() {
		return provider;
	}
	
	public void setProvider(SecurityProvider p) {
		provider = p;
	}
	
	protected boolean isConnectionRequired() {
		return requireConnection;
	}

	public CallbackHandler getCallbackHandler() {
		return callbackHandler;
	}

	public void setCallbackHandler(CallbackHandler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	/**
	 * Uses the provider's own property map when it has one; only when that map is null are options
	 * loaded from the provider's properties file, or an empty map is used if no file is set.
	 */
	protected Map<String,String> getOptions(){
		Map<String,String> options = getProvider().getProperties();
		if(options == null){
			String configurationFile = null;
			SecurityProvider provider = getProvider();
			if(provider == null || provider.getPropertiesFile() == null){
				options = new HashMap<String,String>();
			}else{
				configurationFile = provider.getPropertiesFile();
				options = PropertiesUtil.loadFromFile(configurationFile);
			}
		}
		
		if(log.isTraceEnabled()){
			log.trace("Lookup String: "+ this.getProvider().getLookupString());
			this.printMap(options);
		}
		return options;
	}
	
	/**
	 * Combines the provider's lookup string with getOptions and delegates to the two-argument
	 * overload.
	 */
	protected Object getConnection() throws LoginException{
		return getConnection(getProvider().getLookupString(), getOptions());
		
	}

	/**
	 * Resolution order: a shared factory by instance name, then by policy set id plus resource
	 * property, then a built-in osgi: connection, then ConnectorUtils.lookup with the lookup
	 * string; a LoginException is thrown when all of these yield nothing.
	 */
	protected Object getConnection(String lookupString, Map<String,?> options) throws LoginException{
		try{
			Object conn = null;
			String riName = getProvider().getResourceInstance();
			// An empty instance name is treated like no name, so neither the shared-resource nor
			// the built-in lookup is attempted with "".
			if(riName != null && riName.isEmpty()){
				riName = null;
			}
			ConnectorConnectionFactory connectionFactory = null;
			ISharedResourceManager srm = getProvider().getSharedResourceManager();
			if (srm != null) {
				if (riName != null) {
					connectionFactory = getConnectorConnectionFactory(srm, riName);
				}
				
				// Reached when there is no instance name or the name resolved to no factory; both
				// the policy set id and the resource property must be non-null for this second
				// lookup.
				if(connectionFactory == null){

					String policySetId = getProvider().getPolicySetId();
					String riProperty = getProvider().getResourceProperty();
					if (policySetId != null && riProperty != null) {
						connectionFactory = (ConnectorConnectionFactory) srm.getSharedResource(policySetId, riProperty);
					}
				}
			}
			
			
			if(connectionFactory == null){
				if(log.isTraceEnabled()){
					log.trace("ConnectorConnectionFactory for " + riName + " not found.");
				}
				conn = getBuiltinConnection(riName);
				if(conn == null){
					log.warn("ConnectorConnectionFactory for " + riName + " not found.");
					// The lookup-string fallback needs both a lookup string and options; without
					// them the null check below throws.
					if(lookupString != null && options != null){
						conn = (ConnectorConnection)ConnectorUtils.lookup(lookupString,options);
					}
				
					if(conn == null){
						throw new LoginException("Connection not found for '" + riName + "'");
					}
				}
			} else {
				// ConnectorConnectionReqInfo is built from the options, so a null map is replaced
				// with an empty one first.
				if(options == null){
					options = new HashMap<String,Object>();
				}

				ConnectorConnectionReqInfo connectorConnectionReqInfo = ConnectorConnectionReqInfo.getInstance((Map<String, Object>)options);
				conn = connectionFactory.getConnection(connectorConnectionReqInfo);
				if(conn == null){
					throw new LoginException("Failed to get connection. ConnectionFactory is " + connectionFactory);
				}
				// A managed connection is unwrapped to its connection handle with null subject and
				// request info.
				if(conn instanceof ConnectorManagedConnection){
					conn = ((ConnectorManagedConnection)conn).getConnection(null, null);
				}
			}
			// Only ConnectorConnection values are stored; anything else is returned but later
			// closeConnection calls will not close it.
			saveConnection(conn);
			return conn;
		} catch (ResourceException ne) {
			log.error("Failed to get connection. ", ne);
			throw new LoginException("Failed to get connection. Exception: " + ne.getLocalizedMessage());
		}
	}

	/**
	 * With the default names, an instance name such as "SingleSignonSAMLSigner1" is first looked
	 * up as "osgi:SingleSignonSAMLSigner". If that fails or the prefix does not match, the lookup
	 * is "osgi:" plus the full instance name.
	 */
	private ConnectorConnection getBuiltinConnection(String riName) {
		if(riName == null || riName.isEmpty()){
			return null;
		}
		ConnectorConnection cc = null;
		if(riName.startsWith(SSO_SAML_SIGNER)){
			cc = lookupNodeConnection(SSO_SAML_SIGNER);
		}else if(riName.startsWith(SSO_SAML_VALIDATER)){
			cc = lookupNodeConnection(SSO_SAML_VALIDATER);
		}
		
		if(cc == null){
			cc = lookupJNDIConnection(riName);
		}
		
		return cc;
	}


	private ConnectorConnection lookupNodeConnection(String jndiName){
		return lookupJNDIConnection(getNodeJndiName(jndiName));
	}
	
	/**
	 * Any exception, including a failed cast, is logged and turned into null so that callers can
	 * try their next fallback.
	 */
	private ConnectorConnection lookupJNDIConnection(String jndiName){
		try{
			return (ConnectorConnection)ConnectorUtils.lookup(CONNECTION_PREFIX+jndiName,null);
		}catch (Exception e) {
			log.error("Failed to lookup connection: "+ jndiName,e);
			return null;
		}
	}
	
	/**
	 * Returns the name unchanged, so node lookups use the prefix name itself.
	 */
	private String getNodeJndiName(String jndiName) {
			return jndiName;
	}

	protected void saveConnection(Object connection){
		if(log.isTraceEnabled()){
			log.trace("Saving connection: " + connection);
		}
		if(connection instanceof ConnectorConnection){
			this.connection = (ConnectorConnection)connection;
		}
	}
	
	/**
	 * Does nothing when no connection is stored; clearing the field afterwards makes a second call
	 * a no-op.
	 */
	protected void closeConnection(){
		if(log.isTraceEnabled()){
			log.trace("Closing connection: " + connection);
		}
		if(connection == null){
			return;
		}
		closeConnection(connection);
		connection = null;
	}
	
	/**
	 * Subclasses can override this to change how a connection is closed.
	 */
	protected void closeConnection(ConnectorConnection connection) {
		connection.closeConnection();
	}

	/**
	 * Only a failure while building the SecurityContext is caught; errors during ordering
	 * propagate to the caller. The fallback builds a new writable subject from the original
	 * principals and public and private credentials in their original order.
	 */
	public static SecurityContext createSecurityContext(Subject oldSubject)
	{
		Subject subjectCopy =  createSubjectWithOrderedAssertion(oldSubject);
		SecurityContext resultingSC = null;
		try {
			resultingSC = new SecurityContext(subjectCopy);
		} catch (Throwable t) {
			log.error("Failed to copy Subject.", t);
			// Fall back to a plain copy of the original subject's sets
			subjectCopy = new Subject(false, oldSubject.getPrincipals(), oldSubject.getPublicCredentials(), oldSubject.getPrivateCredentials());
			resultingSC = new SecurityContext(subjectCopy);
		}
		return resultingSC;
	}
	

	/**
	 * The ordered copy starts empty. The authenticated assertion and its principal go in first,
	 * then the context-ordered SAML entries when enabled, then every other principal, then every
	 * other public credential. Private credentials are not copied here. getPrincipals(Class) and
	 * getPublicCredentials(Class) return new sets, so removing entries from them does not touch
	 * the input subject.
	 */
	private static Subject createSubjectWithOrderedAssertion(Subject subject)
	{
		if (log.isDebugEnabled()) {
			log.debug("createSubjectWithOrderedAssertion - input subject : " + subject);
		}
		Subject newSubject = new Subject();
		Set <Assertion> processsedAssertion = new HashSet<Assertion>();
		Set <Assertion> publicCredSet = subject.getPublicCredentials(Assertion.class);
		Set <AuthNSAML20Principal> processsedPrincipal = new HashSet<AuthNSAML20Principal>();
		Set <AuthNSAML20Principal> saml20principalSet = subject.getPrincipals(AuthNSAML20Principal.class);
		AuthNCredentialSelector credentialSelector = SamlUtil.getAuthNCredentialSelector(subject);
		// The selector's authenticated principal is treated as an assertion; when it is null,
		// nothing is placed first.
		Assertion authnAssertion = ((Assertion) credentialSelector.getAuthenticatedPrincipal());
		if(authnAssertion != null)
		{
			newSubject.getPublicCredentials().add(authnAssertion);
			processsedAssertion.add(authnAssertion);		
			AuthNSAML20Principal authPrincipal = null;
			// Only the first SAML principal whose assertion equals the authenticated one is moved;
			// its credentials are rebound to the new subject.
			for (AuthNSAML20Principal samlPrincipal : saml20principalSet)
			{
				Assertion assertion = 
					((AuthNSAML20Assertion) samlPrincipal.getProperty("AuthNPrincipal")).getAssertion();
				if (assertion.equals(authnAssertion))
				{
					samlPrincipal.setSubjectsCredentials(newSubject);
					newSubject.getPrincipals().add(samlPrincipal);
					processsedPrincipal.add(samlPrincipal);
					authPrincipal = samlPrincipal;
					break;
				}
			}
			
			if(authPrincipal != null)
			{
				// Removed from the local copy so that the context ordering below does not consider
				// it again.
				saml20principalSet.remove(authPrincipal);	
			}
			
		}
	
		
		if(!orderFirstOnly) {
			addPrincipal(newSubject, processsedPrincipal, saml20principalSet);
			addPublicCred(newSubject, processsedAssertion, publicCredSet);
		}

		// Remaining principals keep the input subject's iteration order; principals already placed
		// are skipped.
		Set<Principal> principalSet = subject.getPrincipals();
		for (Principal principal : principalSet) { // remaining principals
			if (processsedPrincipal.contains(principal)) {
				continue;
			}

			try {
				// A Group is rebuilt through its String constructor and given the same members. If
				// the class lacks that constructor or copying fails, the original group object is
				// added instead, because principal is only replaced after all members are copied.
				if (principal instanceof Group) {
					Constructor<? extends Principal> stringCtor = principal.getClass().getDeclaredConstructor(String.class);
					Group newGroup = (Group) stringCtor.newInstance(principal.getName());
					for (
							Enumeration<? extends Principal> members = ((Group) principal).members();
							members.hasMoreElements();
					) {
						newGroup.addMember(members.nextElement());	
					}
					principal = newGroup;
				}
			} catch (Exception e) {
				log.error("Failed to copy group from Subject (" + subject + ")");
			}

			newSubject.getPrincipals().add(principal);	
			
			// SAML principals that reach this loop are also rebound to the new subject's
			// credentials.
			if(principal instanceof AuthNSAML20Principal) 
			{
				((AuthNSAML20Principal)principal).setSubjectsCredentials(newSubject);
				 
			}
		}
		
		processsedPrincipal.clear();
		
		// Assertions already placed are skipped; adding a credential that is already present
		// leaves the set unchanged.
		try {
			Set<Object> allPublicCredentials = subject.getPublicCredentials(); // remaining public creds
			for (Object credential : allPublicCredentials) {
				if (processsedAssertion.contains(credential)) {
					continue;
				}
				newSubject.getPublicCredentials().add(credential);
			}
		} catch (Throwable t) {
			// Unexpected issue with public credentials
			log.debug("Error while copying public credential.", t);
		}
		
		processsedAssertion.clear();
		
		if (log.isDebugEnabled()) {
			log.debug("createSubjectWithOrderedAssertion - ordered subject : " + newSubject);
			printSubjectCredentials(newSubject);
		}

		return newSubject;
		
	}

	/**
	 * Places at most one principal for each of four context classes, in the order unspecified,
	 * Password, PasswordProtectedTransport, XMLDSig, then all the rest. For example, principals A
	 * (Password), B (XMLDSig) and C (no class) end up as A, B, C after the authenticated one. The
	 * local set is emptied at the end.
	 */
	private static void addPrincipal(Subject newSubject, Set<AuthNSAML20Principal> processsedPrincipal, Set<AuthNSAML20Principal> saml20principalSet) {
		processPrincipalWithAuthnContext(newSubject, processsedPrincipal, saml20principalSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified");
		processPrincipalWithAuthnContext(newSubject, processsedPrincipal, saml20principalSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:Password");
		processPrincipalWithAuthnContext(newSubject, processsedPrincipal, saml20principalSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport");
		processPrincipalWithAuthnContext(newSubject, processsedPrincipal, saml20principalSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:XMLDSig");
		
		for (AuthNSAML20Principal authPrincipal : saml20principalSet) {
			authPrincipal.setSubjectsCredentials(newSubject);
			newSubject.getPrincipals().add(authPrincipal);	
			processsedPrincipal.add(authPrincipal);
		}
		saml20principalSet.clear();
		
	}

	/**
	 * The principal found is removed from the candidate set, so each context class step takes a
	 * different principal.
	 */
	private static void processPrincipalWithAuthnContext(Subject newSubject, Set<AuthNSAML20Principal> processsedPrincipal, Set<AuthNSAML20Principal> saml20principalSet, String authnCtx) {
		AuthNSAML20Principal authPrincipal = findPrincipalWithAuthnContext(saml20principalSet, authnCtx);
		if(authPrincipal != null) {
			authPrincipal.setSubjectsCredentials(newSubject);
			newSubject.getPrincipals().add(authPrincipal);	
			processsedPrincipal.add(authPrincipal);
			saml20principalSet.remove(authPrincipal);
		}
	}

	/**
	 * Returns the first principal in set order that has any authentication statement whose context
	 * class reference equals the given URI. Statements without a context or class reference never
	 * match.
	 */
	private static AuthNSAML20Principal findPrincipalWithAuthnContext(Set<AuthNSAML20Principal> saml20principalSet, String AuthnCtxToLookFor) {
		for (AuthNSAML20Principal authPrincipal : saml20principalSet) {
			Assertion assertion = ((AuthNSAML20Assertion) authPrincipal.getProperty("AuthNPrincipal")).getAssertion();
			List<AuthnStatement> authStatementsList = assertion.getAuthnStatements();
			for (AuthnStatement authStatement : authStatementsList) {
				AuthnContext authnContext = authStatement.getAuthnContext();
				// A statement without an authentication context or class reference is skipped.
				if (authnContext != null && authnContext.getAuthnContextClassRef() != null
						&& AuthnCtxToLookFor.equals(authnContext.getAuthnContextClassRef().getAuthnContextClassRef())) {
					return authPrincipal;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike principals, assertions are not removed from publicCredSet. An assertion placed by
	 * class is therefore met again in the trailing loop, but adding it twice leaves the subject
	 * unchanged. A later lookup can also return an assertion that is already placed, in which case
	 * that class step adds nothing new.
	 */
	private static void addPublicCred(Subject newSubject, Set<Assertion> processsedPublicCred, Set<Assertion> publicCredSet) {
		processPublicCredWithAuthnContext(newSubject, processsedPublicCred, publicCredSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified");
		processPublicCredWithAuthnContext(newSubject, processsedPublicCred, publicCredSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:Password");
		processPublicCredWithAuthnContext(newSubject, processsedPublicCred, publicCredSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport");
		processPublicCredWithAuthnContext(newSubject, processsedPublicCred, publicCredSet, "urn:oasis:names:tc:SAML:2.0:ac:classes:XMLDSig");
		
		for (Assertion authPublicCred : publicCredSet) {
			newSubject.getPublicCredentials().add(authPublicCred);
			processsedPublicCred.add(authPublicCred);
		}
	}

	private static void processPublicCredWithAuthnContext(Subject newSubject, Set<Assertion> processsedPublicCred, Set<Assertion> publicCredSet, String authnCtx) {
		Assertion authPublicCred = findPublicCredWithAuthnContext(publicCredSet, authnCtx);
		if(authPublicCred != null) {
			newSubject.getPublicCredentials().add(authPublicCred);
			processsedPublicCred.add(authPublicCred);
		}
	}

	private static Assertion findPublicCredWithAuthnContext(Set<Assertion> publicCredSet, String AuthnCtxToLookFor) {
		for (Assertion authPublicCred : publicCredSet) {
			List<AuthnStatement> authStatementsList = authPublicCred.getAuthnStatements();
			for (AuthnStatement authStatement : authStatementsList) {
				AuthnContext authnContext = authStatement.getAuthnContext();
				if (authnContext != null && authnContext.getAuthnContextClassRef() != null
						&& AuthnCtxToLookFor.equals(authnContext.getAuthnContextClassRef().getAuthnContextClassRef())) {
					 return authPublicCred;
				}
			}
		}
		return null;
	}

	/**
	 * Writes the XML of each XMLObject credential at trace level. Any exception, such as an object
	 * without a DOM, silently ends the printing.
	 */
	public static void printSubjectCredentials(Subject subject) {
		try {
			Set<Object> allPublicCredentials = subject.getPublicCredentials();
			for (Object credential : allPublicCredentials) {
				if (credential instanceof XMLObject) {
					XMLObject xmlObj = (XMLObject) credential;
					Element element = xmlObj.getDOM();
					log.trace("Public Credential: " + xmlObj);
					log.trace(XmlHelper.toXMLString(element.getOwnerDocument()));
				}
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Iterates over a copy of the keys and skips null keys.
	 */
	protected void printMap(Map<String,?> m){
		if(!log.isTraceEnabled()){
			return;
		}
		if(m == null){
			return;
		}
		log.trace("Connection options: ");
		Set<String> keySet = m.keySet();
		String[] keysCopy = keySet.toArray(new String[keySet.size()]);
		for(String key: keysCopy){
			if(key != null){
				log.trace("[" + key + "]=[" + m.get(key).toString()+"]");
			}
		}
		return;
	}

	/**
	 * Names not found in the shared resource manager but starting with the signer or validator
	 * prefix get a new factory, the SAML provider for the signer and the trust provider for the
	 * validator. The new factory is registered under the name so later calls reuse it. Any other
	 * unknown name returns null.
	 */
	private ConnectorConnectionFactory getConnectorConnectionFactory(ISharedResourceManager srm, String riName) {
		ConnectorConnectionFactory ccf = (ConnectorConnectionFactory) srm.getSharedResource(riName);
		
		if(ccf == null){
			if(riName.startsWith(SSO_SAML_SIGNER)){
				ccf = (ConnectorConnectionFactory) ConnectorUtils.lookupFactory(
						"class:" + ProviderNames.saml.toString(),
						getSingleSignonSAMLSignerProperties());
				srm.setSharedResource(riName, ccf);
			}else if(riName.startsWith(SSO_SAML_VALIDATER)){
				ccf = (ConnectorConnectionFactory) ConnectorUtils.lookupFactory(
						"class:" +ProviderNames.trust.toString(),
						getSingleSignonSAMLValidatorProperties());
				srm.setSharedResource(riName, ccf);
			}
		}
		return ccf;
	}

	/**
	 * The shared resource name here is the literal default and does not follow the SSO.SAMLSigner
	 * property.
	 */
	protected static Map<String, String> getSingleSignonSAMLSignerProperties() {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("com.tibco.trinity.runtime.core.provider.lookup", "com.tibco.trinity.runtime.core.provider.authn.saml");
		map.put("com.tibco.governance.sharedresource.name", "SingleSignonSAMLSigner");
		map.put("com.tibco.trinity.runtime.core.provider.authn.saml.enableSAML11Assertion", "true");
		map.put("com.tibco.trinity.runtime.core.provider.authn.x509.enableSAML11Assertion", "true");
		return map;
	}

	/**
	 * Trust store access is switched off. As with the signer, the shared resource name does not
	 * follow the SSO.SAMLValidator property.
	 */
	protected static Map<String, String> getSingleSignonSAMLValidatorProperties() {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("com.tibco.trinity.runtime.core.provider.lookup", "com.tibco.trinity.runtime.core.provider.identity.trust");
		map.put("com.tibco.governance.sharedresource.name", "SingleSignonSAMLValidator");
		map.put("com.tibco.trinity.runtime.core.provider.identity.trust.trustStoreServiceProvider", "class:com.tibco.trinity.runtime.core.provider.credential.keystore");
		map.put("com.tibco.trinity.runtime.core.provider.identity.trust.enableTrustStoreAccess", "false");
		return map;
	}

}
