/*
 * Subclass of Authentication that wraps an AuthenticationByJaasDocument, named by
 * ActionPolicyConstants.AUTHENTICATION_BY_JAAS. Its own Factory parses the reader and stores the
 * document through setAuthenticationObject into a field declared here. The name, serialization and
 * document-reading getters are redeclared to work on that field. The extra getters for lookup,
 * properties and isCelm also read the JAAS document, so each needs it set first.
 */
package com.tibco.governance.pa.action.authentication.assertion;

import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJaasDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;

import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.slf4j.Logger;

public class AuthenticationByJAAS extends Authentication {
	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.assertion.AuthenticationByJAAS");

	/**
	 * Hides the parent's private field of the same name. Methods declared in this class read this
	 * field, which setAuthenticationObject fills.
	 */
	private AuthenticationByJaasDocument assertion;

	public void setAuthenticationObject(AuthenticationByJaasDocument assertion) {
		this.assertion = assertion;
	}

	public QName getName() {
		return ActionPolicyConstants.AUTHENTICATION_BY_JAAS;
	}

	/**
	 * Same rule as the parent: any assertion with the AUTHENTICATION_BY_JAAS name matches,
	 * whatever its content.
	 */
	public boolean equal(PolicyComponent policyComponent) {
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return this.getName().equals(((Assertion) policyComponent).getName());
	}

	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		// Writes the assertion's XML text as character data
		try {
			// As in the parent, a writer that is not an MTOMXMLStreamWriter fails this cast, and
			// the failure is only logged.
			MTOMXMLStreamWriter mw = (MTOMXMLStreamWriter) writer;
			mw.writeCharacters(assertion.xmlText());
		} catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION,
					new Object[]{getName(), assertion.getDomNode()}
					);
			log.error(lm.getLocalizedMessage(), e);
		}
	}

	public static class Factory {
		/**
		 * Returns the <code>AuthenticationByJAAS</code> object processing the
		 * passed reader.
		 */
		public static AuthenticationByJAAS parse(XMLStreamReader reader)
		throws Exception {
			// Unlike Authentication.Factory, this stores the document through
			// setAuthenticationObject, not setAssertion.
			AuthenticationByJAAS object = new AuthenticationByJAAS();
			object.setAuthenticationObject(AuthenticationByJaasDocument.Factory.parse(reader));
			return object;

		}
	}

	/** 
	 * Assertion Values
	 */
	public String getProviderName() {
		// A fixed provider name for the JAAS variant that does not depend on the document.
		return "LdapAuthenticationProvider";
	}

	public String getResourceInstance() {
		// Checks the shared-resource module first, then the component-extension module; null if
		// neither exists.
		if (assertion.getAuthenticationByJaas().getSharedResourceLoginModule() != null) {
			return assertion.getAuthenticationByJaas().getSharedResourceLoginModule().getResourceInstance();
		}
		else if (assertion.getAuthenticationByJaas().getComponentExtensionLoginModule() != null ){
			return assertion.getAuthenticationByJaas().getComponentExtensionLoginModule().getResourceInstance();
		}
		return null;
	}


	public String getAssertionLockupString() {
		// The lookup comes only from the shared-resource module.
		if (assertion.getAuthenticationByJaas().getSharedResourceLoginModule() != null) {
			return assertion.getAuthenticationByJaas().getSharedResourceLoginModule().getLookup();
		}
		return null;
	}

	/**
	 * Unlike the parent's getProperties, this falls back to the component-extension module's list
	 * when there is no shared-resource module. Returns null, not an empty map, when there is no
	 * list or no properties. Duplicate names keep the last value.
	 */
	public HashMap getAssertionProperties() {
		PropertyList propertyList = null;
		if (assertion.getAuthenticationByJaas().getSharedResourceLoginModule() != null) {
			propertyList = assertion.getAuthenticationByJaas().getSharedResourceLoginModule().getProperties();
		}
		else if (assertion.getAuthenticationByJaas().getComponentExtensionLoginModule() != null) {
			propertyList = assertion.getAuthenticationByJaas().getComponentExtensionLoginModule().getProperties();
		}
		if (propertyList == null)
		{
			return null;
		}
		Property[] properties = propertyList.getPropertyArray();
		if(properties != null && properties.length != 0) {
			HashMap propertiesMap = new HashMap();
			for (Property property: properties) {
				propertiesMap.put(property.getName(), property.getValue());
			}
			return propertiesMap;
		} 
		return null;
	}

	/** 
	 * Getters and Setters
	 */
	public Object getAssertion() {
		return assertion;
	}
	
	 public String getResourceProperty() {
		 	// Reads the shared-resource module only; null otherwise.
		 	if (assertion.getAuthenticationByJaas().getSharedResourceLoginModule() != null ) {
		 		return assertion.getAuthenticationByJaas().getSharedResourceLoginModule().getResourceInstanceProperty();
		 	}
		 	return null;
		 }
	 
	 /**
	  * True whenever a component-extension module is present, even when a shared-resource module
	  * also exists; in that case the other getters read the shared-resource module instead.
	  */
	 public boolean isCelm() {
			if (assertion.getAuthenticationByJaas().getComponentExtensionLoginModule() != null ) {
				return true;
			}
			return false;
		 }
}
