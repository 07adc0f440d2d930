/*
 * Signs a SOAP DOM document according to a signature policy assertion, using a WS-Security sign
 * builder obtained from an identity connection. signDocument opens the connection from the
 * provider's lookup string and options and configures the builder. It then picks the parts to sign
 * and builds the signed document. Parts come either from explicit element QNames
 * (buildSignedElements) or from header/body flags (buildSignedParts), and the header path may
 * first insert a Timestamp into the Security header. setActionContext must be called before
 * signDocument, because the subject is read from that context and errors are recorded into it.
 */
package com.tibco.governance.pa.action.confidentiality.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.confidentiality.assertion.Signature;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SoapUtils;
import com.tibco.governance.pa.action.util.SubjectHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.SignatureAssertion;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubject;
import com.tibco.trinity.runtime.core.provider.identity.WSSBuilderFactory;
import com.tibco.trinity.runtime.core.wss.ISignBuilder;
import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SignAlgorEnum;

import java.util.Map;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecTimestamp;
import org.apache.ws.security.util.WSSecurityUtil;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.ElementQNameType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SerElementsType;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TrinitySignatureConnection extends SecurityConnection
{
    private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.trinity.TrinitySignatureConnection");
    /**
     * Supplied by the provider just before each signDocument call; holds the caller's security
     * subject and receives any exception raised here.
     */
    private ActionContext _actionCtxt;
    
    public TrinitySignatureConnection(SecurityProvider provider)
    {
        super(provider);
    }
    
    public void setActionContext(ActionContext actionContext)
    {
        _actionCtxt = actionContext;
    }
    
    /**
     * Returns the document built by the sign builder, or documentToSign itself when a sign-parts
     * assertion selects nothing. Every Exception raised in the try block is rewrapped as a
     * SecurityException, stored under SECURITY_EXCEPTION and rethrown.
     */
    public Document signDocument(Document documentToSign, Signature assertion) throws SecurityException, ActionException
    {
        if(log.isTraceEnabled())
        {
            log.trace(new StringBuilder("signDocument - assertion: ").append(assertion.getAssertion().xmlText()).toString());
            log.trace(new StringBuilder("signDocument - document to be signed: ").append(XmlHelper.toXMLString(documentToSign)).toString());
        }
        
        String connectionString = getProvider().getLookupString();
        String kerberosServiceTicket = null;
        
        Map<String, String> options = getOptions();
        // The caller's context class loader is saved and this class's loader installed, so
        // context-loader lookups during signing resolve against this module; the finally block
        // puts the saved loader back on every exit path.
        ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        
        try
        {
            Document signedDoc = null;
            if(log.isDebugEnabled() && connectionString != null)
            {
                log.debug(new StringBuilder("Subject ISP connection for signing the message: ").append(connectionString).toString());
                printMap(options);
            }
            // A Kerberos ticket is fetched only when the assertion names a Kerberos service and
            // the context holds a Subject; otherwise a null ticket is passed to the builder
            // factory.
            String kerberosServiceName = assertion.getKerberosSignatureServiceName();
            Subject subject = (Subject)_actionCtxt.getObject(ActionConstants.SECURITY_SUBJECT);
            if(kerberosServiceName != null && subject != null)
            {
                kerberosServiceTicket = SubjectHelper.getKerberosTokenFromSubject(subject);
            }
            IdentitySubject sConnection = (IdentitySubject) getConnection(connectionString, options);
            if(sConnection == null)
            {
                if(log.isErrorEnabled())
                    log.error("Failed to get connection for signing the message.");
                ActionException actionException = new ActionException("Failed to get connection for signing the message.");
                // The exception is recorded in the context first, but the catch below still turns
                // it into a SecurityException.
                _actionCtxt.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
                throw actionException;
            }
            
            WSSBuilderFactory wssBuilderFactory = sConnection.getWSSBuilderFactory(kerberosServiceName, kerberosServiceTicket);
            if(wssBuilderFactory == null)
            {
                ActionException actionException = new ActionException("Failed to get wss builder factory for signing the message.");
                _actionCtxt.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
                throw actionException;
            }
            ISignBuilder signBuilder = wssBuilderFactory.getSignBuilder();
            
            // Without Kerberos the algorithms come from the connection options; with Kerberos the
            // signature algorithm is fixed to HMAC_SHA1.
            if(kerberosServiceName == null)
            {
                TrinityPropertyUtils.instance().setBuilderAlgorithms(signBuilder, options);
            }
            else
            {
                signBuilder.setSignAlgor(SignAlgorEnum.HMAC_SHA1);
                if(log.isDebugEnabled())
                    log.debug("HMAC_SHA1 is used as SignAlgor.");
            }
            
            // Key type and canonicalization are the same in both branches.
            signBuilder.setKeyType(KeyTypeEnum.BST_DIRECT_REFERENCE);
            signBuilder.setCanonAlgor(CanonAlgorEnum.XML_EXC_C14N);
            
            if(log.isDebugEnabled())
            {
                log.debug("BST Direct Reference is used as Key Type.");
                log.debug("XML Exclusive C14N is used as Cannonicalization Algorithm.");
            }
            
            signBuilder.setTimeToLive(0);
    
            // Explicit signed elements take precedence over sign parts; when the assertion sets
            // neither, setParts is not called at all.
            if(assertion.isSetSignElements())
            {
                signBuilder.setParts(buildSignedElements(documentToSign, assertion));
            }
            else if(assertion.isSetSignParts())
            {
                // nothing to sign: return the document unchanged
                Vector<WSEncryptionPart> parts = buildSignedParts(documentToSign, assertion);
                // Returning here still runs the finally block, so the connection is closed and the
                // class loader restored.
                if (parts.isEmpty()) {
                    return documentToSign;
                } else {
                    signBuilder.setParts(parts);
                }
            }
            
            // The builder's result is a DOMResult whose node is the signed Document.
            DOMResult dr = (DOMResult)signBuilder.build(new DOMSource(documentToSign));
            signedDoc = (Document)dr.getNode();
            
            if(log.isDebugEnabled())
                log.debug(new StringBuilder("signDocument - signed document: ").append(XmlHelper.toXMLString(signedDoc)).toString());
            return signedDoc;
        }
        catch(Exception e)
        {
            // Unwraps one level, so a wrapper exception whose cause is a WSSecurityException
            // yields a SecurityException around that WSSecurityException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            SecurityException se = new SecurityException(cause);
            _actionCtxt.addObject(ActionConstants.SECURITY_EXCEPTION, se);
            throw se;
        }
        finally
        {
            closeConnection();
            Thread.currentThread().setContextClassLoader(threadClassLoader);
        }
    }
    
    /**
     * Parts are added in order: the non-security header elements, or, if there are none, a newly
     * inserted Timestamp; then the Body, when sign-body is set; then any Timestamp present.
     * Example: sign-headers and sign-body set, with the Header holding only Security, gives
     * signTimeStamp adding a Timestamp, then parts [Body, Timestamp].
     */
    private Vector<WSEncryptionPart> buildSignedParts(Document documentToSign, Signature assertion) 
        throws WSSecurityException {
        Vector<WSEncryptionPart> parts = new Vector<WSEncryptionPart>();
        if (assertion.isSetSignHeaders()) {
            SoapUtils.extractNonSecurityElements(documentToSign, parts);
            if (parts.size() == 0) {
                signTimeStamp(documentToSign, parts);
            }
        } else if (assertion.isSetSignAttachments()) {
          //TODO currently, attachment is not processed.
        }

        // The SOAP version is read from the envelope so the Body QName matches SOAP 1.1 or 1.2.
        SOAPConstants soapConstants = WSSecurityUtil.getSOAPConstants(documentToSign.getDocumentElement());
        if (assertion.isSetSignBody()) {
            WSEncryptionPart wep = new WSEncryptionPart(soapConstants.getBodyQName().getLocalPart(),
                                                         soapConstants.getBodyQName().getNamespaceURI(),
                                                         "Content");
                parts.add(wep);
        }
        // This check ignores the assertion flags, so an existing Timestamp is always signed, and
        // it alone keeps the list non-empty.
        if (SoapUtils.isTimestampInDocument(documentToSign)) {
            WSEncryptionPart timestampPart = new WSEncryptionPart("Timestamp","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd","Content");
            parts.add(timestampPart);
        }
        
        return parts;
    }
    
    /**
     * Expects getSignElements() to have as many entries as the SignedElements array of the
     * underlying assertion. Every QName in every SignedElements entry becomes a "Content" part;
     * for example, two entries holding one and three QNames give four parts.
     */
    private Vector<WSEncryptionPart> buildSignedElements(Document documentToSign, Signature assertion)
    {
        Vector<WSEncryptionPart> parts = new Vector<WSEncryptionPart>();
        
        int seLen = assertion.getSignElements().length;
        SignatureAssertion sa = assertion.getAssertion().getSignature();
        for (int seIndex = 0; seIndex < seLen; seIndex++)
        {
            SerElementsType set = sa.getSignedElementsArray(seIndex);
            ElementQNameType eqnameType = set.getElementQNameType();
            int eqnLen = eqnameType.getElementQNameArray().length;
            for (int eqnIndex = 0; eqnIndex < eqnLen; eqnIndex++)
            {
                QName eqname = eqnameType.getElementQNameArray(eqnIndex);
                if(log.isDebugEnabled())
                    log.debug(new StringBuilder("Adding part for signing : ").append(eqname.toString()).toString());
                
                String ns = eqname.getNamespaceURI();
                // An element without a namespace is matched with the empty namespace.
                if(ns == null)
                    ns = "";
                WSEncryptionPart part = new WSEncryptionPart(eqname.getLocalPart(), ns, "Content");
                parts.add(part);
            
            }
        }
        return parts;
    }

    /**
     * Ensures the document carries a Timestamp with a 300-second time to live, and the document is
     * changed in place. Without a Security header, a header is inserted and the Timestamp is built
     * into it. With a header but no Timestamp, the Timestamp becomes the header's first child.
     * Otherwise the document is left as it is.
     */
    private Document signTimeStamp(Document docToSign, Vector<WSEncryptionPart> parts) 
             throws WSSecurityException{
        Element secHeaderElement = getSecurityHeader(docToSign.getDocumentElement()); 
        WSSecTimestamp timestamp = new WSSecTimestamp();
        timestamp.setTimeToLive(300);
        Document timestampedReqDoc = null;
        if (secHeaderElement == null) {
            WSSecHeader secHeader = new WSSecHeader();
            secHeader.insertSecurityHeader(docToSign);
            timestampedReqDoc = timestamp.build(docToSign, secHeader);
        } else if (!SoapUtils.isTimestampInDocument(docToSign)) { //if there is no TimeStamp, add one.
            timestamp.prepare(docToSign);
            Node firstChild = secHeaderElement.getFirstChild();
            if (firstChild == null) {
                secHeaderElement.appendChild(timestamp.getElement());
            } else {
                secHeaderElement.insertBefore(timestamp.getElement(), firstChild);
            }
            timestampedReqDoc = docToSign;   
        } else {
            timestampedReqDoc = docToSign;
        }
        
        return timestampedReqDoc;
    }
    
    /**
     * Searches only the envelope's direct child elements for one whose local name matches
     * MESSAGE_HEADER's, then that element's direct children for an element named "Security".
     * Namespaces are not compared, the first match wins, and null means no such header was found.
     */
    private Element getSecurityHeader(Element envelope) {
        NodeList envchildList = envelope.getChildNodes(); 
        int envchildlen = envchildList.getLength();
        for (int envchildindex = 0; envchildindex < envchildlen; envchildindex++)
        {
               Node envchildnd = envchildList.item(envchildindex);
               if (envchildnd.getNodeType() == Node.ELEMENT_NODE)
               {
                   if ((envchildnd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())))  
                   {
                       NodeList hdrChildList = envchildnd.getChildNodes();
                       int hdrChildlen = hdrChildList.getLength();
                       for (int hdrChildindex = 0; hdrChildindex < hdrChildlen; hdrChildindex++)
                        {
                            Node hdrchildnd = hdrChildList.item(hdrChildindex);
                            if (hdrchildnd.getNodeType() == Node.ELEMENT_NODE && (hdrchildnd.getLocalName().equals("Security"))) {
                                return (Element)hdrchildnd;
                            }
                       }
                    }
               }
        }
        return null;
    }
}
