// Stand-in for the security framework (not served by any registry): what WS-Security processing of a message
// found (WSS4J's results): signed and encrypted elements, the processed document, timestamp, SAML tokens.
package com.tibco.trinity.runtime.core.sspi.authn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSDataRef;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.saml.ext.AssertionWrapper;
import org.w3c.dom.Document;

public class AuthNWSSResults {

    private final List<WSSecurityEngineResult> results;
    private final Document document;

    public AuthNWSSResults(List<WSSecurityEngineResult> results, Document document) {
        this.results = results == null ? new ArrayList<WSSecurityEngineResult>() : results;
        this.document = document;
    }

    public ArrayList<QName> getSignedElements() {
        return elements(WSConstants.SIGN);
    }

    public ArrayList<QName> getEncryptedElements() {
        return elements(WSConstants.ENCR);
    }

    /** The processed (decrypted) message. */
    public Result getResultDoc() {
        return document == null ? null : new DOMResult(document);
    }

    public List<WSSecurityEngineResult> getResultMap() {
        return results;
    }

    /** The message's Timestamp (WSS4J's Timestamp), or null. */
    public Object getTimeStamp() {
        for (WSSecurityEngineResult result : results) {
            if (((Integer) result.get(WSSecurityEngineResult.TAG_ACTION)).intValue() == WSConstants.TS) {
                return result.get(WSSecurityEngineResult.TAG_TIMESTAMP);
            }
        }
        return null;
    }

    public org.opensaml.saml1.core.Assertion getSAML10Assertion() {
        AssertionWrapper wrapper = samlToken();
        return wrapper == null ? null : wrapper.getSaml1();
    }

    public org.opensaml.saml2.core.Assertion getSAML20Assertion() {
        AssertionWrapper wrapper = samlToken();
        return wrapper == null ? null : wrapper.getSaml2();
    }

    private AssertionWrapper samlToken() {
        for (WSSecurityEngineResult result : results) {
            Object token = result.get(WSSecurityEngineResult.TAG_SAML_ASSERTION);
            if (token instanceof AssertionWrapper) {
                return (AssertionWrapper) token;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<QName> elements(int action) {
        ArrayList<QName> names = new ArrayList<QName>();
        for (WSSecurityEngineResult result : results) {
            if ((((Integer) result.get(WSSecurityEngineResult.TAG_ACTION)).intValue() & action) == 0) {
                continue;
            }
            List<WSDataRef> refs = (List<WSDataRef>) result.get(WSSecurityEngineResult.TAG_DATA_REF_URIS);
            if (refs != null) {
                for (WSDataRef ref : refs) {
                    if (ref.getName() != null) {
                        names.add(ref.getName());
                    }
                }
            }
        }
        return names;
    }
}
