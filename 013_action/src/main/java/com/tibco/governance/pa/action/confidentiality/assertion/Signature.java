/*
 * Holds a parsed signature policy document and exposes what it asks to sign. Factory.parse reads a
 * stream into the typed document and stores it through setSignatureObject. All later queries read
 * that stored document, so it must be set first. Queries report signed parts, elements, headers
 * and attachments, resource instance data, a string map of resource properties and a service name
 * property. The structure mirrors the Encryption assertion and differs in document type, qualified
 * name and provider name.
 */
package com.tibco.governance.pa.action.confidentiality.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.AlgorithmSuiteHelper;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;
import com.tibco.tns.xsd.governance.policy.action.x2009.SignatureAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SignatureDocument;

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
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.HeaderType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SerElementsType;
import org.slf4j.Logger;

/**
* Signature Assertion is a Governance Action assertion.
* 
* It extends the AbstractAssertion class, which in turn implements the
* Assertion interface.
* 
*/
public class Signature
    extends AbstractAssertion
{
    private static Logger logger  = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.assertion.Signature");
    /**
     * Parsed signature document; it is null until setSignatureObject runs, and every accessor
     * dereferences it.
     */
    private SignatureDocument assertion;
    /**
     * Private and never assigned, so isOptional always returns false.
     */
    private boolean isOptional;
    private TrinityPropertyUtils propertyMapper = new TrinityPropertyUtils();
    public void setSignatureObject(SignatureDocument assertion)
    {
        if (logger.isDebugEnabled()){
			logger.debug("setSignatureObject("+assertion+")");
		}
        this.assertion = assertion;
    }
    public QName getName()
    {
        return ActionPolicyConstants.SIGNATURE;
    }
    public boolean isOptional()
    {
        return this.isOptional;
    }
    
    public PolicyComponent normalize()
    {
        return normalize(true);
    }
    /**
     * Private here, so callers reach it only through normalize(); it throws
     * UnsupportedOperationException after logging.
     */
    private PolicyComponent normalize(boolean deep)
    {
        if (logger.isDebugEnabled()){
			logger.debug("normalize("+deep+")");
		}
        throw new UnsupportedOperationException();
    }
    public void serialize(XMLStreamWriter writer)
        throws XMLStreamException
    {
        if (logger.isDebugEnabled()){
			logger.debug("serialize("+writer+")");
		}
        try
        {	
            // A writer that is not an MTOM writer fails this cast; the catch below logs the
            // failure without rethrowing, so nothing is written and the caller sees no error.
            MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
            // The document's XML is written as character data, so its markup is escaped rather
            // than emitted as elements.
            mtomWriter.writeCharacters(assertion.xmlText());  
         }
        
        catch (Throwable e)
        {   
        	if (logger.isErrorEnabled()) {		
        		logger.error(new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, new Object[]{"Signature",e.getLocalizedMessage()}).getLocalizedMessage(),e);
    		}
        }
    }
    
    public static class Factory
    {
        /**
         * Parses a reader positioned on the signature element; errors from the typed parser reach
         * the caller unchanged.
         */
        public static Signature parse(XMLStreamReader reader)
                throws Exception
            {
                Signature object = new Signature();
                if (object.getLogger().isDebugEnabled()){
        			object.getLogger().debug("Factory.parse("+reader+")");
        		}
                object.setSignatureObject(SignatureDocument.Factory.parse(reader));
                return object;
            }
    }
    
    /* (non-Javadoc)
     * @see org.apache.neethi.PolicyComponent#equal(org.apache.neethi.PolicyComponent)
     */
    public boolean equal(PolicyComponent policyComponent)
    {
        // Only type and qualified name are compared; two Signature assertions with different
        // signed parts still count as equal.
        if (policyComponent.getType() != Constants.TYPE_ASSERTION)
            return false;
        return getName().equals(((Assertion)policyComponent).getName());
    }
	@Override
	public Logger getLogger() {		
		return logger;
	}
	@Override
	public short getType() {
		return Constants.TYPE_ASSERTION;
	}
	
	@Override
	public String getProviderName(){
		// Fixed provider name, independent of the document's contents.
		return "SubjectIdentityProvider";
	}
	
	@Override
	public String getResourceInstance(){
		return this.assertion.getSignature().getResourceInstance();
	}
	
	@Override
	public HashMap <String,String> getResourceProperties(){
		// When an algorithm suite is present, a null conversion result is replaced by an empty map
		// before it is given to AlgorithmSuiteHelper. Without a suite, whatever the conversion
		// returned, including null, is returned.
		HashMap<String, String> map = this.propertyMapper.toMap(this.assertion.getSignature().getProperties());
		if (this.getAssertion().getSignature().isSetAlgorithmSuite()) {
			if (map == null) {
				map = new HashMap<String, String>();
			}
			AlgorithmAssertion algorithmSuite = this.getAssertion().getSignature().getAlgorithmSuite();
			new AlgorithmSuiteHelper(algorithmSuite, map);
		}		
		return map;
	}
	
	public boolean isSetSignParts() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetSignParts()");
		}
		return this.assertion.getSignature().isSetSignedParts();
    }
	
	public boolean isSetSignElements() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetSignElements()");
		}
		// True only for one or more signed-elements entries; length 0 gives false.
		if(this.assertion.getSignature().getSignedElementsArray().length>0) {
			return true;
		}
		return false;
    }
	public boolean isSetSignBody() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetSignBody()");
		}
		// Reads through the signed parts element, so it must be present; check isSetSignParts
		// first.
		return this.assertion.getSignature().getSignedParts().isSetBody();
    }
	public boolean isSetSignHeaders() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetSignHeaders()");
		}
		// Also requires the signed parts element; true only when at least one header is listed.
		if(this.assertion.getSignature().getSignedParts().getHeaderArray().length>0) {
			return true;
		}
		return false;
    }
	public boolean isSetSignAttachments() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetSignAttachments()");
		}
		// Depends on the signed parts element like the other part queries.
		return this.assertion.getSignature().getSignedParts().isSetAttachments();
    }
	public SerElementsType[] getSignElements() {
		if (logger.isDebugEnabled()){
			logger.debug("getSignElements()");
		}
		return this.assertion.getSignature().getSignedElementsArray();
    }
	public HeaderType[] getSignHeaders() {
		if (logger.isDebugEnabled()){
			logger.debug("getSignHeaders()");
		}
		return this.assertion.getSignature().getSignedParts().getHeaderArray();
    }
	public SignatureDocument getAssertion() {
		if (logger.isDebugEnabled()){
			logger.debug("getAssertion()");
		}
		return this.assertion;
    }
	@Override
	public String getResourceProperty() {
		// Returns null when the document holds no signature element.
		if (this.assertion.getSignature() != null) {
		    return this.assertion.getSignature().getResourceInstanceProperty();
		}
		return null;
	}
	
	/**
	 * Returns the value of the first property named exactly ServiceName, in list order. Example:
	 * properties ServiceName=a then ServiceName=b give a. No list or no match gives null. Any
	 * exception is logged with a localized message and also gives null.
	 */
	public String getKerberosSignatureServiceName() {
		try{
			SignatureAssertion sAssertion = this.assertion.getSignature();
			PropertyList propList = sAssertion.getProperties();
			if(propList!=null){
				for(int i = 0; i < propList.sizeOfPropertyArray() ;i ++ ){
					Property prop = propList.getPropertyArray(i);
					if(prop.getName().equals("ServiceName")){
						return prop.getValue();
					}
				}
				return null;
			}else{
				return null;
			}
		}catch(Exception e){
			if (logger.isErrorEnabled()) {
				LocalizedMessage lm = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SIGNATURE_SHOULD_DONE_BY_KERBEROS);	
	    		logger.error(lm.getLocalizedMessage(),e);
			}
		}
		return null;
    }
}
