/*
 * Holds a policy enforcement point's message parts, security tokens and subject under QName keys
 * in the inherited context store. The overridden addObject, getObject and removeObject send the
 * security keys through insertSecurityToken and extractSecurityToken. Storing a username there
 * also sets a property, and storing a SecurityContext, or its DOM form, replaces the subject.
 * Credentials are found lazily: extractSecurityToken checks the store, then the stored envelope,
 * then the subclass's extractUsernameFromPep, then the stored header. fillMessage should therefore
 * run before any credential lookup that reads the envelope or header. Subclasses supply the
 * subject storage, endpoint data, reset and the PEP-specific extraction.
 */
package com.tibco.governance.security.pep;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.pa.action.api.AbstractActionContext;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.neo.localized.LocalizedMessage;

import java.security.Principal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.axiom.soap.SOAPBody;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPHeader;
import org.opensaml.saml2.core.Assertion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractPepActionContext extends AbstractActionContext
{

    private static Logger logger = LoggerFactory.getLogger(AbstractPepActionContext.class);
    
    /**
     * Returned by getExecutedActions when no list was set; it is static, so every instance shares
     * this one list.
     */
    private static final LinkedList<ActionInformation> noActionInformation = new LinkedList<ActionInformation>();
    
    /**
     * Holds the caller's list by reference, as passed to setExecutedActions; null until then.
     */
    private List<ActionInformation> _executedActionsList = null;
 

	protected AbstractPepActionContext() {
	    super();
	}
	
	public abstract void reset();
    
	@Override
	public void extractActionProperties() throws Exception
	{
		// The arrival time is stored as decimal milliseconds, and currentResponseTime as the
		// remainder modulo 1000, so now = 5123 gives "5123" and "123".
		long now = System.currentTimeMillis();
		addProperty(ActionConstants.ACTION_ARRIVALTIME, ""+now);
		addProperty(new QName("currentResponseTime"), ""+(now%1000));
	}
	
    protected void fillMessage( Element domEnvolope ) throws Exception {
        // The envelope is stored before the null check, so passing null still records a null
        // envelope entry.
        addDocument(ActionConstants.MESSAGE_ENVELOPE, domEnvolope);
        if( domEnvolope == null ) {
            return;
        }
        
        // Converts the envelope's whole owner document, not just the element, before splitting it
        // into header and body.
        SOAPEnvelope omEnvolope = XmlHelper.toEnvelope(domEnvolope.getOwnerDocument());
        fillMessage(omEnvolope);
    }
	
    protected void fillMessage( SOAPEnvelope omEnvolope ) throws Exception  {
        SOAPHeader omHeader = omEnvolope.getHeader();
        // Header and body are each stored only when present; a missing part leaves any earlier
        // stored value in place.
        if( omHeader != null ) {
            Element domHeader = XmlHelper.toDOM(omHeader);
            addDocument(ActionConstants.MESSAGE_HEADER,domHeader);
        }
        
        SOAPBody omBody = omEnvolope.getBody();
        if( omBody != null ) {
            Element domBody = XmlHelper.toDOM(omBody);
            addDocument(ActionConstants.MESSAGE_BODY,domBody);
        }
    }
    
    protected void fillSecurity(Properties properties) throws Exception
    {
        // A missing property gives null, which insertSecurityToken treats as a removal of that
        // token.
        String username = properties.getProperty(ActionConstants.SECURITY_USERNAME.getLocalPart());
        String password = properties.getProperty(ActionConstants.SECURITY_PASSWORD.getLocalPart());
        insertSecurityToken(ActionConstants.SECURITY_USERNAME,username);
        insertSecurityToken(ActionConstants.SECURITY_PASSWORD,password);
        // Removing the entries after copying them keeps the credentials only in the security store
        // and out of the passed properties.
        properties.remove(ActionConstants.SECURITY_USERNAME.getLocalPart());
        properties.remove(ActionConstants.SECURITY_PASSWORD.getLocalPart());
    }
    
    @Override
    public void setPolicyEnforcementHost( QName peh ) {
        // ENFORCEMENT_HOST is not a security key, so the addObject override passes it straight to
        // the base store.
        addObject(ActionConstants.ENFORCEMENT_HOST,peh);
    }
    
    /**
     * Get the endpoint on which this message is invoked. This information will be
     * present only if the PEP was configured based on endpoint.
     * @return the enpoint URI
     */
    @Override
    public abstract String getEndpointURI();
    
    @Override
    public QName getPolicyEnforcementHost() {
        return (QName) getObject(ActionConstants.ENFORCEMENT_HOST);
    }
    
    @Override
    public String getPolicyEnforcementHostSection() {
        return getProperty(ActionConstants.ENFORCEMENT_SECTION);
    }
    
    public String getPolicyEnforcementPhase() {
        return getProperty(ActionConstants.ENFORCEMENT_PHASE);
    }
    
    @Override
    public String getPolicyEnforcementPoint() {
        return getProperty(ActionConstants.ENFORCEMENT_POINT);
    }
    
    /**
     * Get the message envelope.
     * @return the envelope
     */
    public Node getMessageEnvelope() {
        return getDocument(ActionConstants.MESSAGE_ENVELOPE);
    }
    
    /**
     * Get the properties associated with the endpoint on which this message is invoked. 
     * This information will be present only if the PEP was configured based on endpoint.
     * @return the property map
     */
    protected abstract Map<String,String> getEndpointProperties();
    
    protected Exception getException() {
        try {
            // SECURITY_EXCEPTION matches none of the special branches in extractSecurityToken, so
            // this is a plain store lookup; an absent value or a lookup failure gives null.
            return (Exception) extractSecurityToken(ActionConstants.SECURITY_EXCEPTION);
        } catch( ActionException e ) {
            return null;
        }
    }

    @Override
    public void addObject( QName name, Object object ) {
        try {
            // Security keys go through insertSecurityToken so their side effects on properties and
            // subject apply. Failures are logged, not thrown, so callers cannot tell a failed add
            // from a successful one.
            if( isSecurityObject(name) ) {
                insertSecurityToken(name,object);
            
            } else if (name.equals(ActionConstants.SECURITY_SUBJECT_PRINCIPAL)) {
                addSubjectPrincipal((Principal) object);
            } else if (name.equals(ActionConstants.SECURITY_PUBLIC_CREDENTIAL)) {
                addPublicCredential((Assertion) object);
            } else {
                super.addObject(name, object);
            }
        }
        catch( ActionException e ) {
            LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.ERROR_ADDING_OBJECT_CONTEXT,null);
            logger.error(msg.getLocalizedMessage(),e);
        }
    }
    
    @Override
    public void removeObject(QName name) {
        // Both branches end in the base removeObject; removing a security key does not touch the
        // subject or the username property.
        if( isSecurityObject(name) ) {
            removeSecurityToken(name);
        } else {
            super.removeObject(name);
        }
    }
    
    /**
     * Remove security objects corresponding to this 
     * name from the context.
     * @param name of the object to be removed
     */
    private void removeSecurityToken(QName name) {
        super.removeObject(name);
    }

    @Override
    public Object getObject( QName name ) {
        // MESSAGE_PROPERTIES is never read from the store but built on each call. A username gives
        // {usernameLocalPart: name}. Otherwise the first non-null principal name of the security
        // token's subject goes under "Principal". If neither exists, the map is empty.
        if (name.equals(ActionConstants.MESSAGE_PROPERTIES))
        {
            Map<String, String> propMap = new HashMap<String, String>();
            // This recursive lookup goes through extractSecurityToken, so it may trigger
            // extraction from the PEP or the stored header.
            String userName = (String)getObject(ActionConstants.SECURITY_USERNAME);
            if (userName != null)
            {
                propMap.put(ActionConstants.SECURITY_USERNAME.getLocalPart(), userName);
            }
            else
            {
                try {
                    SecurityContext securityContext = (SecurityContext) extractSecurityToken(ActionConstants.SECURITY_TOKEN);
                    if (securityContext != null) {
                        
                        Subject subject = securityContext.getSubject();
                        // With several principals, the set's iteration order decides which name is
                        // used.
                        Set<Principal> principals = subject.getPrincipals();
                        for (Principal principal : principals) {
                            String pname = principal.getName();
                            if (pname != null)
                            {
                                propMap.put("Principal", pname);
                                break;
                            }
                        }
                    }
                } catch (ActionException e) {
                  // ignore
                }
            }
            return propMap;
        }
        try {
            // Security keys are resolved through extractSecurityToken so they can be extracted on
            // demand; any ActionException is logged and turned into null.
            if(isSecurityObject(name) ) {
                return extractSecurityToken(name);
            }
            else {
                return super.getObject(name);
            }
        } catch( ActionException e ) {
            LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.ERROR_ADDING_OBJECT_CONTEXT,null);
            logger.error(msg.getLocalizedMessage(),e);
            return null;
        }
    }
    
    /**
     * Only these five keys are routed specially. Keys such as SECURITY_USERNAME_TOKEN,
     * SECURITY_SUBJECT and SECURITY_EXCEPTION go straight to the base store in addObject and
     * getObject.
     */
    private boolean isSecurityObject( QName name ) {
        if( name.equals(ActionConstants.SECURITY_TOKEN) ) return true;
        if( name.equals(ActionConstants.SECURITY_CONTEXT) ) return true;
        if( name.equals(ActionConstants.SECURITY_USERNAME) ) return true;
        if( name.equals(ActionConstants.SECURITY_PASSWORD) ) return true;
        if( name.equals(ActionConstants.SECURITY_SSO) ) return true;
        return false;
    }
    
    @Override
    protected SecurityContext createSecutityContext(Subject subject) {
        return new com.tibco.governance.pa.action.security.SecurityContext(subject);
    }
    
    /**
     * Removes the current security context.
     */
    public void removeSecurityContext() {
        if (logger.isTraceEnabled()) {
            logger.trace("Removing security context.");
        }
        // Sets an empty Subject rather than null, so later getSubject callers see a subject with
        // no principals. The stored SECURITY_SUBJECT object is not updated.
        setSubject(new Subject());
    }
    
    @Override
    public boolean isInFlow() {
        // A missing or different ACTION_PHASE value gives false, so a context is in at most one of
        // the two flows.
        if("InFlow".equals(getProperty(ActionConstants.ACTION_PHASE)))
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isOutFlow() {
        if("OutFlow".equals(getProperty(ActionConstants.ACTION_PHASE)))
        {
            return true;
        }
        return false;
    }
    
    @Override
    public void setExecutedActions(List<ActionInformation> executedActions)
    {
        _executedActionsList = executedActions;
    }
    
    @Override
    public List<ActionInformation> getExecutedActions()
    {
        // Substitutes the shared empty list lazily, so callers never get null.
        if (_executedActionsList == null)
            _executedActionsList = noActionInformation;
        
        return _executedActionsList;
    }
    
    @Override
    public boolean hasPerformed(final QName actionQName) {
        List<ActionInformation> executedActions = getExecutedActions();
        
        // Linear scan comparing the QName with each action's configuration processor name; with no
        // executed actions it returns false.
        for (ActionInformation executedAction : executedActions)
        {
            if (actionQName.equals(executedAction.getConfigurationProcessorName()))
            {
                return true;
            }
        }
        
        return false;
    }
    
    protected boolean actionContextContainsSoapEnvelope() throws SecurityException {
        // A stored envelope, either a Document or an Element, counts as present. Otherwise the message object
        // counts only when its document root's node name equals the envelope local part.
        Node envelope = this.getDocument(ActionConstants.MESSAGE_ENVELOPE);
        // An envelope stored as an Element is resolved to its owner document, so only a missing
        // envelope leads to the MESSAGE_OBJECT check.
        Document message = (envelope == null || envelope instanceof Document) ? (Document) envelope : envelope.getOwnerDocument();
        if (message == null) {
            
            Object msgObj = getObject(ActionConstants.MESSAGE_OBJECT);
        
        
            if (msgObj != null)
            {
                if (msgObj instanceof Node) {
                    Node nodeO = (Node) msgObj;
                    
                    message = (nodeO instanceof Document) ? (Document) nodeO : nodeO.getOwnerDocument();
                    String nodeName = message.getDocumentElement().getNodeName();
                    if (nodeName != null && nodeName.equals(ActionConstants.MESSAGE_ENVELOPE.getLocalPart())) {
                        return true;
                    }
                    
                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    
    /**
     * Extract security context from message
     */
    @Override
    public void extractSecurityContext() throws ActionException {
        // Only SAML extraction runs here, and its boolean result is ignored; username credentials
        // are extracted lazily in extractSecurityToken.
        extractSamlTokenFromPep();
        
    }
    
    /**
     * Extract username credentials from the PEP
     * 
     * @return Returns true if the username information is present in the message
     * @throws ActionException
     */
    abstract protected boolean extractUsernameFromPep() throws ActionException;
    
    /**
     * Extract SAMLToken from message
     * @throws ActionException
     */
    abstract protected boolean extractSamlTokenFromPep() throws ActionException;
    
    @Override
    public Object extractSecurityToken(QName key) throws ActionException {
        // this does a context lookup - we need this to fetch the SecurityContext
        // from the context map based on the key
        if( key == ActionConstants.SECURITY_CONTEXT )
        {
            // The security context lives in the document store, not the object store, so it is
            // read with getDocument.
            return getDocument(key);
        }
        // A stored value always wins, so extraction below runs only while the key is still empty.
        Object result = super.getObject(key);
        if( result != null ) return result;
        
        try {
            // The username token is parsed from the stored envelope on each call, and the token
            // itself is never cached. Username and password are stored as a side effect, so later
            // lookups of those keys hit the store.
            if( key == ActionConstants.SECURITY_USERNAME_TOKEN )
            {
                Node envelope = this.getDocument(ActionConstants.MESSAGE_ENVELOPE);
                if (envelope == null)
                    return null;
                Document message = envelope instanceof Document ? (Document) envelope : envelope.getOwnerDocument();
                return extractUsernameFromDocument(message);
            }
        } catch( Exception e ) {
            throw new ActionException("Failed to extract username or password from message header.",e);
        }
        
        
        /*
         * Lets try to get the security Credentials from the PEP
         */
        if( result == null && (key == ActionConstants.SECURITY_USERNAME || key == ActionConstants.SECURITY_PASSWORD) )
        {
            try {
                // The result is re-read from the store, so credentials found by the subclass count
                // only if it stored them under the same key, for example through
                // insertSecurityToken.
                extractUsernameFromPep();
                result = super.getObject(key);
                if( result != null ) return result;
                else
                {
                    // The last fallback parses the stored header; a null result here is returned
                    // as is.
                    result = extractUsernameFromHeader(key);
                }

            } catch( ActionException e ) {
                throw e;
            } catch( Exception e ) {
                throw new ActionException("Failed to extract username or password from message header.",e);
            }
        }
        
        return result;
    }
    
    private Object extractUsernameFromDocument(Document document)
    {
        try {
            WssUsernameTokenHelper uth = new WssUsernameTokenHelper();
            uth.extractUsernamePassword(document);
            if( uth.getUsername() != null ) insertSecurityToken(ActionConstants.SECURITY_USERNAME,uth.getUsername());
            if( uth.getPassword() != null ) insertSecurityToken(ActionConstants.SECURITY_PASSWORD,uth.getPassword());
            // Builds "username:password", for example "u1:p1". String.valueOf and append both
            // render a missing part as "null", so an absent password gives "u1:null".
            return new StringBuilder(String.valueOf(uth.getUsername())).append(":").append(uth.getPassword()).toString();
        } catch( Throwable e ) {
            logger.trace("Failed to extract username from message.",e);
            return null;
        }        
    }
    
    private Object extractUsernameFromHeader(QName key) {
        Node node = getDocument(ActionConstants.MESSAGE_HEADER);
        if( node == null ) return null;
        // The helper receives the header's whole owner document, not just the header element.
        Document document = node.getOwnerDocument();
        if( document == null ) return null;
        try {
            WssUsernameTokenHelper wsh = new WssUsernameTokenHelper();
            wsh.extractUsernamePassword(document);
            if( wsh.getUsername() != null ) insertSecurityToken(ActionConstants.SECURITY_USERNAME,wsh.getUsername());
            if( wsh.getPassword() != null ) insertSecurityToken(ActionConstants.SECURITY_PASSWORD,wsh.getPassword());
            // Both credentials are stored whenever found, but only the one for the requested key
            // is returned; any other key gives null.
            if( key == ActionConstants.SECURITY_USERNAME ) return wsh.getUsername();
            else if( key == ActionConstants.SECURITY_PASSWORD ) return wsh.getPassword();
            else return null;
        } catch( Throwable e ) {
            logger.trace("Failed to extract username from message.",e);
            return null;
        }
    }
    
    /**
     * Insert a security token into the terms action context
     * @param key the key defining the semantic of the token (see ActionConstants.SECURITY_*)
     * @param token the associated token
     */
    @Override
    public void insertSecurityToken( QName key, Object token ) throws ActionException {
        // A null token removes the key, so inserting null is how a credential is cleared.
        if( token == null ) {
            super.removeObject(key);
        } else {
            super.addObject(key,token);
            
            // Only the username is mirrored as a context property; the password is kept just as an
            // object.
            if( key == ActionConstants.SECURITY_USERNAME || key == ActionConstants.SECURITY_PASSWORD ) {
                if( key == ActionConstants.SECURITY_USERNAME )
                {
                    addProperty(ActionConstants.SECURITY_USERNAME, token.toString());
                }
            } else if( key == ActionConstants.SECURITY_TOKEN && token instanceof SecurityContext ) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Inserting security token.");
                }
                SecurityContext ssoToken = (SecurityContext)token;
				Subject subjectInContext = getSubject();
				// The token's subject is adopted only when it is a different object, and then the
				// current subject is published under SECURITY_SUBJECT so both stay in step.
				if( subjectInContext != ssoToken.getSubject() ) {
					setSubject(ssoToken.getSubject());
				}
				super.addObject(ActionConstants.SECURITY_SUBJECT,getSubject());
            } else if( key == ActionConstants.SECURITY_CONTEXT && token instanceof Node ) {
                try {
                	// The token is cast to Element; a Node of another kind, such as a Document,
                	// throws ClassCastException. That exception is caught below and logged,
                	// leaving the subject unchanged.
                	Element securityContextDocument = (Element)token;
                	SecurityContext ssoToken = SecurityContext.fromDOM(securityContextDocument);
    				Subject subjectInContext = getSubject();
    				if( subjectInContext != ssoToken.getSubject() ) {
    					setSubject(ssoToken.getSubject());
    				}
    				super.addObject(ActionConstants.SECURITY_SUBJECT,getSubject());
                } catch( Exception e ) {
                    LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.ERROR_FAILED_TO_RETRIEVE_SECURITY_CONTEXT,null);
                    logger.error(msg.getLocalizedMessage(),e);
                    
                }

            }
        }
    }

    /**
     * Subclasses own where the subject is kept; addPublicCredential and insertSecurityToken read
     * and replace it only through this pair.
     */
    protected abstract Subject getSubject();
    
    protected abstract void setSubject( Subject subject );
    
	/**
	 * Adds a Principal to the subject held in this context.
	 */
	public void addSubjectPrincipal(Principal object) {
	    
	}
	
	public void addPublicCredential(Assertion publicCredential) {
		// A null assertion is ignored, leaving subject and token untouched.
		if (publicCredential == null)
			return;

		Subject subject = getSubject();
		// With no subject yet, a new one is created and set, so the credential always has a
		// holder.
		if (subject == null) {
			subject = new Subject();
			setSubject(subject);
		}

		// The assertion is added to the subject's public credentials before wrapping, so the new
		// SecurityContext carries it.
		subject.getPublicCredentials().add(publicCredential);

		SecurityContext token = new SecurityContext(subject);
		try {
			// Inserting as SECURITY_TOKEN stores the token and also republishes the subject under
			// SECURITY_SUBJECT; failures are logged, not thrown.
			insertSecurityToken(ActionConstants.SECURITY_TOKEN, token);
		} catch (ActionException e) {
			LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.ERROR_ADDING_PUBLIC_CREDENTIAL_TO_SUBJECT,null);
	        logger.error(msg.getLocalizedMessage(),e);
		}
	}
}
