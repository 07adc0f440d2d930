/*
 * A WS-Policy (Apache Neethi) assertion that wraps a parsed XMLBeans credential-mapping document.
 * The nested Factory parses an XML stream into that document and stores it on a new instance. The
 * accessors then read the resource instance, the resource property and a property map from the
 * stored document. Serialization writes the document's XML text to the writer, which has to be an
 * Axiom MTOM writer. Equality compares only the names of assertion-type components, not their
 * content.
 */
package com.tibco.governance.pa.action.cm.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.util.AlgorithmSuiteHelper;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;

import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.AlgorithmAssertion;
import org.slf4j.Logger;

public class CredentialMapping extends AbstractAssertion {
	
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.assertion.CredentialMapping");
	private static boolean DEBUG = logger.isDebugEnabled();

	/**
	 * Holds the parsed document. Every accessor except getName and getType dereferences it, so
	 * Factory.parse or the setter has to run before those accessors are used.
	 */
	private CredentialMappingDocument assertion;
	boolean isOptional;
	
	private TrinityPropertyUtils propertyMapper = new TrinityPropertyUtils();

	
	
	public void setCredentialMappingObject(CredentialMappingDocument assertion) {
		if (DEBUG)
			logger.debug("setAuthenticationObject(" + assertion + ")");
		this.assertion = assertion;
	}

	@Override
	public QName getName() {
		return ActionPolicyConstants.CREDENTIAL_MAPPING;
	}
	
	public boolean isOptional() {
		return isOptional;
	}

	public PolicyComponent normalize() {
		return this.normalize(true);
	}

	public PolicyComponent normalize(boolean isDeep) {
		throw new UnsupportedOperationException();
	}

	public final short getType() {
		return Constants.TYPE_ASSERTION;
	}

	/**
	 * The type check runs before the cast, so only assertion-type components are cast. Two
	 * credential mappings with different content still compare equal, because only the QName is
	 * compared.
	 */
	public boolean equal(PolicyComponent policyComponent) {
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return getName().equals(((Assertion) policyComponent).getName());
	}

	public void serialize(XMLStreamWriter writer)
			throws XMLStreamException {
		try {
			// Any writer that is not an MTOM writer fails this cast. The catch below logs the
			// failure, so nothing is written and no XMLStreamException reaches the caller.
			MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter) writer;
			mtomWriter.writeCharacters(assertion.xmlText());
		} catch (Exception e) {
			logger.error("Failed to serialize a CredentialMapping - " + assertion.getDomNode(), e);
		}

	}

	public static class Factory {
		public static CredentialMapping parse(XMLStreamReader reader) throws Exception {
			CredentialMapping object = new CredentialMapping();
			// Parse errors from XMLBeans propagate as Exception to the caller, which is the
			// builder's build method.
			object.setCredentialMappingObject(CredentialMappingDocument.Factory.parse(reader));
			return object;
		}
	}

	public String getProviderName() {
		return "MutualIdentityProvider";
	}

	public String getResourceInstance() {
		return assertion.getCredentialMapping().getResourceInstance();
	}

	public CredentialMappingDocument getCredentialMappingDocument() {
		return assertion;
	}

	public String getResourceProperty() {
		return assertion.getCredentialMapping().getResourceInstanceProperty();
	}

	public HashMap<String, String> getResourceProperties() {
		// The map starts from the converted properties element and is returned as is when no
		// algorithm suite is set, so it may be null.
		HashMap<String, String> map = propertyMapper.toMap(assertion.getCredentialMapping().getProperties());
		//add algorithm suites.
		if(assertion.getCredentialMapping().isSetAlgorithmSuite()) {
			// A map is created only when there are suite entries to add, because the converted map
			// may be null.
			if(map == null) {
				map = new HashMap<String, String>();
			}
			AlgorithmAssertion algorithmSuite = assertion.getCredentialMapping().getAlgorithmSuite();
			// The helper is constructed only for its effect on the map and is not kept afterwards.
			new AlgorithmSuiteHelper(algorithmSuite, map);
		}
		return map;
	}
}
