package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.IComponentSecurityCallback;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByExtension;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;
import com.tibco.tns.xsd.governance.policy.action.x2009.WssProcessorAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.WssProcessorDocument;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.spi.LoginModule;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.apache.xmlbeans.XmlOptions;
import org.slf4j.Logger;

/**
 * WSS processing assertion. Besides the policy document, it resolves a callback handler, a login
 * module and properties from the shared resource registry.
 */
public class WssProcessor extends AbstractAssertion {
	
	private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.WssProcessor");
	
	private WssProcessorDocument assertion;
	boolean isOptional;
	/**
	 * Each instance has its own mapper, which getResourceProperties uses.
	 */
	private TrinityPropertyUtils propertyMapper = new TrinityPropertyUtils();


	/**
	 * Returns the logger.
	 * @return Logger the logger
	 */
	public Logger getLogger() {
		return _logger;
	}
	
	
	/**
	 * @param assertion
	 *            The object representing the WSS processor assertion to set.
	 */
	public void setWssProcessorObject(WssProcessorDocument assertion) {
		if( _logger.isDebugEnabled() ) {
			_logger.debug( "setWssProcessorObject(" + assertion +")" );
		}
		this.assertion = assertion;
	}
	
	public QName getName() {
		return ActionPolicyConstants.WSS_PROCESSOR ;
	}
	
	public boolean isOptional() {
		return isOptional;
	}

	public PolicyComponent normalize() {
		return normalize(true);
	}

	/**
	 * Gets and returns the normalized policy for this assertion.
	 * 
	 * @param isDeep
	 *            indicates whether the caller is interested in any nested
	 *            policies
	 * @return Returns policy
	 */
	public PolicyComponent normalize(boolean isDeep) {
		if( _logger.isDebugEnabled() ) {
			_logger.debug( "normalize(" + isDeep +")" );
		}
		
		throw new UnsupportedOperationException();
	}
	
	/** Returns the assertion component type. */
	public final short getType() {
		return Constants.TYPE_ASSERTION;
	}

	/** Compares with the given policy component. */
	public boolean equal(PolicyComponent policyComponent) {
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return getName().equals(((Assertion) policyComponent).getName());
	}
	
    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
    	if( _logger.isDebugEnabled() ) {
    		_logger.debug( "serialize(" + writer + ")" );
    	}
		
		// Exceptions are logged and dropped. A non-MTOM writer fails the cast and is handled the
		// same way.
		try {
			Map<String, String> nmpfxMap = new HashMap<String, String>();
			nmpfxMap.put( "http://xsd.tns.tibco.com/governance/policy/action/2009", "tpa" );
			nmpfxMap.put( "http://schemas.xmlsoap.org/ws/2004/09/policy", "wsp" );
			nmpfxMap.put( "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "wssp" );
			nmpfxMap.put( "http://www.w3.org/2005/08/addressing", "wsa" );
			final XmlOptions xmlOpt = new XmlOptions();
			xmlOpt.setSaveSuggestedPrefixes( nmpfxMap );
			MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
			mtomWriter.writeCharacters( assertion.xmlText( xmlOpt ) );
		} catch (Exception e) {
			Object[] params = { "WssProcessor", e.getLocalizedMessage() };
	    	LocalizedMessage msg = new LocalizedMessage( PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, params);
			if( _logger.isErrorEnabled() ) {
				_logger.error( msg.getLocalizedMessage(), e );	
			}
		}
    }

    public static class Factory {
		public static WssProcessor parse(XMLStreamReader reader) throws Exception {
			final WssProcessor object = new WssProcessor();
			if( object.getLogger().isDebugEnabled() ) {
				object.getLogger().debug( "Factory.parse(" + reader +")" );
			}
			
			// The assertion stays null until this call succeeds. Most getters then dereference it
			// without checking.
			object.setWssProcessorObject( WssProcessorDocument.Factory.parse( reader ) );
		    return object;
		}
	}

    /**
     * Get the provider type used by the IdentityHandler 
     * @return - name of provider
     */
	public String getProviderName() {
		return "WssIdentityProvider";
	}
	
	/**
	 * Get the resource instance associated with this Identity Provider.
	 * 
	 * @return resource Instance if it exists
	 */
	public String getResourceInstance(){
		// Throws NullPointerException if the document has no wssProcessor element.
		return assertion.getWssProcessor().getResourceInstance();
	}
	
	/**
	 * Returns null when no callback name is configured or the named resource is not registered.
	 * The second case is logged at debug level only.
	 */
	public CallbackHandler getSecurityCallbackHandler() {
		// get the shared security call back instance name that specifies what CallbackHandler will be used
		String securityCallbackName = assertion.getWssProcessor().getSecurityCallback();
		if (securityCallbackName == null) {
			return null; // there was no shared security call back specified
		}
		
		// get the instance from the registry and use it to get the CallbackHandler associated 
		IComponentSecurityCallback iComponentSecurityCallback = (IComponentSecurityCallback) SharedResourceManager.getInstance().get(securityCallbackName);
		if (iComponentSecurityCallback == null) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("SecurityCallbackHandler '"+securityCallbackName+"' not found.");
			}
			return null;
		}
		
		return iComponentSecurityCallback.getSecurityCallbackHandler();
	}
	
	/**
	 * Returns null at each missing step: no extension element, no resource instance name, or no
	 * registered resource.
	 */
	public LoginModule getLoginModule() {
		// get the shared security resource instance name that specifies what LoginModule will be used
		AuthenticationByExtension cxlm = assertion.getWssProcessor().getComponentExtensionLoginModule();
		
		if (cxlm == null) {
			return null; // there was no shared security resource specified
		}
		
		String componentExtensionLoginModule = cxlm.getResourceInstance();
		if (componentExtensionLoginModule == null) {
			return null; // there was no shared security resource instance specified
		}
		
		// get the instance from the registry
		SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
		// The registered object must be an IComponentLoginModule, or this cast throws.
		IComponentLoginModule componentloginModule = (IComponentLoginModule) sharedResourceManager.get(componentExtensionLoginModule);
		if (componentloginModule == null) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("LoginModule '"+componentExtensionLoginModule+"' not found.");
			}
			return null;
		}
		
		return componentloginModule.getLoginModule();
	}


	public WssProcessorDocument getWssProcessorDocument() {
		return this.assertion;
	}


	/**
	 * Returns the first property named exactly ServiceName, matched case-sensitively. Returns null
	 * if there is none.
	 */
	public String getKerberosServiceName() {
		// reads the value of the "ServiceName" property under tpa:wssProcessor/tpa:properties
		String serviceName = null;
		
		// Failures here, such as a property with no name, are logged and give null rather than
		// propagating.
		try {
			WssProcessorAssertion wssProcessorAssertion = assertion.getWssProcessor();
			PropertyList propList = wssProcessorAssertion.getProperties();
			if (propList != null) {
				for (int i = 0; i < propList.sizeOfPropertyArray(); i++) {
					Property prop = propList.getPropertyArray(i);
					if (prop.getName().equals("ServiceName")) {
						return prop.getValue();
					}
				}
			}
		} catch (Exception e) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Failed to validate WSS header. Could not find ServiceName property in policy", e); 
			}
		}
		
		return serviceName;
	}


	/**
	 * Null-safe only for the wssProcessor element. The document itself must already be set.
	 */
	public String getResourceProperty() {
		if( assertion.getWssProcessor() != null ) {
			return assertion.getWssProcessor().getResourceInstanceProperty();
		} else {
			return null;
		}
	}

	/**
	 * No null check here. A missing wssProcessor throws, and what a missing property list produces
	 * depends on the mapper.
	 */
	public HashMap<String, String> getResourceProperties() {
		return propertyMapper.toMap(assertion.getWssProcessor().getProperties());
	}

}
