/*
 * Wraps a parsed VerifyAuthentication policy document as a Neethi assertion and flattens it into a
 * list of VerifyAuthenticationToken objects. Factory.parse builds the XMLBeans document from a
 * stream reader and passes it to setAuthenticationObject, which stores it and runs parseAssertion;
 * the token list is filled only along that path. parseAssertion gathers token containers from the
 * assertion's top level and from an ExactlyOne or All group, then fills each token through
 * setSupportingTokens and the three token lookup helpers. Callers read the grouping flags and the
 * token list afterwards, and serialize writes the stored document back out as text.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.VerifyAuthenticationDocument;

import java.util.ArrayList;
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
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.EndorsingSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.InitiatorTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.ProtectionTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.TransportTokenDocument;
import org.slf4j.Logger;
import org.xmlsoap.schemas.ws.x2004.x09.policy.AllDocument;
import org.xmlsoap.schemas.ws.x2004.x09.policy.ExactlyOneDocument;

public class VerifyAuthentication extends AbstractAssertion {
	
	private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.VerifyAuthentication");
	private VerifyAuthenticationDocument _assertion;
	/**
	 * True only when the assertion has an ExactlyOne child and no All child; parseAssertion checks
	 * All after ExactlyOne, so All wins when both are present.
	 */
	private boolean isExactlyOne = false;
	/**
	 * Appended to by parseAssertion, so a second call to setAuthenticationObject adds its tokens
	 * after those of the first rather than replacing them.
	 */
	private ArrayList<VerifyAuthenticationToken> verifyAuthenticationTokenArray = new ArrayList<VerifyAuthenticationToken>();
	
	public boolean isOptional() {
		return false;
	}

	public VerifyAuthenticationDocument getAssertion() {
		return _assertion;
	}
	
	public boolean isAll() {
		return !isExactlyOne;
	}
	
	public boolean isExactlyOne() {
		return isExactlyOne;
	}
	
	/**
	 * Returns the field itself rather than a copy, so a caller that changes the list changes this
	 * assertion's tokens.
	 */
	public ArrayList<VerifyAuthenticationToken> getVerifyAuthenticationTokenArray() {
		return verifyAuthenticationTokenArray;
	}
	
	/**
	 * Parse errors are logged inside parseAssertion and not rethrown, so this method returns
	 * normally even when the token list is only partly built.
	 */
	public void setAuthenticationObject(VerifyAuthenticationDocument assertion) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("setAuthenticationObject(" + assertion + ")");
		}
		
		_assertion = assertion;
		
		// Parse the VerifyAuthentication assertion into its tokens
		parseAssertion(assertion);
	}
	
	public QName getName() {
		return ActionPolicyConstants.VERIFY_AUTHENTICATION;
	}
	
	public PolicyComponent normalize() {
		return this.normalize(true);
	}
	
	private PolicyComponent normalize(boolean isDeep) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("normalize(" + isDeep + ")");
		}
		throw new UnsupportedOperationException();
	}
	
	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("serialize(" + writer + ")");
		}
		try {
			Map<String, String> nmpfxMap = new HashMap<String, String>();
			// Suggested prefixes for the policy-action, WS-Policy, WS-SecurityPolicy and
			// WS-Addressing namespaces; XMLBeans treats them as suggestions when it writes
			// namespace declarations.
			nmpfxMap.put("http://xsd.tns.tibco.com/governance/policy/action/2009", "tpa");
			nmpfxMap.put("http://schemas.xmlsoap.org/ws/2004/09/policy", "wsp");//default namespace for assertion like <wsp:Policy>
			nmpfxMap.put("http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "wssp");
			nmpfxMap.put("http://www.w3.org/2005/08/addressing", "wsa");
			
			XmlOptions xmlOpt = new XmlOptions();
			xmlOpt.setSaveSuggestedPrefixes(nmpfxMap);
			
			// Serialize the assertion to XML stream writer and not to document 
			MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
			// The whole document is handed to the writer as one character string, not as element
			// events, and the writer must be an MTOMXMLStreamWriter or the cast above fails.
			mtomWriter.writeCharacters(_assertion.xmlText(xmlOpt));
		} catch(Throwable e) {
			// Any Throwable is logged and swallowed, including a failed cast or a null _assertion
			// when setAuthenticationObject was never called, so serialize does not propagate these
			// failures.
			if (_logger.isErrorEnabled()) {
				Object [] params = new Object[]{"VerifyAuthentication", e.getLocalizedMessage()};
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, params);
				_logger.error(msg.getLocalizedMessage(), e);
			}
		}
	}
	
	public static class Factory {
		public static VerifyAuthentication parse(XMLStreamReader reader) throws Exception {
			VerifyAuthentication object = new VerifyAuthentication();
			
			if (_logger.isDebugEnabled()) {
				_logger.debug("Factory.parse(" + reader + ")");
			}
			
			// The document parse runs first, and setAuthenticationObject then builds the token
			// list from it, so the returned object is fully populated.
			object.setAuthenticationObject(VerifyAuthenticationDocument.Factory.parse(reader));
			
			return object;
		}
	}
	
	public boolean equal(PolicyComponent policyComponent) {
		// The type code must match getType below. Only components reporting that code are
		// compared, and only by name.
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return getName().equals(((Assertion) policyComponent).getName());
	}
	
	public short getType() {
		return Constants.TYPE_ASSERTION;
	}
	
	/**
	 * Tokens are collected in a fixed order: top-level SupportingTokens, top-level
	 * SignedSupportingTokens, then the group's SupportingTokens array, then its
	 * SignedSupportingTokens array. For example, one top-level SupportingTokens plus an All
	 * holding two SignedSupportingTokens gives three tokens in that order and isExactlyOne false.
	 */
	private void parseAssertion(VerifyAuthenticationDocument assertion) {
		try {
			 AuthenticationAssertion authAssertion = assertion.getVerifyAuthentication();
			 
			 SupportingTokensDocument.SupportingTokens supportingTokens = authAssertion.getSupportingTokens();
			 
			 if (supportingTokens != null) {
				 verifyAuthenticationTokenArray.add(new VerifyAuthenticationToken(supportingTokens));
			 }
			 SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = authAssertion.getSignedSupportingTokens();
			 
			 if (signedSupportingTokens != null) {
				 verifyAuthenticationTokenArray.add(new VerifyAuthenticationToken(signedSupportingTokens));
			 }
			 
			 // Empty arrays as defaults make the loops below run zero times when the assertion has
			 // neither an ExactlyOne nor an All child.
			 SupportingTokensDocument.SupportingTokens[]  supportingTokensArray = new SupportingTokensDocument.SupportingTokens[0];
			 SignedSupportingTokensDocument.SignedSupportingTokens[]  signedSupportingTokensArray = new SignedSupportingTokensDocument.SignedSupportingTokens[0];
			 
			 ExactlyOneDocument.ExactlyOne exectlyOne =  authAssertion.getExactlyOne();
			 if (exectlyOne != null) {
				 isExactlyOne = true;
				 supportingTokensArray = exectlyOne.getSupportingTokensArray();
				 signedSupportingTokensArray = exectlyOne.getSignedSupportingTokensArray();
			 }
			 
			 
			 // Checked after ExactlyOne, so when both groups exist the All arrays replace the
			 // ExactlyOne arrays and the flag is reset to false.
			 AllDocument.All all =  authAssertion.getAll();
			 if (all != null) {
				 isExactlyOne = false;
				 supportingTokensArray = all.getSupportingTokensArray();
				 signedSupportingTokensArray = all.getSignedSupportingTokensArray();
			 }
			 
			 // The null checks guard against group getters that return null rather than an empty
			 // array.
			 if (supportingTokensArray != null) {
				 for (SupportingTokensDocument.SupportingTokens token: supportingTokensArray) {
					 verifyAuthenticationTokenArray.add(new VerifyAuthenticationToken(token));
				 }
			 }
			 
			 if (signedSupportingTokensArray != null) {
				 for (SignedSupportingTokensDocument.SignedSupportingTokens token: signedSupportingTokensArray) {
					 verifyAuthenticationTokenArray.add(new VerifyAuthenticationToken(token));
				 }
			 }
			 
			 
			 if (verifyAuthenticationTokenArray.size() == 0) {
				 // no tokens declared: use a single default token
				 verifyAuthenticationTokenArray.add(new VerifyAuthenticationToken());
			 }
			 
			 // Each token is passed the whole list, and setSupportingTokens loops over that list
			 // again. The values a token ends with still come from the token itself.
			 for (VerifyAuthenticationToken vat: verifyAuthenticationTokenArray) {
				  setSupportingTokens(authAssertion, vat, verifyAuthenticationTokenArray);
			 }
			 
		} catch (Exception e) {
			// Any exception stops parsing at that point; tokens already added stay in the list,
			// and the default token and the fill step may never run.
			if (_logger.isErrorEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PARSE_SUPPORTING_TOKEN);
				_logger.error(msg.getLocalizedMessage(), e);
			}
		}
		
	}
	
	/**
	 * On each pass, the initiator, transport and protection tokens are looked up on the
	 * assertion, then on vat's own containers, then in the first ExactlyOne child. The
	 * endorsing tokens are always taken from the assertion top level. The results overwrite vat on
	 * every pass.
	 */
	private void setSupportingTokens(AuthenticationAssertion authAssertion, VerifyAuthenticationToken vat, ArrayList<VerifyAuthenticationToken> verifyAuthenticationTokens) {
		// Read once per call; every token gets the same top-level endorsing container, or null
		// when the assertion has none.
		EndorsingSupportingTokensDocument.EndorsingSupportingTokens endorsingSupportingTokens =  authAssertion.getEndorsingSupportingTokens();
		 for (VerifyAuthenticationToken svat: verifyAuthenticationTokenArray) {
			 InitiatorTokenDocument.InitiatorToken initiatorToken = getInitiatorToken(authAssertion, vat);
			 
			 // At top 
			 if (initiatorToken == null) {
				 // Reached only when neither the assertion's top level nor vat's own containers
				 // supply an initiator token; the first initiator inside ExactlyOne is then used
				 // for every token.
				 ExactlyOneDocument.ExactlyOne exectlyOne = authAssertion.getExactlyOne();
				 if (exectlyOne != null) {
					 InitiatorTokenDocument.InitiatorToken[] initiatorTokenArray = exectlyOne.getInitiatorTokenArray();
					 // An empty ExactlyOne initiator array leaves the value null.
					 if (initiatorTokenArray.length > 0) {
						 initiatorToken = initiatorTokenArray[0];
					 }
				 }
			 }
			 
			 TransportTokenDocument.TransportToken transportToken = getTransportToken(authAssertion, vat);
			 
			 // At top 
			 if (transportToken == null) {
				 ExactlyOneDocument.ExactlyOne exectlyOne = authAssertion.getExactlyOne();
				 if (exectlyOne != null) {
					 TransportTokenDocument.TransportToken[] transportTokenArray = exectlyOne.getTransportTokenArray();
					 if (transportTokenArray.length > 0) {
						 transportToken = transportTokenArray[0];
					 }
				 }
			 }
			 
			 ProtectionTokenDocument.ProtectionToken protectionToken = getProtectionToken(authAssertion, vat);
			 
			 // At top 
			 if (protectionToken == null) {
				 ExactlyOneDocument.ExactlyOne exectlyOne = authAssertion.getExactlyOne();
				 if (exectlyOne != null) {
					 ProtectionTokenDocument.ProtectionToken[] protectionTokenArray = exectlyOne.getProtectionTokenArray();
					 if (protectionTokenArray.length > 0) {
						 protectionToken = protectionTokenArray[0];
					 }
				 }
			 }
			 
				// Nulls are passed through as well, so a token for which nothing was found ends
				// with null in that slot rather than keeping an earlier value.
				vat.setInitiatorToken(initiatorToken);
				vat.setProtectionToken(protectionToken);
				vat.setTransportToken(transportToken);
				vat.setEndorsingSupportingTokens(endorsingSupportingTokens);
 
		 }
	}
	
	/**
	 * Returns the first non-null of: the assertion's top-level initiator token, the one in vat's
	 * SupportingTokens, then the one in vat's SignedSupportingTokens. A top-level token therefore
	 * overrides container tokens for every vat.
	 */
	private InitiatorTokenDocument.InitiatorToken getInitiatorToken(AuthenticationAssertion authAssertion, VerifyAuthenticationToken vat) {
		
		InitiatorTokenDocument.InitiatorToken initiatorToken = authAssertion.getInitiatorToken();
		
		// At Container
		if (initiatorToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSupportingTokens();
			
			if (tokenAssertion != null) {
				initiatorToken = tokenAssertion.getInitiatorToken();
			}
		}
		
		// At Container
		if (initiatorToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSignedSupportingTokens();
			if (tokenAssertion != null) {
				initiatorToken = tokenAssertion.getInitiatorToken();
			}
		}
		
		
		return initiatorToken;
	}
	
	/**
	 * Uses the same precedence as getInitiatorToken: top level first, then vat's SupportingTokens,
	 * then its SignedSupportingTokens.
	 */
	private ProtectionTokenDocument.ProtectionToken getProtectionToken(AuthenticationAssertion authAssertion, VerifyAuthenticationToken vat) {
		
		ProtectionTokenDocument.ProtectionToken protectionToken = authAssertion.getProtectionToken();
		
		if (protectionToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSupportingTokens();
			
			if (tokenAssertion != null) {
				protectionToken = tokenAssertion.getProtectionToken();
			}
		}
		
		if (protectionToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSignedSupportingTokens();
			if (tokenAssertion != null) {
				protectionToken = tokenAssertion.getProtectionToken();
			}
		}
		
		return protectionToken;
	}
	
	/**
	 * Uses the same three-step precedence for the transport token; null means none of the three
	 * places declares one.
	 */
	private TransportTokenDocument.TransportToken getTransportToken(AuthenticationAssertion authAssertion, VerifyAuthenticationToken vat) {
		
		TransportTokenDocument.TransportToken transportToken = authAssertion.getTransportToken();
		
		if (transportToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSupportingTokens();
			
			if (tokenAssertion != null) {
				transportToken = tokenAssertion.getTransportToken();
			}
		}
		
		if (transportToken == null) {
			SecurityTokenAssertion tokenAssertion = vat.getSignedSupportingTokens();
			if (tokenAssertion != null) {
				transportToken = tokenAssertion.getTransportToken();
			}
		}
				
		return transportToken;
	}
	
	
}
