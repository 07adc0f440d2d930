/*
 * Holds the per-message state that a chain of actions shares: three QName-keyed maps for DOM
 * nodes, string properties and arbitrary objects, plus two records of executed actions. addObject,
 * getObject and removeObject route a fixed set of security keys through insertSecurityToken and
 * extractSecurityToken. These cache credentials in the object map and, for security tokens and
 * serialized security contexts, hand the carried Subject to the subclass through setSubject. A
 * username or password not yet stored is read lazily from the WS-Security data of the envelope
 * that fillMessage stored. Subclasses supply Subject storage, endpoint data, reset and the
 * extraction hooks.
 */
package com.tibco.governance.pa.action.api;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.governance.pa.action.util.XmlHelper;

import java.security.Principal;
import java.util.ArrayList;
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

public abstract class AbstractActionContext implements ActionContext {
  
  private static Logger logger = LoggerFactory.getLogger(AbstractActionContext.class);

  /**
   * Actions appended by addActionExecuted in call order; kept apart from _executedActionsList,
   * which holds ActionInformation handed in through setExecutedActions.
   */
  private ArrayList<Action> actionsExecuted = new ArrayList<Action>();

  /**
   * DOM nodes by name; fillMessage stores the envelope, header and body here, and
   * extractSecurityToken reads SECURITY_CONTEXT from this map rather than from the object map.
   */
  protected Map<QName, Node> _contextDocumentsByQName =
        new HashMap<QName, Node>(); 

  /**
   * String properties; insertSecurityToken mirrors the username here, and the timing and
   * enforcement setters write here too.
   */
  protected Map<QName, String> _contextPropertiesByQName =
        new HashMap<QName, String>(); 

  /**
   * Arbitrary objects by name; also serves as the cache for security tokens, so a stored value
   * here wins over any extraction from the message.
   */
  protected Map<QName, Object> _contextObjectsByQName =
        new HashMap<QName, Object>(); 
  

  public AbstractActionContext() {
    super();
  }

  /**
   * <p>Associate this message exchange with a {@link Document}. This method can
   * e.g. be used by actions to pass arbitrary information to later actions
   * along the chain. The <code>name</code> parameter specifies an identifier that
   * can later be used to retrieve the document.</p> 
   * 
   * @param name a QName which identifies the {@link Document}.
   * @param document document associated with this message exchange.
   */
  @Override
  public void addDocument(QName name, Node document) {
    // A later call with the same name replaces the earlier node.
    _contextDocumentsByQName.put(name, document);
  }

  public void removeDocument(QName name) {
    _contextDocumentsByQName.remove(name);
  }

  @Override
  public Node getDocument(QName name) {
    return _contextDocumentsByQName.get(name);
  }

  /**
   * Returns the live map, so changes made through it are seen by getDocument.
   */
  public Map<QName, Node> getDocuments() {
    return _contextDocumentsByQName;
  }

  /**
   * <p>Associate this message exchange with an Object. This method can
   * e.g. be used by actions to pass arbitrary information to later actions
   * along the chain.</p> 
   * 
   * @param name a QName which identifies the Object.
   * @param object Object associated with this message exchange.
   */
  public void putObject(QName name, Object object) {
    // Plain store with no security routing; insertSecurityToken relies on this so that caching a
    // token does not loop back through addObject.
    _contextObjectsByQName.put(name, object);
  }

  @Override
  public void addObject(QName name, Object object) {
    try {
      // The five security keys are checked first and go to insertSecurityToken, where a null
      // object removes the entry instead of storing null. The principal and credential branches
      // cast the object; a wrong type throws ClassCastException, which this method does not catch.
      if (isSecurityObject(name)) {
         insertSecurityToken(name, object);
      } else if (name.equals(ActionConstants.SECURITY_SUBJECT_PRINCIPAL)) {
         // addSubjectPrincipal is empty in this class, so a principal passed here is neither
         // stored nor applied unless a subclass overrides it.
         addSubjectPrincipal((Principal)object);
      } else if (name.equals(ActionConstants.SECURITY_PUBLIC_CREDENTIAL)) {
         addPublicCredential((Assertion) object);
      } else {
        putObject(name, object);
      }
    } catch (ActionException e) {
      // The failure is only logged; the caller gets no signal that the object was not added.
      logger.error("Error occurred while adding object to action context.", e);
    }
  }

  public void purgeObject(QName name) {
    _contextObjectsByQName.remove(name);
  }

  @Override
  public void removeObject(QName name) {
    // Both branches end in purgeObject; security keys are sent through removeSecurityToken so
    // their removal can be handled on its own path.
    if (isSecurityObject(name)) {
       removeSecurityToken(name);
    } else {
       purgeObject(name);
    }    
  }

  public Object queryObject(QName name) {
    return _contextObjectsByQName.get(name);
  }

  /**
   * <p>Retrieve an {@link Object} from this message exchange. The object is
   * identified by its <code>name</code>.</p> 
   * 
   * @param name an object QName
   * @return an Object, or <code>null</code> if the object could not be identified by the specified <code>name</code>
   */
  @Override
  public Object getObject(QName name) {
    // MESSAGE_PROPERTIES is never stored; each call builds a new map. When a username is known it
    // is the only entry, under the local part of SECURITY_USERNAME. Otherwise the first principal
    // with a non-null name, in the Subject's iteration order, is added under "Principal"; e.g.
    // principals named null then "p1" give {Principal=p1}. With neither, the map is empty.
    if (name.equals(ActionConstants.MESSAGE_PROPERTIES)) {
       Map<String, String> propMap = new HashMap<String, String>();
       // This recursive lookup may parse the message header and cache both username and password
       // as a side effect.
       String userName = (String) getObject(ActionConstants.SECURITY_USERNAME);
       if (userName != null) {
          propMap.put(ActionConstants.SECURITY_USERNAME.getLocalPart(), userName);
       } else {
        try {
          // An object under SECURITY_TOKEN that is not a SecurityContext makes this cast throw
          // ClassCastException, which the catch below does not handle.
          SecurityContext securityContext = (SecurityContext) extractSecurityToken(ActionConstants.SECURITY_TOKEN);
          if (securityContext != null) {
             Subject subject = securityContext.getSubject();
             Set<Principal> principals = subject.getPrincipals();
             for (Iterator iterator = principals.iterator(); iterator
                   .hasNext();) {
                Principal p = (Principal) iterator.next();
                String pname = p.getName();
                if (pname != null) {
                   propMap.put("Principal", pname);
                   break;
                }
             }
          }          
        } catch (ActionException ignore) {
         // An extraction failure is dropped, so the caller receives whatever map was built so far.
         ;
        }
        
      }
      
      return propMap;
    }

    try {
      // A stored object always takes precedence; only the security keys fall back to extraction,
      // and any other missing name gives null.
      Object o = queryObject(name);
      if (o != null) {
         return o;
      }
      
      if (!isSecurityObject(name)) {
        return null;
      }
    
      return extractSecurityToken(name);
    } catch (ActionException e) {
      logger.error("Error occurred while adding object to action context.", e);
      return null;
    }
  }

  /**
   * Returns the live object map, typed as Object.
   */
  public Object getObjects() {
    return _contextObjectsByQName;
  }

  public void addProperty(QName key, String value) {
    _contextPropertiesByQName.put(key, value);
  }

  public void removeProperty(QName key) {
    _contextPropertiesByQName.remove(key);
  }

  @Override
  public String getProperty(QName key) {
    return _contextPropertiesByQName.get(key);
  }

  public Map<QName, String> getProperties() {
    return _contextPropertiesByQName;
  }

  public void setObject(QName name, Object object) throws ActionException {
  }

  /**
   * Returns null in this class; subclasses may override it.
   */
  public Document getInputMessage() throws Exception {
    return null;
  }

  public Document getOutputMessage() throws Exception {
    return null;
  }

  public void setMessageProperties(String propName,
                                   Map<String, String> logMsgProps) throws Exception {
  }

  public Map<String, String> geMessageProperties(String propName) {
    return null;
  }

  public abstract void reset(); 


  /**
   * Shared empty list used as the default when no executed actions were set.
   */
  private static final LinkedList<ActionInformation> noActionInformation =
      new LinkedList<ActionInformation>();


  /**
   * Null until setExecutedActions is called; getExecutedActions then substitutes the shared empty
   * list.
   */
  private List<ActionInformation> _executedActionsList = null;

  public void extractActionProperties() throws Exception {
     // One clock reading feeds both properties so they agree; the second is the millisecond part
     // of that reading, e.g. now = 5123 stores arrival "5123" and response time "123".
     long now = System.currentTimeMillis();
     addProperty(ActionConstants.ACTION_ARRIVALTIME, now+"");
     addProperty(new QName("currentResponseTime"), (now%1000)+"");
  }

  protected void fillMessage(Element domEnvolope) throws Exception {
    // The envelope is stored before the null check, so a null call replaces any earlier envelope
    // entry with null while leaving the header and body entries as they were.
    addDocument(ActionConstants.MESSAGE_ENVELOPE, domEnvolope);
    if (domEnvolope == null) {
       return;
    }
    
    // The whole owner document is converted, not just the given element, so Axiom can split it
    // into header and body.
    SOAPEnvelope omEnvolope = XmlHelper.toEnvelope(domEnvolope.getOwnerDocument());
    fillMessage(omEnvolope);
  }

  protected void fillMessage(SOAPEnvelope omEnvolope) throws Exception {
    SOAPHeader omHeader = omEnvolope.getHeader();
    // Header and body are stored only when present; an absent part leaves any earlier entry in
    // place.
    if (omHeader != null) {
       Element domHeader = XmlHelper.toDOM(omHeader);
       addDocument(ActionConstants.MESSAGE_HEADER, domHeader);
    }

    SOAPBody omBody = omEnvolope.getBody();
    if (omBody != null) {
       Element domBody = XmlHelper.toDOM(omBody);
       addDocument(ActionConstants.MESSAGE_BODY, domBody);
    }
  }

  protected void fillSecurity(Properties p) throws Exception {
    // A missing key yields null, which insertSecurityToken treats as removal of any cached value.
    // After this method, p no longer holds either credential.
    String username = p.getProperty(ActionConstants.SECURITY_USERNAME.getLocalPart());
    String password = p.getProperty(ActionConstants.SECURITY_PASSWORD.getLocalPart());
    insertSecurityToken(ActionConstants.SECURITY_USERNAME,username);
    insertSecurityToken(ActionConstants.SECURITY_PASSWORD,password);
    p.remove(ActionConstants.SECURITY_USERNAME.getLocalPart());
    p.remove(ActionConstants.SECURITY_PASSWORD.getLocalPart());
  }

  public abstract String getEndpointURI();


  public void setPolicyEnforcementHost(QName peh) {
    // ENFORCEMENT_HOST is not a security key, so addObject stores it in the object map and the
    // getter casts it back to QName.
    addObject((ActionConstants.ENFORCEMENT_HOST),peh);
  }

  @Override
  public QName getPolicyEnforcementHost() {
    return (QName) getObject(ActionConstants.ENFORCEMENT_HOST);
  }

  public void setPolicyEnforcementHostSection(String phs) {
    // Section, phase and point are kept as string properties, while the host is kept as an object.
    addProperty((ActionConstants.ENFORCEMENT_SECTION),phs);
  }

  public String getPolicyEnforcementHostSection() {
    return getProperty(ActionConstants.ENFORCEMENT_SECTION);
  }

  public void setPolicyEnforcementPhase(String pef) {
    addProperty((ActionConstants.ENFORCEMENT_PHASE),pef);
  }

  public String getPolicyEnforcementPhase() {
    return getProperty(ActionConstants.ENFORCEMENT_PHASE);
  }

  public void setPolicyEnforcementPoint(String pep) {
    addProperty((ActionConstants.ENFORCEMENT_POINT),pep);
  }

  public String getPolicyEnforcementPoint() {
    return getProperty(ActionConstants.ENFORCEMENT_POINT);
  }

  public Node getMessageEnvelope() {
    // Returns the node as stored, which is an Element when it came through fillMessage(Element).
    return getDocument(ActionConstants.MESSAGE_ENVELOPE);
  }
  
  protected abstract  Map<String, String> getEndpointProperties();

  protected Exception getException() {
    try {
      // SECURITY_EXCEPTION is not a special key, so this resolves to the object map entry; an
      // ActionException yields null, but a stored value that is not an Exception fails the cast.
      return (Exception)extractSecurityToken(ActionConstants.SECURITY_EXCEPTION);
    } catch (ActionException e) {
      return null;
    }
  }

  private void removeSecurityToken(QName name) {
      purgeObject(name);      
  }

  /**
   * Matched by equals, so any equal QName counts; these five keys are the ones addObject,
   * removeObject and getObject treat as security data.
   */
  private boolean isSecurityObject(QName name) {
     if (name.equals(ActionConstants.SECURITY_TOKEN)) {
        return true;
     }

     if (name.equals(ActionConstants.SECURITY_CONTEXT)) {
       return true;
    }

    if (name.equals(ActionConstants.SECURITY_USERNAME)) {
        return true;
    }

    if (name.equals(ActionConstants.SECURITY_PASSWORD)) {
        return true;
    }

    if (name.equals(ActionConstants.SECURITY_SSO)) {
      return true;
    }

    return false;
  }

  /**
   * Factory hook subclasses can override to supply their own SecurityContext.
   */
  protected SecurityContext createSecutityContext(Subject subject) {
     return new SecurityContext(subject);
  }

  public void removeSecurityContext() {
     if (logger.isTraceEnabled()) {
        logger.trace("Removing security context.");
     }

     // An empty Subject is installed rather than null.
     setSubject(new Subject());
  }

  public boolean isInFlow() {
    // The phase must match exactly and case-sensitively; with no phase property both isInFlow and
    // isOutFlow return false.
    if("InFlow".equals(getProperty(ActionConstants.ACTION_PHASE)))
      return true;
    else
      return false;
  }

  public boolean isOutFlow() {
    if("OutFlow".equals(getProperty(ActionConstants.ACTION_PHASE)))
      return true;
    else
      return false;
  }

  public void setExecutedActions(List<ActionInformation> executedActions)
  {
    _executedActionsList = executedActions;
  }

  /**
   * The default is one static list shared by every context, so anything added to it would be
   * visible in all of them.
   */
  public List<ActionInformation> getExecutedActions() {
    if (_executedActionsList == null)
    {
      _executedActionsList = AbstractActionContext.noActionInformation;
    }

    return _executedActionsList;
  }

  /**
   * Only this context's list is changed; nothing is recorded in the ActionInformation list used by
   * hasPerformed.
   */
  public void addActionExecuted(Action action) {
    actionsExecuted.add(action);

  }

  public List<Action> getActionsExecuted() {
    return actionsExecuted;
  }

  /**
   * Linear scan over getExecutedActions, matching on the configuration processor name; an empty or
   * unset list gives false.
   */
  public boolean hasPerformed(QName actionQName) {
    List<ActionInformation> executedActions = getExecutedActions();
    for (ActionInformation executedAction : executedActions)
    {
      if (actionQName.equals(executedAction.getConfigurationProcessorName()))
      {
        return true;
      }
    }

    return false;
  }
  
  /**
   * A stored envelope counts as present without inspecting its root; the root-name check below
   * applies only to the MESSAGE_OBJECT fallback.
   */
  protected boolean actionContextContainsSoapEnvelope() throws SecurityException {
     // An envelope stored as a non-Document Node, such as the Element passed to fillMessage, is
     // resolved to its owner document.
     Node envelope = getDocument(ActionConstants.MESSAGE_ENVELOPE);
     Document message = (envelope == null || envelope instanceof Document) ? (Document) envelope : envelope.getOwnerDocument();

     if (message == null) {       
       Object msgObj = getObject(ActionConstants.MESSAGE_OBJECT);
       if (msgObj != null) {
          if (msgObj instanceof Node) {
             // A Document is used as is; any other Node is resolved to its owner document, and any
             // non-Node object yields false.
             message = (msgObj instanceof Document) ? (Document) msgObj : ((Node) msgObj).getOwnerDocument();      
          } else {
            return false;
          }
       } else {
        return false;
      }
    
       Element document = message.getDocumentElement();
       String nodeName = document.getLocalName();
       // Only the local name is compared, not the namespace; a DOM built without namespace support
       // reports a null local name and so yields false.
       if (nodeName == null || !nodeName.equals(ActionConstants.MESSAGE_ENVELOPE.getLocalPart())) {
         return false;
       }
       
    }
     
     return true;
  }

  public void extractSecurityContext() throws ActionException {
     // Only the SAML hook runs here; extractUsernameFromPep is not called.
     extractSamlTokenFromPep();
  }
  
  protected abstract boolean extractUsernameFromPep() throws ActionException;

  protected abstract boolean extractSamlTokenFromPep() throws ActionException;

  public Object extractSecurityToken(QName key) throws ActionException {
     // Keys here are compared by identity, so only the ActionConstants instances select these
     // branches; an equal QName built elsewhere falls through to the plain lookup.
     if (key == ActionConstants.SECURITY_CONTEXT) {
        return getDocument(key);
     }
          
     Object result =  queryObject(key);
     if (result != null) {
       return result;
     }

     try {
        // For the username token, the result is "user:password" built from the envelope, and both
        // parts are cached as a side effect.
        if (key == ActionConstants.SECURITY_USERNAME_TOKEN) {
           Node envelope = getDocument(ActionConstants.MESSAGE_ENVELOPE);
           Document message = (envelope == null || envelope instanceof Document) ? (Document) envelope : envelope.getOwnerDocument();
           if (message == null) {
              return null;
           }

           return extractUsernameFromDocument(message);
        }
     } catch (Exception e) {
       throw new ActionException("Failed to extract username or password from message header.", e);
     }


     if (result == null) {
        // On a cache miss for username or password, the header is parsed; both values are cached,
        // but only the requested one is returned.
        if (key == ActionConstants.SECURITY_USERNAME || key == ActionConstants.SECURITY_PASSWORD) {
          try {
            result = queryObject(key);
            if (result != null) {
               return result;
            }
            
            return extractUsernameFromHeader(key);
          } catch (Exception e) {
            throw new ActionException("Failed to extract username or password from message header.", e);
          }          
        }        
     } 
     
     return result;
  }

  private Object extractUsernameFromDocument(Document document) {
     // Any Throwable, including one from the token helper, is logged at trace level and turned
     // into null.
     try {
        WssUsernameTokenHelper uth = new WssUsernameTokenHelper();
        uth.extractUsernamePassword(document);
        if (uth.getUsername() != null) {
           insertSecurityToken(ActionConstants.SECURITY_USERNAME, uth.getUsername());
        }

        if (uth.getPassword() != null) {
           insertSecurityToken(ActionConstants.SECURITY_PASSWORD, uth.getPassword());
        }

        // String.valueOf renders missing parts as "null", e.g. username "u" with no password gives
        // "u:null".
        return new StringBuilder(String.valueOf(uth.getUsername())).append(":").append(uth.getPassword()).toString();    
     } catch (Throwable e) {
        logger.trace("Failed to extract username from message.", e);
        return null;
     }

  }

  private Object extractUsernameFromHeader(QName key) {       
     Node node = getDocument(ActionConstants.MESSAGE_HEADER);
     if (node == null) {
        return null;
     }
     
     // The header's owner document, the whole envelope, is what the helper parses, not the header
     // node alone.
     Document document = node.getOwnerDocument();
     if (document == null) {
        return null;
     }

     try {
        WssUsernameTokenHelper wsh = new WssUsernameTokenHelper();
        wsh.extractUsernamePassword(document);
        if (wsh.getUsername() != null) {
           insertSecurityToken(ActionConstants.SECURITY_USERNAME, wsh.getUsername());
        }

        if (wsh.getPassword() != null) {
           insertSecurityToken(ActionConstants.SECURITY_PASSWORD, wsh.getPassword());
        }

        // Both values were cached above; only the one matching key is returned, and any other key
        // gives null.
        if (key == ActionConstants.SECURITY_USERNAME) {
           return wsh.getUsername();
        }

        if (key == ActionConstants.SECURITY_PASSWORD) {
           return wsh.getPassword();          
        }

     } catch (Throwable e) {
        logger.trace("Failed to extract username from message.", e);
     }

     return null;
  }
  
  public void insertSecurityToken(QName key, Object token) throws ActionException {
     // A null token clears the cached entry, so inserting null acts as removal.
     if (token == null) {
        purgeObject(key);
        return;
     }
    
    putObject(key,token);

    // The username is mirrored into the properties; the password is stored only in the object map.
    if (key == ActionConstants.SECURITY_USERNAME || key == ActionConstants.SECURITY_PASSWORD) {
      if (key == ActionConstants.SECURITY_USERNAME) {
         addProperty(ActionConstants.SECURITY_USERNAME, token.toString());
      }
      return;
    }
     
     // Only a SecurityContext under SECURITY_TOKEN updates the Subject; other types are cached and
     // nothing more.
     if (key == ActionConstants.SECURITY_TOKEN && token instanceof SecurityContext) {         
          if (logger.isTraceEnabled()) {
             logger.trace("Inserting security token.");
          } 
          
          SecurityContext ssoToken = (SecurityContext) token;
          Subject subjectInContext = ssoToken.getSubject();
          setSubject(subjectInContext);
          putObject(ActionConstants.SECURITY_SUBJECT, subjectInContext);
     }
     
     if (key == ActionConstants.SECURITY_CONTEXT && token instanceof Node) {
        try {
          // A Node that is not an Element fails this cast; the exception is caught below and only
          // logged.
          Element securityContextDocument = (Element) token;
          SecurityContext ssoToken = SecurityContext.fromDOM(securityContextDocument);
          Subject subjectInContext = ssoToken.getSubject();
          
          setSubject(subjectInContext);
          putObject(ActionConstants.SECURITY_SUBJECT, subjectInContext);
        } catch (Exception e) {
          logger.error("Failed to retrieve security context.",e);
        }
     }
  }
  

  protected abstract Subject getSubject();

  protected abstract void setSubject(Subject subject);
  
  public void addSubjectPrincipal(Principal object) {}

  
  public void addPublicCredential(Assertion publicCredential) {
     // A null credential is ignored.
     if (publicCredential == null) {
      return;
    }

    // A new Subject is created and installed when the subclass holds none, so the credential
    // always has a Subject to join.
    Subject subject = getSubject();
    if (subject == null ) {
       subject = new Subject();
       setSubject(subject);
    }

    subject.getPublicCredentials().add(publicCredential);

    // Wrapping the Subject in a new SecurityContext and inserting it as SECURITY_TOKEN sets the
    // same Subject again and stores it under SECURITY_SUBJECT.
    SecurityContext token = new SecurityContext(subject);                
    try {
      insertSecurityToken(ActionConstants.SECURITY_TOKEN,token);
    } catch (ActionException e) {
      logger.error("Error occurred while adding publicCredential to Subject.", e);
    }
  }

  public void trace(boolean b) {}
}
