/*
 * Wraps a parsed AuthenticationDocument as a Neethi policy assertion named by
 * ActionPolicyConstants.AUTHENTICATION. The nested Factory parses a StAX reader into the document
 * and stores it through setAssertion. The getters for resource instance, lookup, properties and
 * resource property read the document's authentication element, so setAssertion must run before
 * any of them. serialize writes the stored XML back out through an MTOM writer. Equality with
 * other policy components goes by type code and qualified name alone.
 */
package com.tibco.governance.pa.action.authentication.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;
import com.tibco.tns.xsd.governance.policy.action.x2009.TrinityServiceProvider;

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

public class Authentication extends AbstractAssertion {
	
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.assertion.Authentication");

	private static final long serialVersionUID = -411984843109705338L;
	/**
	 * The parsed policy XML, filled by setAssertion or Factory.parse; null until then.
	 */
	private AuthenticationDocument assertion;
	boolean isOptional;

	@Override
    public QName getName() {
		return ActionPolicyConstants.AUTHENTICATION;
	}

	public boolean isOptional() {
		return isOptional;
	}

	/**
	 * Returns the normalize process.
	 */
	public PolicyComponent normalize() {
		// Delegates with isDeep true, so it throws UnsupportedOperationException just as the
		// two-argument form does.
		return normalize(true);
	}

	public PolicyComponent normalize(boolean isDeep) {
		// Normalization is not supported, so any caller of either normalize overload gets this
		// exception.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the type of the <code>PolicyElement</code> .
	 */
	public final short getType() {
		// TYPE_ASSERTION is the type code equal() checks, so a component of any other type is
		// never equal to this assertion.
		return Constants.TYPE_ASSERTION;
	}

	/**
	 * Two components are equal when the other is an assertion with the same QName. The XML content
	 * is not compared, so two Authentication assertions with different login modules compare
	 * equal. The type check guards the cast to Assertion below.
	 */
	public boolean equal(PolicyComponent policyComponent) {
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return this.getName().equals(((Assertion) policyComponent).getName());
	}

	@Override
    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		// Writes the assertion's XML text as character data
		try {
			// The cast assumes an Axiom MTOMXMLStreamWriter; any other writer throws
			// ClassCastException, which the catch below logs.
			MTOMXMLStreamWriter mw = (MTOMXMLStreamWriter) writer;
			mw.writeCharacters(assertion.xmlText());
		} catch(Exception e) {
			// Failures are logged with the assertion name and DOM node, and serialize still
			// returns normally, so the caller sees no exception.
			LocalizedMessage lm = new LocalizedMessage(
			    PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION,
			    new Object[]{getName(), assertion.getDomNode()}
			  ); 
			  log.error(lm.getLocalizedMessage(), e);
		}
	}

	/**
	 * Static entry point that AuthenticationBuilder and AuthenticationBySamlBuilder call to create
	 * an assertion from a StAX reader.
	 */
	public static class Factory {
		/**
		 * Returns the <code>Authentication</code> object processing the
		 * passed reader.
		 */
		public static Authentication parse(XMLStreamReader reader)
				throws Exception {
			// A failure in AuthenticationDocument.Factory.parse propagates, and no instance is
			// returned.
			Authentication object = new Authentication();
			object.setAssertion(AuthenticationDocument.Factory.parse(reader));
			return object;

		}
	}
	
	/** 
	 * Assertion Values
	 */
	public String getProviderName() {
		// A fixed provider name that does not depend on the parsed document.
		return "SubjectIdentityProvider";
	}

	public String getResourceInstance() {
		// The shared-resource login module takes precedence, so a component-extension module is
		// read only when no shared-resource module exists. Returns null when neither is present.
		if (assertion.getAuthentication().getSharedResourceLoginModule() != null ) {
			return assertion.getAuthentication().getSharedResourceLoginModule().getResourceInstance();
		}
		else if (assertion.getAuthentication().getComponentExtensionLoginModule() != null ) {
			return assertion.getAuthentication().getComponentExtensionLoginModule().getResourceInstance();
		}
		return null;
	}

	public String getLockupString() {
		// Only the shared-resource login module supplies a lookup value here; a document with only
		// a component-extension module gives null.
		if (assertion.getAuthentication().getSharedResourceLoginModule() != null) {
			return assertion.getAuthentication().getSharedResourceLoginModule().getLookup();
		}
		return null;
	}

	/**
	 * Builds a name-to-value map from the shared-resource module's property list. Returns null,
	 * not an empty map, when the module, the list or the properties are missing or empty.
	 * Duplicate names keep the last value: properties a=1 then a=2 give {a=2}.
	 */
	public HashMap getProperties() {
		TrinityServiceProvider sharedResourceLoginModule = assertion.getAuthentication().getSharedResourceLoginModule();
		if(sharedResourceLoginModule == null) {
			return null;
		}
		PropertyList propertyList = assertion.getAuthentication().getSharedResourceLoginModule().getProperties();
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
		// Returns the raw AuthenticationDocument typed as Object, so callers cast it.
		return assertion;
	}

	public void setAssertion(AuthenticationDocument authenticationObject) {
		assertion = authenticationObject;
	}
	
	 /**
	  * Reads resourceInstanceProperty from the shared-resource module only; null otherwise.
	  */
	 public String getResourceProperty() {
	 	if (assertion.getAuthentication().getSharedResourceLoginModule() != null ) {
	 		return assertion.getAuthentication().getSharedResourceLoginModule().getResourceInstanceProperty();
	 	}
	 	return null;
	 }
		
}
