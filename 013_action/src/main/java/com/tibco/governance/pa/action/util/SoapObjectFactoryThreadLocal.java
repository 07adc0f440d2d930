/*
 * Hands out a SAAJ message factory that matches the SOAP version of a DOM envelope, keeping one
 * SOAP 1.1 and one SOAP 1.2 factory per thread. Callers use the static getMessageFactory, which
 * fetches the calling thread's holder and delegates to it. The holder reads the envelope's body
 * namespace to pick a factory.
 */
package com.tibco.governance.pa.action.util;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;

import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.util.WSSecurityUtil;
import org.slf4j.Logger;
import org.w3c.dom.Document;

/**
 * Provides per-thread SOAP 1.1 and SOAP 1.2 message factories.
 */

public class SoapObjectFactoryThreadLocal
{
  private static Logger     logger               = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.SoapObjectFactoryThreadLocal");

  private final static String soap12NS           = "http://www.w3.org/2003/05/soap-envelope";

  /**
   * The holder is built lazily on a thread's first get(), so factories are never shared between
   * threads.
   */
  private static ThreadLocal<SoapObjectFactory> soapObjectFactoryThreadLocal = new ThreadLocal<SoapObjectFactory>() {
    @Override
    protected SoapObjectFactory initialValue() {
      return new SoapObjectFactory();
    }
  };

  public static MessageFactory getMessageFactory(Document soapEnvelope)
      throws SOAPException
  {
    return soapObjectFactoryThreadLocal.get().getMessageFactory(soapEnvelope);
  }

  private static class  SoapObjectFactory 
  {

    MessageFactory    messageFactory11     = null;
    MessageFactory    messageFactory12     = null;
  

    public SoapObjectFactory() {
      try {
        // SOAP message factory objects
        messageFactory11 = MessageFactory.newInstance(javax.xml.soap.SOAPConstants.SOAP_1_1_PROTOCOL);
        messageFactory12 = MessageFactory.newInstance(javax.xml.soap.SOAPConstants.SOAP_1_2_PROTOCOL);

      }
      catch (Exception e) {
        // If the 1.1 factory fails, the 1.2 factory is never attempted; any field left null is
        // handled in getMessageFactory.
        logger.error("Failed to create message factory", e);
      }
    }

    public MessageFactory getMessageFactory(Document soapEnvelope)
        throws SOAPException
    {
      MessageFactory messageFactory = null;
      if (isSoap12(soapEnvelope)) {
        // Use the SOAP 1.2 message factory
        messageFactory = messageFactory12;
      }
      else {
        // Use the SOAP 1.1 message factory
        messageFactory = messageFactory11;
      }
      // If the field is null, a newly created default factory is returned instead.
      if (messageFactory == null) {
        // The fallback is not stored in a field, so each later call for that version creates
        // another factory.
        messageFactory = javax.xml.soap.MessageFactory.newInstance();
      }

      return messageFactory;
    }

    /**
     *
     * @param soapEnvelope
     *
     * @return true, if the SOAP namespace used is SOAP 1.2, otherwise false.
     */
    private static boolean isSoap12(Document soapEnvelope) {
      try {
        // Any exception, including one from a null document, is caught below and yields false,
        // which selects the SOAP 1.1 factory.
        SOAPConstants soapConstants = WSSecurityUtil
            .getSOAPConstants(soapEnvelope.getDocumentElement());
        String soapNamespace = soapConstants.getBodyQName().getNamespaceURI();
        // Only an exact match with the SOAP 1.2 envelope namespace counts as 1.2.
        if (!soapNamespace.equals(soap12NS)) {
          return false;
        }
        else {
          return true;
        }
      }
      catch (Exception e) {
        return false;
      }
    }

  }
}
