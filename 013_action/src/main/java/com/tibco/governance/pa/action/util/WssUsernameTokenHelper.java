/*
 * Reads and writes WS-Security UsernameToken elements in SOAP envelopes using WSS4J. Static
 * methods add a token, recording the credentials in the ActionContext, or strip the security
 * header. Instance methods extract a name and password either by parsing the first UsernameToken
 * or by running the WSS4J engine with this object as the password callback handler. Results live
 * in instance fields that each extraction resets and the getters read, so concurrent calls on one
 * instance overwrite each other.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;

import java.io.IOException;
import java.util.List;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecUsernameToken;
import org.apache.ws.security.message.token.UsernameToken;
import org.apache.ws.security.validate.NoOpValidator;
import org.apache.xerces.dom.DeferredDocumentImpl;
import org.apache.xerces.dom.DeferredElementNSImpl;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WssUsernameTokenHelper implements CallbackHandler 
{

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.WssUsernameTokenHelper");

	private static final String WSSE_NS =
		"http://docs.oasis-open.org/wss/2004/01/"
			+ "oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static final String USERNAME_TOKEN = "UsernameToken";
	/**
	 * Passed to every UsernameToken parsed here; nothing in this class changes it.
	 */
	private static boolean allowNamespaceQualifiedPasswordTypes = true;
	private static boolean bspCompliant = true;

	static {
		// Only the value "false", in any letter case, turns BSP compliance off; an absent or other
		// value keeps it on.
		String value = System.getProperty("com.tibco.trinity.runtime.core.provider.authn.wss.wssBspCompliant");
		if ("false".equalsIgnoreCase(value))
		{
			bspCompliant = false;
		}
	}
	
	/**
	 * Rebuilt on every callback-based extraction rather than reused.
	 */
	private WSSecurityEngine securityEngine =  null;
	
	private String username;
	private String password;
	
	/**
	 * Records both values in the context, then adds a plain-text token without a nonce to the
	 * envelope's owner document. The envelope must be a DeferredElementNSImpl, or the cast fails.
	 * The Document returned by addUsernameToken is ignored, so the result depends on the token
	 * being written into that owner document.
	 */
	public static void insertUsernamepassword(ActionContext context, String username, String password) throws ActionException
	{
		context.addObject(ActionConstants.SECURITY_USERNAME, username);
		context.addObject(ActionConstants.SECURITY_PASSWORD, password);
		
		DeferredElementNSImpl element = (DeferredElementNSImpl)context.getDocument(ActionConstants.MESSAGE_ENVELOPE);
        Document document = element.getOwnerDocument();

		addUsernameToken(document, username, password);
	}
	
	public boolean extractUsernamePassword(ActionContext context) throws WSSecurityException, ActionException
	{
		try
		{
			DeferredElementNSImpl element = (DeferredElementNSImpl)context.getDocument(ActionConstants.MESSAGE_ENVELOPE);
	        // Any failure in the cast or in building this Document is caught below, logged and
	        // turned into false.
	        Document document = XmlHelper.createDocument(element);
	        
			return extractUsernamePassword(document);
		}
		catch (Exception e)
		{
			log.error("Failed to extract username and password from message header.", e);
			return false;
		}
	}
	
	public boolean extractUsernamePassword(Document document) throws WSSecurityException
	{
		try
		{
			// Reset first, so a failed parse leaves both fields null rather than holding values
			// from an earlier call.
			username = null;
			password = null;
			
	        NodeList nl =
	            document.getElementsByTagNameNS(
	                WSSE_NS,
	                USERNAME_TOKEN);
	        
	        if (nl.getLength() == 0) 
	        {
	            return false;
	        }

	        // Only the first UsernameToken in the document, at any depth, is read; later ones are
	        // ignored.
	        Node node = nl.item(0);
	        
	        UsernameToken usernameToken = new UsernameToken(
	                (Element) node,
	                allowNamespaceQualifiedPasswordTypes,
					bspCompliant);
	                
	        username = usernameToken.getName();
	        password = usernameToken.getPassword();

	        // True means at least one of the two was found, so a token with a name but no password
	        // still returns true.
	        if (username == null && password == null)
	        {
				return false;
	        }
	        
			return true;
		}
		catch (Exception e)
		{
			log.error("Failed to extract username and password from message header.", e);
			return false;
		}
	}

	public boolean extractUsernamePasswordUsingCallback(Document document) throws WSSecurityException 
	{
		// The context class loader is switched to this class's loader for the WSS4J calls and
		// restored in the finally block, even on failure.
		ClassLoader originalCL = Thread.currentThread().getContextClassLoader();
		
		Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
		
		try
		{
			username = null;
			password = null;
	
			// The password callback of the UsernameToken asks for the expected password and never
			// hands over the token's own, so the token is not validated here and its name and
			// password are read from the processing result. Any processing error is swallowed and
			// returns false.
			WSSConfig config = WSSConfig.getNewInstance();
			config.setValidator(WSSecurityEngine.USERNAME_TOKEN, new NoOpValidator());
			securityEngine = new WSSecurityEngine();
			securityEngine.setWssConfig(config);
	
			// This object is the callback handler, so handle() may also set username and password
			// during processing.
			List<WSSecurityEngineResult> results = securityEngine.processSecurityHeader(document, null, this, null);
			// The loop stops at the first result whose principal yields a username.
			for (int i = 0; results != null && i < results.size() && username == null; i++) {
				Object principal = results.get(i).get(WSSecurityEngineResult.TAG_PRINCIPAL);
				if (principal instanceof WSUsernameTokenPrincipal) {
					username = ((WSUsernameTokenPrincipal) principal).getName();
					password = ((WSUsernameTokenPrincipal) principal).getPassword();
				}
			}
	        
	        
	        if (username == null && password == null)
	        {
				return false;
	        }
	        
			return true;
		} 
		catch (Exception e) 
		{
			return false;
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(originalCL);
		}
	}

	/**
	 * Drops the context entries, then turns the envelope into a Document according to its runtime
	 * type. It removes the whole Security header, not just the token, and writes the root element
	 * back to the context only when a header was present. A null envelope returns at once, and an
	 * unknown type is logged and left alone.
	 */
	public static void removeUsernameToken(ActionContext actionContext) throws ActionException
	{
		actionContext.removeObject(ActionConstants.SECURITY_USERNAME);
		actionContext.removeObject(ActionConstants.SECURITY_PASSWORD);
		
		Document document = null;
		try 
		{
			Object o = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
			if(o == null) {
				return;
			} else if(o instanceof Document) {
				document = (Document) o;
			} else if(o instanceof DeferredElementNSImpl) {
				DeferredElementNSImpl element = (DeferredElementNSImpl)actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
				document = XmlHelper.createDocument(element);
			} else if(o instanceof DeferredDocumentImpl) {
				DeferredDocumentImpl deferredDocument = (DeferredDocumentImpl) o;
				document = deferredDocument.getOwnerDocument();
			} else if(o instanceof Element) {
				Element element = (Element) o;
				document = XmlHelper.createDocument(element);
			} else {
				log.error(new StringBuilder("Failed to remove UsernameToken from SOAP Header. Unknown type: ").append(o.getClass().getName()).toString());
				return;
			}
			
			WSSecHeader secHeader = new WSSecHeader();
			if(!secHeader.isEmpty(document)) {
				secHeader.removeSecurityHeader(document);
				actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE, document.getDocumentElement());
			}
		} catch (Throwable t)
		{
			// Failures here are only logged, never rethrown.
			log.error("Failed to remove UsernameToken from SOAP Header.", t);
		}
	}
	
	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
	
	public static void addUsernameToken(Document document, String username, String password) throws ActionException {
		WssUsernameTokenHelper.addUsernameToken(document, username, password, false, false);
	}
	
	/**
	 * hashPassword selects the PasswordDigest type instead of PasswordText, and addNonce adds both
	 * Created and Nonce elements. A failure to insert the security header is rethrown as
	 * ActionException.
	 */
	public static Document addUsernameToken(Document document, String username, String password, boolean hashPassword, boolean addNonce) throws ActionException
	{
		WSSecUsernameToken userNameToken = new WSSecUsernameToken();

		userNameToken.setUserInfo(username, password);

		userNameToken.setPasswordType(
			(hashPassword==true) ? 
				"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest" 
				: "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText");

		if (addNonce)
		{
			userNameToken.addCreated();
			userNameToken.addNonce();		
		}

		WSSecHeader secHeader = new WSSecHeader();
		try 
		{
			secHeader.insertSecurityHeader(document);
		} 
		catch (WSSecurityException e) 
		{
			throw new ActionException(e);
		}

		// The returned document holds the token inside secHeader, and this is what callers
		// receive.
		Document documentWithUT = userNameToken.build(document, secHeader);
		return documentWithUT; 
	}

	/**
	 * Called by the security engine during callback-based extraction. For UsernameToken callbacks
	 * it copies the identifier and the callback's password into the fields. Any other callback
	 * type throws UnsupportedCallbackException, which extractUsernamePasswordUsingCallback turns
	 * into false.
	 */
	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof WSPasswordCallback) {
                WSPasswordCallback pc = (WSPasswordCallback)callbacks[i];
                if (pc.getUsage() == WSPasswordCallback.USERNAME_TOKEN) 
                {
                	username = pc.getIdentifier();
                	password = pc.getPassword();
                }
            } else {
                throw new UnsupportedCallbackException(callbacks[i], "Unrecognized Callback");
            }
        }
    }
}
