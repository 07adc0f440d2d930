/*
 * Holds the per-message state a policy enforcement point shows to policy actions, layered over the
 * property, object and document stores of AbstractActionContext and the wrapped PepMessageContext.
 * reset prepares the context for a message: it clears the envelope and credentials, then fills in
 * the enforcement host, pipeline, phase and point from the transport, the flow and the service or
 * reference role. getObject and getDocument answer several keys live from the message context, and
 * addDocument and addObject write several keys through to it, so the two views stay in step.
 * Credentials come from the message context, the WS-Security header of a SOAP request, or a
 * thread-local subject, and removeSubject clears them again.
 */
package com.tibco.governance.security.pep;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.api.AbstractActionContext;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityContextThreadLocal;
import com.tibco.governance.pa.action.util.SamlUtil;
import com.tibco.governance.pa.action.util.SecurityHelper;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.neo.localized.LocalizedMessage;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings({ "unchecked" })
public class PepActionContext extends AbstractActionContext{
	private static final PolicyLogger logger= PolicyLogger.getLogger(PepActionContext.class);
    public static QName HTTP_AUTHORIZATION_HEADER = new QName("Authorization");
    
    private PepMessageContext messageContext;
    // Null until a phase is recorded; reset clears it and executed() reports true as soon as it is
    // non-null.
    private String lastProcessingPhase; 
    // Wall-clock milliseconds after which the factory's monitor may purge this context; 0 until
    // reset or the factory sets it.
    private long expiredTime = 0;
    
    
    public PepActionContext( PepMessageContext messageContext ) {
        super();
        this.messageContext = messageContext;
    }
    
    public PepMessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext( PepMessageContext messageContext ) {
        this.messageContext = messageContext;
    }
    
    // Re-initialises the context for a new message and pushes the expiry one second ahead, which
    // replaces any longer expiry the factory gave at allocation.
    public synchronized void reset() {
        lastProcessingPhase = null;
        expiredTime = System.currentTimeMillis() + 1000;
        
        // Writes to the base store directly so that the null is not mirrored into the message
        // context's request or response, as this class's addDocument would do; getEnvelope then
        // falls back to the message context.
        super.addDocument(ActionConstants.MESSAGE_ENVELOPE, null);  // Invalidate message
        setPolicyEnforcementHostSection("default");
        addProperty(ActionConstants.ENFORCEMENT_SECTION,"default");
        // Expected Action Host and PEP.
        if ( messageContext.getTransport().equals("http") ) {
            // Transport "http" selects the HTTP host and pipeline, and any other transport gets
            // the pipeline host with PEP_SPLINE; getTransport must not return null, since equals
            // is called on it.
            setPolicyEnforcementHost(ActionConstants.PEP_HTTP);
            addObject(ActionConstants.PEP_PIPELINE,ActionConstants.PEP_HTTP);
        } else {
            setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
            addObject(ActionConstants.PEP_PIPELINE,ActionConstants.PEP_SPLINE);
        } 
        addProperty(ActionConstants.ACTION_PHASE, messageContext.getFlow() );
        // The enforcement point is the role prefix joined to the flow just stored; if getFlow
        // returned "InFlow" for a service, the point, phase and the enforcement point property
        // would all be "serviceInFlow".
        String ep = isService(messageContext)? "service":"reference";
        String flow = getProperty(ActionConstants.ACTION_PHASE);
        String pep = ep + flow;
        setPolicyEnforcementPoint(pep);
        addProperty(ActionConstants.ENFORCEMENT_PHASE , pep );
        addProperty(ActionConstants.ENFORCEMENT_POINT,pep);
	     	          
        // Expected Application Domain
        addProperty(ActionConstants.ACTION_ENDPOINT_URI, messageContext.getUri());
         
        addObject(ActionConstants.SECURITY_EXCEPTION,null);
        addObject(ActionConstants.SECURITY_USERNAME,null);
        addObject(ActionConstants.SECURITY_PASSWORD,null);
        
    }
    
    // After the base extraction, adds the HTTP method, such as GET, as the operation when a
    // servlet request exists. It then copies the endpoint properties in as properties under
    // unqualified QNames. Any exception is logged at trace level and swallowed, so the properties
    // added before the failure stay.
    @Override
    public void extractActionProperties() {
    	try {
    		super.extractActionProperties();
    		if ( this.messageContext.getServletRequest() != null) {
    			String method = messageContext.getServletRequest().getMethod();
    			if (method != null) {
    				this.addProperty(ActionConstants.ACTION_OPERATION, method);
    			}
    		}
		
			// With the default getEndpointProperties this holds the single entry "uri", so a
			// property named "uri" gets the endpoint URI.
			Map<String,String> epMap = getEndpointProperties();
			for ( String key: epMap.keySet() ) {
				this.addProperty(new QName(key), epMap.get(key));
			}
    	} catch (Exception e) {
    			logger.trace("Failed to add action properties.",e);
    	}
    }

    public static boolean isService(PepMessageContext messageContext) {
        return messageContext.isService();
    }
    
    public boolean isService() {
        return isService(messageContext);
    }
    
    public static boolean isReference(PepMessageContext messageContext) {
        return !messageContext.isService();
    }
    
    public boolean isReference() {
        return isReference(messageContext);
    }
    
    // The checks run in priority order: fault wins over finish, which wins over direction, so a
    // message that is both a fault and inbound yields "FaultFlow".
    public static String getInterceptionPhase(PepMessageContext messageContext) {
        if ( messageContext.isFault() ) {
    		return "FaultFlow";
        } 
        if ( messageContext.isFinish() ) {
        	return "FinishFlow";
        } 
        if ( !messageContext.isInbound() ) {
        	return "OutFlow";
        }
        if ( messageContext.isInbound() ) {
        	return "InFlow";
        }
        return "Process";
	}
    
    // Subclasses can override the two-argument form to add entries; each key becomes a property
    // name in extractActionProperties.
    protected Map<String,String> getEndpointProperties() {
    	Map<String,String> epMap = new HashMap<String,String>();
    	return getEndpointProperties(epMap);
    }
  
    protected Map<String,String> getEndpointProperties(Map<String,String> epMap) {
		epMap.put("uri", this.getEndpointURI());
    	return epMap;
	}

	@Override
	public String getEndpointURI() {
		// Returns whatever reset last stored from messageContext.getUri().
		return getProperty(ActionConstants.ACTION_ENDPOINT_URI);
	}
	
	public String getApplicationURI() {
		return messageContext.getApplicationURI();
	}
    
    // Several keys are resolved from the message context or derived on each call instead of read
    // from the base object store; all other keys fall through to the base.
    @Override
    public Object getObject(QName name) {
        if ( name.equals(ActionConstants.EXCHANGE_ID) ) {
            return messageContext.getContextID();
        } else if ( name.equals(ActionConstants.SECURITY_SUBJECT) ) {
    		return getSubject();
    	} else if ( name.equals(ActionConstants.SECURITY_SIGNATURE_X509_CERT) ) {
    		// A certificate already in the base store wins; this class's addObject drops this key,
    		// so it is never stored through that method.
    		Object o = super.getObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT);
    		if (o != null) {
    			return o;
    		}
    		// Otherwise the subject of the security token is preferred over the context's own
    		// subject, and the certificate is taken from that subject's authenticated principal
    		// SAML assertion.
    		SecurityContext secToken = (SecurityContext)getObject(ActionConstants.SECURITY_TOKEN);
    		Subject subject = secToken != null ? secToken.getSubject() : getSubject();
    		if ( subject == null ) {
    			return null;
    		}
	        
    	    return SecurityHelper.getX509Token(SamlUtil.getAuthenticatedPrincipalAssertion(subject));
    	} else if ( name.equals(ActionConstants.MESSAGE_PROPERTIES) ) {
            return (Map<Object,Object>)super.getObject(name);
    	} else if ( name.equals(HTTP_AUTHORIZATION_HEADER) ) {
            return messageContext.getAuthorization();
    	} else if ( name.equals(ActionConstants.MESSAGE_BODY) ) {
            // Returns the response once one exists, else the request; any exception while reading
            // them yields null.
            try {
                if ( messageContext.getResponse() == null ) {
                    return messageContext.getRequest();
                }
                return messageContext.getResponse();
            } catch (Exception e) {
                return null;
            }
        } else if ( name.equals(ActionConstants.CTXT_OBJ_HTTP_REQUEST)) {
            return messageContext.getServletRequest();
        } else if ( name.equals(ActionConstants.CTXT_OBJ_HTTP_RESPONSE)) {
        	return messageContext.getServletResponse();
        } else if ( name.equals(ActionConstants.LOG_SOAP_REQUEST) || name.equals(ActionConstants.LOG_SOAP_RESPONSE) ) {
            // SOAP messages for logging are not exposed
            return null;
        } else {
            return super.getObject(name);
        }
    }

    /**
     * Returns the JAAS subject from the message context, the context objects
     * or the PEP thread local, in that order.
     */
    protected Subject getSubject() {
    	Subject subject = messageContext.getSubject();
    	if (subject != null) {
    		return subject;
    	}
    	// A subject found in the thread local is cached in the base store, so later calls skip the
    	// thread-local lookup. A null result is stored too, and it simply leads to the lookup
    	// again next time.
    	subject = (Subject) super.getObject(ActionConstants.SECURITY_SUBJECT);
    	if (subject == null) {
    		SecurityContextThreadLocal pepThreadLocal = SecurityContextThreadLocal.getPepThreadLocalInstance();
    		subject = pepThreadLocal.getSubject();
            super.addObject(ActionConstants.SECURITY_SUBJECT, subject);
    	}
    	return subject;
    }
    
	// Writes the subject to all three places getSubject reads, so any of its lookups returns this
	// subject.
	protected void setSubject(Subject subject) {
        this.messageContext.setSubject(subject);
		SecurityContextThreadLocal pepThreadLocal = SecurityContextThreadLocal.getPepThreadLocalInstance();
		pepThreadLocal.setSubject(subject);
        addObject(ActionConstants.SECURITY_SUBJECT,subject);
	}
    
    /**
     * Get username and password token.
     * If they are not in the message context and the request is SOAP, the username and password will
     * be extracted from the soap envelope WSSE.
     */
    protected boolean extractUsernameFromPep() {
        /// try to extract from soap header if necessary
        try {
        	// A missing message context counts as success.
        	if ( this.messageContext == null) {
        		return true;
        	}
            
            // Add Username
            insertSecurityToken(ActionConstants.SECURITY_USERNAME,messageContext.getUsername());
            // Add Password
            insertSecurityToken(ActionConstants.SECURITY_PASSWORD,messageContext.getPassword());
            
            // Username and password was found.
            if ( (messageContext.getUsername() != null) && (messageContext.getPassword() != null) ) {
            	return true;
            }
            
            // Reached only when the username or the password is missing; the two insert calls
            // above have already removed the key for whichever value was null, because
            // insertSecurityToken treats null as removal.
            boolean isSoapService = this.getMessageContext().isSoapRequest();
            
            if ( isSoapService == false ) {
            	return false;
            }
            
            Document request = getMessageContext().getRequest();
            // The check uses the raw request, but parsing uses getEnvelope, which prefers a stored
            // envelope and otherwise the response when one exists. True is returned even if the
            // header holds no username token.
            if ( request != null ) {
                // Will set as a side effect the username/password
                extractUsernameFromMessage(this.getEnvelope());
                return true;
            }
            return false;
        } catch (Exception e) {
        	// Any failure while reading or parsing is logged with its message and reported as
        	// false, not thrown.
        	Object[] eargs = {e.getLocalizedMessage()};
            LocalizedMessage emsg = new LocalizedMessage(ResourcesMessageBundle.ERROR_EXTRACT_USERNAME,eargs);
            logger.error(emsg.getLocalizedMessage(), e);
            return false;
        }
    }
    
    /**
     * Check if username token is found in the action context.
     */
    public boolean hasUsernameToken() {
    	
    	// For each of the two values, falls back to the message context and stores what it finds,
    	// null included. Returns true when at least one is present, so a password alone counts as
    	// a token.
    	String username = (String) getObject(ActionConstants.SECURITY_USERNAME);
        if ( username == null ) {
        	username = messageContext.getUsername();
            addObject(ActionConstants.SECURITY_USERNAME,username);
        }
        // Add Password
        String password = (String) getObject(ActionConstants.SECURITY_PASSWORD);
        if ( password == null ) {
        	password = messageContext.getPassword();
            addObject(ActionConstants.SECURITY_PASSWORD,password);
        }

    	if ( (username == null) && (password == null)) {
            return false;
        }
        return true;
    }
    
    /**
     * Get the security token from action context.
     * If the token is already in the context, it is returned; for username and password keys
     * the username and password are first extracted from the PEP.
     *  
     *  @return the security tokens
     *  
     * @exception  ActionException if an error occurs in the action
     */
    @Override
    public Object extractSecurityToken(QName key) throws ActionException{
        Object result = super.queryObject(key);
    	if (result != null ) {
    		return result;
    	}
    	/// try to extract from soap header if necessary
    	if ( ActionConstants.SECURITY_USERNAME.equals(key)|| 
    		 ActionConstants.SECURITY_USERNAME_TOKEN.equals(key) ||
    		 ActionConstants.SECURITY_PASSWORD.equals(key)) {
    		// Extraction fills the base store as a side effect, so the base call below can find
    		// the value; its boolean result is ignored.
    		extractUsernameFromPep();
    	} 
    	return super.extractSecurityToken(key);
    }
    
    @Override
    public void insertSecurityToken( QName key, Object token) throws ActionException {
        // A null token removes the key instead of storing null, so this path never leaves a null
        // credential in the store.
        if ( token == null ) {
            super.removeObject(key);
            return;
        } 
        super.insertSecurityToken(key, token);
    }

    // The factory sets this to "FinishFlow" when a context is released, after which executed()
    // returns true.
    public synchronized void setLastPolicyPhase(String phase) {
        lastProcessingPhase = phase;
    }
    
    public String getLastPolicyPhase() {
        return lastProcessingPhase;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    // The factory uses this to schedule purging; its monitor removes the context once the current
    // time passes this value.
    public void setExpiredTime( long expiredTime ) {
        this.expiredTime = expiredTime;
    }
    
    public Certificate getClientCertificateFromExchange() throws CertificateException{

    	// Goes through getObject, so the certificate may be derived from the subject's SAML
    	// assertion; a value that is not a Certificate makes the cast throw ClassCastException.
    	Object X509Cert = getObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT);
        if (X509Cert != null){
        	return (Certificate)X509Cert;
        }
        return null;
    }

    /**
     * Extract username and password from the message.
     * Assumption is the message is SOAP.
     * @param document
     * @throws Exception
     */
    private void extractUsernameFromMessage(Document document) throws Exception {

        WssUsernameTokenHelper wsh = new WssUsernameTokenHelper();
        wsh.extractUsernamePassword(document);

        // Each value found is written both to the token store and back to the message context, so
        // later getUsername and getPassword calls see it, including the early return in
        // extractUsernameFromPep.
        if ( wsh.getUsername() != null ) {
            insertSecurityToken(ActionConstants.SECURITY_USERNAME,wsh.getUsername());
            messageContext.setUsername(wsh.getUsername());
        }

        if ( wsh.getPassword() != null ) {
            insertSecurityToken(ActionConstants.SECURITY_PASSWORD,wsh.getPassword());
            messageContext.setPassword(wsh.getPassword());
        }
    }
    
    // Wraps the subject in a security context stored as SECURITY_TOKEN. With no subject nothing is
    // inserted and true is still returned; false comes only from a failed insert.
    protected boolean extractSamlTokenFromPep() {
    	//get subject from the messageContext. Sometimes the messageContext will not have the subject,  but the pepThreadLocal will have it.
    	Subject subject = getSubject();
        if ( subject != null ) {
        	try {
        		insertSecurityToken(ActionConstants.SECURITY_TOKEN,createSecutityContext(subject));
        	} catch (ActionException e) {
        		Object[] eargs = {e.getLocalizedMessage()};
        		LocalizedMessage emsg = new LocalizedMessage(ResourcesMessageBundle.ERROR_UPDATE_SECURITY_TOKEN,eargs);
        		logger.error(emsg.getLocalizedMessage(), e);
        		return false;
        	}
        }
        return true;
    }
    
    private Document getEnvelope() {
        return getEnvelope(ActionConstants.MESSAGE_ENVELOPE);
    }
    
    // Resolution order: a document stored under the given key; then the request for MESSAGE_INPUT
    // or the response for MESSAGE_OUTPUT; finally the response if one exists, else the request.
    // For example, asking for MESSAGE_OUTPUT before any response exists returns the request.
    // Failures are logged and the result so far, possibly null, is returned.
    private Document getEnvelope(QName message) {
    	Document envelope = (Document)super.getDocument(message);

    	try { 
    		if ( envelope == null ) {
    			if (message.equals(ActionConstants.MESSAGE_INPUT)) {
    				envelope = messageContext.getRequest();
    			} else if (message.equals(ActionConstants.MESSAGE_OUTPUT)) {
    				envelope = messageContext.getResponse();
    			}

    			if ( envelope == null ) {
    				if ( messageContext.getResponse() == null ) {
    					envelope = messageContext.getRequest();
    				} else {
    					envelope = messageContext.getResponse();
    				}
    			}
    		}
    	} catch (Exception e) {
    		Object[] eargs = {e.getLocalizedMessage()};
    		LocalizedMessage emsg = new LocalizedMessage(ResourcesMessageBundle.ERROR_CNVT_MSG_DOCUMENT,eargs);
    		logger.error(emsg.getLocalizedMessage(), e);
    	}
    	return envelope;
    }
    
    // Stores the document in the base store and mirrors it into the message context. For the plain
    // envelope key, the side depends on whether a response exists: before one exists the SOAP
    // request is replaced, afterwards the response. The input and output keys also update the
    // envelope key, so getEnvelope() returns the latest document.
    @Override
    public void addDocument( QName name, Node document ) {
    	try {
    		if ( name.equals(ActionConstants.MESSAGE_ENVELOPE) ) {
    			super.addDocument(ActionConstants.MESSAGE_ENVELOPE,document);
    			if ( messageContext.getResponse() == null ) {
    				// A node that is not a Document fails this cast; the exception is caught
    				// below.
    				messageContext.setSoapRequest((Document)document);
    			} else {
    				messageContext.setSoapResponse((Document)document);
    			}
    		} else if (  name.equals(ActionConstants.MESSAGE_INPUT) ) {
    			super.addDocument(ActionConstants.MESSAGE_ENVELOPE,document);
    			super.addDocument(ActionConstants.MESSAGE_INPUT,document);
    			messageContext.setSoapRequest((Document)document);
    		} else if ( name.equals( ActionConstants.MESSAGE_OUTPUT) ) {
    			super.addDocument(ActionConstants.MESSAGE_ENVELOPE,document);
    			super.addDocument(ActionConstants.MESSAGE_OUTPUT,document);
    			messageContext.setSoapResponse((Document)document);
    		} else {
    			super.addDocument(name, document);
    		}
    	} catch (Exception e) {
    		// Errors are logged without the stack trace and not rethrown, so callers cannot tell
    		// the add failed.
    		Object[] eargs = {e.getLocalizedMessage()};
    		LocalizedMessage emsg = new LocalizedMessage(ResourcesMessageBundle.ERROR_ADDING_DOCUMENT_TO_CONTEXT,eargs);
    		logger.error(emsg.getLocalizedMessage());
    	}
    }
    
    // The Authorization value is also pushed to the message context, so it must be a String. The
    // signature certificate key is ignored, which leaves getObject to derive that certificate.
    @Override
    public void addObject(QName name, Object object) {
        if ( name.equals( HTTP_AUTHORIZATION_HEADER) ) {
            messageContext.setAuthorization((String)object);
            super.addObject(name, object);
        } else if ( name.equals(ActionConstants.SECURITY_SIGNATURE_X509_CERT)){
        	return;
        } else {
            super.addObject(name, object);
        }
        
    }
    
    @Override
    public void addProperty( QName name, String value ) {
    	super.addProperty( name,  value);
    }
    
    @Override
    public Node getDocument( QName name ) {
    	// MESSAGE_OBJECT is also served as the envelope; envelope, input and output go through
    	// getEnvelope and its message-context fallbacks rather than the base store alone.
    	if ( name.equals(ActionConstants.MESSAGE_ENVELOPE) || name.equals(ActionConstants.MESSAGE_OBJECT) ) {
    		return getEnvelope();
    	} else if ( name.equals(ActionConstants.MESSAGE_INPUT) ) {
    		return getEnvelope(ActionConstants.MESSAGE_INPUT);
    	} 
    	if ( name.equals(ActionConstants.MESSAGE_OUTPUT) ) {
    		return getEnvelope(ActionConstants.MESSAGE_OUTPUT);
    	} 
    	return super.getDocument(name);
    }

    /**
     * Replace the encrypted message body with the decrypted body.
     * 
     * @param decryptedBody
     * @return the updated envelope
     */
	public Document replaceEncryptedBody(Node decryptedBody) {
    	Document envelope = getEnvelope();
    	
    	try {
        	if ( envelope != null ) {
        		Element envElm = envelope.getDocumentElement();
        		NodeList envNdList = envElm.getChildNodes();
        		int envNdLen = envNdList.getLength();
        		for (int envNdIndex = 0; envNdIndex < envNdLen; envNdIndex++) {
        			Node envChildNd = envNdList.item(envNdIndex);
        			// Matches the body by local name in any namespace. The decrypted node is
        			// imported into the envelope's own document, because DOM rejects nodes from
        			// another document, and it is appended as the last child of the envelope.
        			if (envChildNd.getNodeType() == Node.ELEMENT_NODE &&
        					envChildNd.getLocalName().equals(ActionConstants.MESSAGE_BODY.getLocalPart())) {
        				envElm.removeChild(envChildNd);
        				Node nodeToReplace = envelope.importNode(decryptedBody, true);
        				envElm.appendChild(nodeToReplace);
        			}
        		}
        	}
    	} catch (Throwable e) {
    		// Any failure, Errors included, is logged and rethrown as SecurityException, so the
    		// envelope is not stored back.
    		Object[] eargs = {e.getLocalizedMessage()};
    		LocalizedMessage emsg = new LocalizedMessage(ResourcesMessageBundle.ERROR_ADDING_DOCUMENT_TO_CONTEXT,eargs);
    		logger.error(emsg.getLocalizedMessage());
    		throw new SecurityException(emsg.getLocalizedMessage(), e);
    	}
    	// Stores the changed envelope under both keys, so the message context's request or
    	// response carries the decrypted body.
    	updateEnvelope(envelope);
    	return envelope;
    }
	
	// addDocument on the envelope key also mirrors it to the request or response, chosen by
	// whether a response exists; a null envelope is ignored.
	private void updateEnvelope(Document envelope) {
    	if (envelope != null) {
    		this.addDocument(ActionConstants.MESSAGE_ENVELOPE, envelope);
    		this.addObject(ActionConstants.MESSAGE_OBJECT, envelope);
    	}
	}

    /**
     * Remove the security header from the message.
     * 
     * @return the envelope
     */
	public Document removeSecurityHeader() {
		Document envelope = getEnvelope();
		
		try {
			if ( envelope != null ) {
			   Element envElm = envelope.getDocumentElement();
			   NodeList envNdList = envElm.getChildNodes();
			   int envNdLen = envNdList.getLength();
			   for (int envNdIndex = 0; envNdIndex < envNdLen; envNdIndex++) {
				   Node envChildNd = envNdList.item(envNdIndex);
				   // Finds a Header element by local name and, inside it, the first element named
				   // Security, ignoring namespaces in both cases.
				   if (envChildNd.getNodeType() == Node.ELEMENT_NODE &&
						   envChildNd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())) {
					   NodeList hdrChildList = envChildNd.getChildNodes();
					   int hdrChildLen = hdrChildList.getLength();
					   for (int hdrChildIndex = 0; hdrChildIndex < hdrChildLen; hdrChildIndex++) {
						   Node hdrChildNd = hdrChildList.item(hdrChildIndex);
						   if (hdrChildNd.getNodeType() == Node.ELEMENT_NODE &&
								   hdrChildNd.getLocalName().equals("Security")) {
							   envChildNd.removeChild(hdrChildNd);
							   return envelope;
						   }
					   }
				   }
			   }
			}
		} catch (Throwable t) {
			throw new SecurityException("Failed to remove security header.", t);
		}
		updateEnvelope(envelope);
		return envelope;
	}

	// Clears the credentials in the object store only; the message context's username and password
	// are left as they are.
	public void removeBasicAuthentication() {
		this.addObject(ActionConstants.SECURITY_USERNAME, null);
		this.addObject(ActionConstants.SECURITY_PASSWORD, null);
	}
	
	// Compact one-line identity for logs: hash code, enforcement point and endpoint URI.
	public String getPepDescription() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuilder("ActionContext - HashCode[").append(hashCode()).append("] ").toString());
		sb.append(new StringBuilder(" EnforcementPoint[").append(this.getPolicyEnforcementPoint()).append("]").toString());
		sb.append(new StringBuilder(" URI[").append(this.getEndpointURI()).append("]").toString());
		return sb.toString();
	}
	
	// Prints only the braces unless debug logging is on; then it adds every property plus the
	// exchange ID and direction, fault, finish and role flags.
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ActionContext {");
		if (logger.isDebugEnabled()) {
			Map<QName,String> allProperties = this.getProperties();
			for (QName key: allProperties.keySet()) {
				sb.append(new StringBuilder(" ").append(key.getLocalPart()).append(": ").append(allProperties.get(key)).toString());
			}
			sb.append(new StringBuilder(" Exchange ID: ").append(messageContext.getContextID()).toString());
			sb.append(new StringBuilder(" Inbound: ").append(messageContext.isInbound()).toString());
			sb.append(new StringBuilder(" Is Fault: ").append(messageContext.isFault()).toString());
			sb.append(new StringBuilder(" Is Finish: ").append(messageContext.isFinish()).toString());
			sb.append(new StringBuilder(" Is Service: ").append(messageContext.isService()).toString());
		}
		sb.append(" }");
		return sb.toString();
	}

	// True once any policy phase has been recorded since the last reset.
	public synchronized boolean executed() {
    	if (lastProcessingPhase != null) {
    		return true;
    	}
    	return false;
	}

	public void trace(boolean isProcessed) {
		messageContext.trace(isProcessed);
	}
	
	public void removeSubject() {
		// Clear the subject's credentials and principals and drop it from the context
		Subject subject = null;
		// Only the subject inside the SECURITY_TOKEN security context has its sets emptied, and
		// they are cleared in place, which affects every holder of the same Subject. The token,
		// the message context's subject and the current thread's thread-local subject are then
		// dropped.
		SecurityContext securityContext = (SecurityContext) this.getObject(ActionConstants.SECURITY_TOKEN);
		if (securityContext != null){
			subject = securityContext.getSubject();
		}
		
		if (subject != null) {
			if (subject.getPrivateCredentials() != null) {
				subject.getPrivateCredentials().clear();
			}
			if (subject.getPublicCredentials() != null) {
				subject.getPublicCredentials().clear();
			}
			if (subject.getPrincipals() != null) {
				subject.getPrincipals().clear();
			}
		}
		
		this.addObject(ActionConstants.SECURITY_TOKEN, null);
		this.messageContext.removeSubject();
		SecurityContextThreadLocal pepThreadLocal = SecurityContextThreadLocal.getPepThreadLocalInstance();
		pepThreadLocal.setSubject(null);
	}
}
