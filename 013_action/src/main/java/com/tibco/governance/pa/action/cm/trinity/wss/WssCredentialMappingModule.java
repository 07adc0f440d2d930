/*
 * Credential-mapping provider that puts a SAML assertion into the WS-Security header of the
 * outgoing SOAP envelope. setAssertion reads the policy: whether supporting tokens are signed,
 * SAML 1.1 or 2.0, issuer, valid period and SOAP actor, and hands the assertion to an inner
 * WssTrinitySamlAuthenticationModule. For the PEP pipeline host, mapCredential takes the subject's
 * SAML 2.0 assertion and has that module's connection issue a new one. It picks the 1.1 or 2.0
 * result from the returned principals, then either signs the envelope through a
 * WssTrinityIdentitySubjectConnection or adds the token unsigned. The changed copy of the envelope
 * goes back into the action context, and any other host only gets a logged warning while the
 * method still returns true.
 */
package com.tibco.governance.pa.action.cm.trinity.wss;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HelperMethods;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.SamlCredential;
import com.tibco.tns.xsd.governance.policy.action.x2009.WssSaml;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML11Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML11Principal;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;

import java.util.Set;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSAMLToken;
import org.apache.ws.security.saml.ext.AssertionWrapper;
import org.apache.ws.security.util.WSSecurityUtil;
import org.apache.xerces.dom.DeferredElementNSImpl;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SamlTokenDocument;
import org.opensaml.common.SignableSAMLObject;
import org.opensaml.saml2.core.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class WssCredentialMappingModule extends SecurityProvider implements
		CredentialMappingModule {
	private static Logger logger =  LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.wss.WssCredentialMappingModule");
	private CredentialMapping assertion;
	/**
	 * Set by setAssertion; it picks which principal type getAssertionToInsert reads from the
	 * issued subject.
	 */
	private boolean isSaml11;
	private boolean isSigned;
	private String issuerName;
	/**
	 * Stays 0 when the policy gives no WSS settings; only a positive value adds a Timestamp part
	 * to the signed parts.
	 */
	private int    validPeriod;
	private String soapActor;
	
	// For generating SAML token
	private WssTrinitySamlAuthenticationModule samlAuthenticationModule;
	
	public WssCredentialMappingModule() throws SecurityException
	{
		this(null);
	}
	
	public WssCredentialMappingModule(ISharedResourceManager sharedResourceManager) throws SecurityException
	{
		super(sharedResourceManager);
		setProviderType(SharedResourceConstants.SHARED_RESOURCE_MIP);
		// Issues the new assertion during mapping; it gets the same shared-resource manager and,
		// through setAssertion, the same policy assertion.
		samlAuthenticationModule = new WssTrinitySamlAuthenticationModule(sharedResourceManager);
	}
	
	@Override
	public boolean mapCredential(ActionContext actionContext)
			throws SecurityException, ActionException {
		
    	SecurityContext securityContext = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
    	// A missing token falls back to the thread context, then to the subject entry.
    	if (securityContext == null){
    		logger.debug("Security context is not available.");
    		// If the thread context also yields no context, the subject is read from the
    		// SECURITY_SUBJECT entry below.
    		securityContext = SecurityContext.buildWithThreadContext();
    	}
		Subject subject = securityContext != null ?securityContext.getSubject() : (Subject)actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
		if (subject == null)
		{
			// No identity subject is available.
			logger.error("Authentication subject is not available for WSS SAML credential mapping.");
			throw new ActionException("Authentication subject is not available for WSS SAML credential mapping.");
		}
		
		org.opensaml.saml2.core.Assertion saml20Assertion= HelperMethods.getAssertion(subject);
		if (saml20Assertion == null){
			// No assertion is available
			logger.error("No assertion is available for WSS SAML credential mapping action.");
			throw new ActionException("No assertion is available for WSS SAML credential mapping action.");
		}

		try {
			QName enforcementHost = actionContext.getPolicyEnforcementHost();
			// Only the pipeline host changes the envelope; any other host falls through to the
			// warning branch.
			if (ActionConstants.PEP_PIPELINE.equals(enforcementHost))
			{
		        WssTrinitySamlAuthenticationConnection tokenGenerationConnection = (WssTrinitySamlAuthenticationConnection)samlAuthenticationModule.getConnection();
		        // Issues a new assertion from the incoming SAML 2.0 one, using the issuer name and
		        // valid period read from the policy.
		        SecurityContext sc = tokenGenerationConnection.authenticateAssertion(saml20Assertion, issuerName,validPeriod);
		        SignableSAMLObject  assertionToInsert = getAssertionToInsert(sc);
				// This exception is caught below and rethrown as an ActionException, like any
				// other failure in this block.
				if (assertionToInsert == null)
					throw new Exception("Assertion to insert in SOAP message header is null.");
				
				// Any signature on the issued assertion is removed before the assertion goes into
				// the header.
				assertionToInsert.setSignature(null);			
				Document reqDoc = null;
				
				Object domObject = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
				
				// The envelope may be stored as a Xerces element rather than a Document, in which
				// case its owner document is used.
				if (domObject instanceof DeferredElementNSImpl)
					reqDoc = ((DeferredElementNSImpl) domObject).getOwnerDocument();
				else
					reqDoc = (Document) domObject;
			
				// round-trip through a string to work on a freshly parsed copy of the envelope
				String domXML = XmlHelper.toXMLString(reqDoc);
				reqDoc = XmlHelper.toDocument(domXML);
				
				// The parts are built on the fresh copy and used only by the signing branch.
				Vector<WSEncryptionPart> parts = getSignParts(reqDoc, validPeriod);
				if (isSigned)
				{
					WssTrinityIdentitySubjectConnection connection = (WssTrinityIdentitySubjectConnection)getConnection();
					//sign
					connection.signDocument(reqDoc, assertionToInsert, parts,validPeriod,soapActor);
				}
				else{
					AssertionWrapper samlAssertionWrapper;
					// The wrapper constructor is chosen by the assertion's runtime type, since a
					// SAML 1.1 policy yields a 1.1 assertion.
					if (assertionToInsert instanceof org.opensaml.saml1.core.Assertion)
					{
						samlAssertionWrapper = new AssertionWrapper((org.opensaml.saml1.core.Assertion)assertionToInsert);
					}
					else
					{
						samlAssertionWrapper = new AssertionWrapper((org.opensaml.saml2.core.Assertion)assertionToInsert);
					}
					//do not sign
					WSSecSAMLToken samlToken = new WSSecSAMLToken();
			        WSSecHeader secHeader = new WSSecHeader();
			        // Without a configured actor the security header keeps its default actor.
			        if (this.soapActor != null) {
			        	secHeader.setActor(this.soapActor);
			        }
			       
			        // The security header must exist in the document before build adds the token
			        // to it.
			        secHeader.insertSecurityHeader(reqDoc);
			       
			        //build the token with SAML assertion
			        samlToken.build(reqDoc, samlAssertionWrapper, secHeader);
					
				}
				
				if (logger.isDebugEnabled())
				{
					XmlHelper.prettyPrintXML(logger, "WssCredentialMappingModule resulting document: \n",reqDoc);
				}
				
				// Replaces the stored envelope with the modified copy, so later actions see the
				// new header.
				actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE, reqDoc);
			}
			else
			{
				logger.warn("Credential mapping (WSS SAML) action is not supported for enforcement host "+enforcementHost.toString());
			}
			return true;
		}catch (Exception x){
			// Every failure in the mapping, including signing and parsing errors, is logged and
			// reported as one ActionException wrapping the cause.
			logger.error("An error occurred while performing WSS SAML credential mapping operation.",x);
			throw new ActionException("An error occurred while performing WSS SAML credential mapping operation.",x);
		}
	}

	@Override
	public void setAssertion(org.apache.neethi.Assertion assertion) {
		this.assertion = (CredentialMapping)assertion;
		samlAuthenticationModule.setAssertion(assertion);
		setResourceInstance(this.assertion.getResourceInstance());
		setResourceProperty(this.assertion.getResourceProperty());
		setProviderName(this.assertion.getProviderName());
		setOptions(this.assertion.getResourceProperties());
		
		CredentialMappingDocument cmd = this.assertion.getCredentialMappingDocument();
		CredentialMappingAssertion cmAssert = cmd.getCredentialMapping();
		// Signing is on exactly when the policy has SignedSupportingTokens, and the SAML token is
		// then looked up in that container instead of the plain SupportingTokens.
		isSigned = cmAssert.isSetSignedSupportingTokens();
		SamlTokenDocument.SamlToken samlToken = isSigned ? SupportingTokenUtils.getSamlToken(cmAssert.getSignedSupportingTokens()) : SupportingTokenUtils.getSamlToken(cmAssert.getSupportingTokens());
		// With no SAML token found, or a token of another profile, the mapping uses SAML 2.0.
		isSaml11 = (samlToken != null && (samlToken.isSetWssSamlV11Token10() || samlToken.isSetWssSamlV11Token11()));
		SamlCredential samlCreds = cmAssert.getSaml();
        // Without SAML or WSS settings, issuerName, validPeriod and soapActor keep their earlier
        // values, which are null or 0 on the first call.
        if (samlCreds != null)
        {
            WssSaml wssSaml = samlCreds.getWSS();
            if (wssSaml != null)
            {
            	issuerName = wssSaml.getIssuerName();
            	validPeriod = wssSaml.getValidPeriod();
            	soapActor = wssSaml.getSOAPActor();
            }
        }
	}

	@Override
	public SecurityConnection buildConnection() throws SecurityException{
		return new WssTrinityIdentitySubjectConnection(this);
	}
	
	private SignableSAMLObject getAssertionToInsert(SecurityContext sc)
	{
		Object result = null;
		Subject subject = sc.getSubject();
		// Takes the first principal of the chosen version in the set's iteration order, and
		// returns null when there is none, which mapCredential reports as an error.
		if (isSaml11)
		{
			Set<AuthNSAML11Principal> saml11Principals = subject.getPrincipals(AuthNSAML11Principal.class);
			if (saml11Principals.size() > 0)
			{
				AuthNSAML11Principal[] saml11Array  = new AuthNSAML11Principal[saml11Principals.size()];
				saml11Array = saml11Principals.toArray(saml11Array);
				AuthNSAML11Assertion saml11Assertion = (AuthNSAML11Assertion)saml11Array[0].getProperty("AuthNPrincipal");
				// Extra attributes are removed from the issued assertion in place before it is
				// returned for insertion.
				HelperMethods.removeAdditionalAttributeFromAssertion(saml11Assertion.getAssertion());
				result = saml11Assertion.getAssertion();
			}
		}
		else
		{
    		Set<AuthNSAML20Principal> saml20Principals = subject.getPrincipals(AuthNSAML20Principal.class);
    		if (saml20Principals.size() > 0)
    		{
    			AuthNSAML20Principal[] saml20Array = new AuthNSAML20Principal[saml20Principals.size()];
    			saml20Array = saml20Principals.toArray(saml20Array);
    			AuthNSAML20Assertion saml20Assertion = (AuthNSAML20Assertion)saml20Array[0].getProperty("AuthNPrincipal");
    			HelperMethods.removeAdditionalAttributeFromAssertion(saml20Assertion.getAssertion());
    			result = saml20Assertion.getAssertion();
    		}
		}
		return (SignableSAMLObject)result;			
		
	}

	private Vector<WSEncryptionPart> getSignParts(Document signedDoc,int validPeriod){  
    	// sign the body content, plus the timestamp when a validity period is set
    	Vector<WSEncryptionPart> parts = new Vector<WSEncryptionPart>();          
	    	// The body name comes from the envelope's own SOAP version, so a 1.1 or a 1.2 envelope
	    	// each gets the right Body element.
	    	SOAPConstants soapConstants = WSSecurityUtil.getSOAPConstants(signedDoc.getDocumentElement());  
	    	WSEncryptionPart wep = new WSEncryptionPart(soapConstants.getBodyQName().getLocalPart(),soapConstants.getBodyQName().getNamespaceURI(), "Content");
	    	parts.add(wep);
	    	
	    	// For example, validPeriod 0 gives one part, the Body content, and validPeriod 300
	    	// gives two: the Body and the Timestamp.
	    	if(validPeriod>0)  
	    	{  
	    		// The Timestamp element is matched by local name in the WSS utility namespace.
	    		WSEncryptionPart timestampPart = new WSEncryptionPart("Timestamp","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "Content");  
	    		parts.add(timestampPart);
	    	}  
			    	
    	return parts;
    }  
}
