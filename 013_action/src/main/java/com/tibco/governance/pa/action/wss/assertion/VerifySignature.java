/*
 * Wraps a parsed VerifySignature policy document as a Neethi assertion so the policy engine can
 * carry it, compare it and write it back out. The nested Factory parses an XMLBeans document from
 * a StAX reader and stores it through setVerifySignatureObject. serialize later writes that same
 * stored document out as text. Comparison uses only the fixed QName, never the document content.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.wss.WssPolicyConstants;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.VerifySignatureDocument;

import java.util.HashMap;
import java.util.Map;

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

public class VerifySignature extends AbstractAssertion {
	
	private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.VerifySignature");
	
	private VerifySignatureDocument _assertion;
	/**
	 * Reported by isOptional; nothing in this class assigns it, so it stays at the default false
	 * unless code in the same package sets it.
	 */
	boolean _isOptional;
	
	/**
	 * @return Returns the verifysignature.
	 */
	public VerifySignatureDocument getAssertion() {
		return _assertion;
	}

	/**
	 * @param assertion The object representing the assertion to set.
	 */
	public void setVerifySignatureObject(VerifySignatureDocument assertion) {
		_assertion = assertion;
	}
	
    public QName getName() {
        return WssPolicyConstants.VERIFY_SIGNATURE_QNAME;
    }
    
    public boolean isOptional() {
        return _isOptional;
    }

    public PolicyComponent normalize() {
        return normalize(true);
    }

    private PolicyComponent normalize(boolean isDeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * Errors are logged and swallowed, and the caller sees a normal return: a null document, a
     * writer that is not an MTOMXMLStreamWriter (ClassCastException) or a failing xmlText all end
     * in the catch.
     */
    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		try {
			// Each namespace URI is paired with the prefix XMLBeans should use when it saves the
			// text, so for example the action namespace comes out as tpa.
			Map<String, String> nmpfxMap = new HashMap<String, String>();
			nmpfxMap.put( "http://xsd.tns.tibco.com/governance/policy/action/2009", "tpa" );
			nmpfxMap.put( "http://schemas.xmlsoap.org/ws/2004/09/policy", "wsp" );
			nmpfxMap.put( "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "wssp" );
			nmpfxMap.put( "http://www.w3.org/2005/08/addressing", "wsa" );
			final XmlOptions xmlOpt = new XmlOptions();
			xmlOpt.setSaveSuggestedPrefixes( nmpfxMap );
			MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
			// The whole document goes to the writer as one chunk of characters from xmlText, not
			// as separate StAX element events.
			mtomWriter.writeCharacters( _assertion.xmlText( xmlOpt ) );
		} catch (Exception e) {
			if( _logger.isErrorEnabled() ) {
				Object[] params = { "VerifySignature", e.getLocalizedMessage() };
				LocalizedMessage msg = new LocalizedMessage( PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, params);
				_logger.error( msg.getLocalizedMessage(), e );	
			}
		}
    }
    
    public static class Factory {
		public static VerifySignature parse(XMLStreamReader reader) throws Exception {
			final VerifySignature object = new VerifySignature();
			object.setVerifySignatureObject( VerifySignatureDocument.Factory.parse( reader ) );
		    return object;
		}
	}

	public boolean equal(PolicyComponent policyComponent) {
		// Equality is by name only: any assertion whose QName equals VERIFY_SIGNATURE_QNAME
		// matches, whatever its document holds, and non-assertion components such as policies
		// never match.
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}

		return getName().equals(((Assertion) policyComponent).getName());
	}

	public short getType() {
		return Constants.TYPE_ASSERTION;
	}

}
