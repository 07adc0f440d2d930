/*
 * Wraps a parsed VerifyDecryption XMLBeans document so the policy engine can handle it as an
 * assertion. Factory.parse builds an instance from a StAX reader and stores the document through
 * setDecryptionObject. serialize later writes that same document back out as XML text with fixed
 * namespace prefixes. Equality and identity come only from the constant assertion name, never from
 * the document's contents. serialize depends on the document being set first; if it is missing,
 * the resulting failure is caught and only logged.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.VerifyDecryptionDocument;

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

public class VerifyDecryption extends AbstractAssertion {
    private static Logger   _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.VerifyDecryption");
    private VerifyDecryptionDocument assertion;
    boolean isOptional;

    public Logger getLogger() {
      return _logger;
    }

    /**
     * Replaces the held document and logs it at debug level. Factory.parse is the path shown that
     * calls it.
     */
    public void setDecryptionObject(VerifyDecryptionDocument assertion) {
      if (_logger.isDebugEnabled()) {
        _logger.debug("setDecryptionObject(" + assertion + ")");
      }
      this.assertion = assertion;
    }

    public QName getName() {
      //Action assertions should have name to be returned by the assertion builder
      return ActionPolicyConstants.VERIFY_DECRYPTION;
    }

    public boolean isOptional() {
      return isOptional;
    }

    /**
     * Delegates to the deep variant, which always throws UnsupportedOperationException, so every
     * normalize call on this assertion fails.
     */
    public PolicyComponent normalize() {
      return (PolicyComponent)normalize(true);
    }

    private PolicyComponent normalize(boolean isDeep) {
      if (_logger.isDebugEnabled()) {
        _logger.debug("normalize(" + isDeep + ")");
      }
      // NOTE: not needed in this simple assertion
      throw new UnsupportedOperationException();
      
    }

    /**
     * Writes the document's XML text as character data. The writer is cast to MTOMXMLStreamWriter,
     * so a writer of any other type fails here. That failure, like every other one in this block,
     * is caught, logged at error level when enabled, and not rethrown, so the caller never sees
     * it.
     */
    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
      if (_logger.isDebugEnabled()) {
        _logger.debug("serialize("+writer+")");
      }
      try {
        // Assertion should know how it will be serialized 
        Map<String, String> nmpfxMap = new HashMap<String, String>();
        // Maps each namespace URI to the prefix XMLBeans should prefer when saving, so the output
        // uses tpa, wsp, wssp and wsa instead of generated prefixes.
        nmpfxMap.put("http://xsd.tns.tibco.com/governance/policy/action/2009", "tpa");
        nmpfxMap.put("http://schemas.xmlsoap.org/ws/2004/09/policy", "wsp");
        nmpfxMap.put("http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "wssp");
        nmpfxMap.put("http://www.w3.org/2005/08/addressing", "wsa");
        XmlOptions xmlOpt = new XmlOptions();
        xmlOpt.setSaveSuggestedPrefixes(nmpfxMap);
        
        MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
        mtomWriter.writeCharacters(assertion.xmlText(xmlOpt));
      } catch (Throwable e) {
        if (_logger.isErrorEnabled()) {
          LocalizedMessage lmsg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, new Object[] { "VerifyDecryption", e.getLocalizedMessage() });
          _logger.error( lmsg.getLocalizedMessage(), e);
        }
      }
    }

    public static class Factory {
      public Factory() {
       
      }
      /**
       * Reads the element from the reader into a new document. Any parse exception propagates to
       * the caller, such as VerifyDecryptionBuilder.build.
       */
      public static VerifyDecryption parse(XMLStreamReader reader) throws Exception{
        VerifyDecryption object = new VerifyDecryption();
        if (object.getLogger().isDebugEnabled()) {
          object.getLogger().debug("Factory.parse(" + reader + ")");
        }
        object.setDecryptionObject(VerifyDecryptionDocument.Factory.parse(reader));
        return object;
      }
    
    }

    /**
     * Returns false for any non-assertion component before the cast. Otherwise it compares names
     * only, so two VerifyDecryption instances holding different documents count as equal.
     */
    public boolean equal(PolicyComponent policyComponent) {
      if (policyComponent.getType() != Constants.TYPE_ASSERTION) return false;
      
      return  this.getName().equals(((Assertion)policyComponent).getName());
    }

    public short getType()
    {
      return Constants.TYPE_ASSERTION;
    }
  }
