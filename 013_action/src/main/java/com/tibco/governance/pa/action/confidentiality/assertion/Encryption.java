/*
 * Wraps a parsed encryption policy document as a policy assertion. The policy framework identifies
 * it by its qualified name, and action code queries it for what the document asks to encrypt. The
 * nested Factory parses a stream reader into the typed document and stores it through
 * setEncryptionObject. Every query method reads that stored document, so it must be set before any
 * of them is called. Answers come straight from the document: listed parts, elements, headers and
 * attachments, key alias, client certificate use, resource instance data and a flat map of
 * resource properties. Serialization writes the document's XML text back out through an MTOM
 * stream writer.
 */
package com.tibco.governance.pa.action.confidentiality.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.AlgorithmSuiteHelper;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.EncryptionAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.EncryptionDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;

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

public class Encryption
    extends AbstractAssertion
{
    private static Logger logger  = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.assertion.Encryption");
    /**
     * Typed document holding the parsed encryption element; it is null until setEncryptionObject
     * runs, and every accessor below dereferences it.
     */
    private EncryptionDocument assertion;
    /**
     * Package-visible flag returned by isOptional; its default value is false.
     */
    boolean isOptional;
    /**
     * Converts the document's property list into the string map returned by getResourceProperties.
     */
    private TrinityPropertyUtils propertyMapper = new TrinityPropertyUtils();
    public void setEncryptionObject(EncryptionDocument assertion)
    {
    	if (logger.isDebugEnabled()){
			logger.debug("setEncryptionObject("+assertion+")");
		}
        this.assertion = assertion;
    }
    public QName getName()
    {
        return ActionPolicyConstants.ENCRYPTION;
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
     * Normalization is not supported for this assertion: both overloads end in
     * UnsupportedOperationException after the debug log.
     */
    public PolicyComponent normalize(boolean deep)
    {
    	if (logger.isDebugEnabled()){
			logger.debug("normalize("+deep+")");
		}
        throw new UnsupportedOperationException();
    }
    public final short getType()
    {
        return Constants.TYPE_ASSERTION;
    }
    /**
     * Two components are equal when the other is an assertion with the same qualified name;
     * document contents are not compared, so any two Encryption assertions count as equal.
     */
    public boolean equal(PolicyComponent policyComponent)
    {
        if (policyComponent.getType() != Constants.TYPE_ASSERTION)
            return false;
        return getName().equals(((Assertion)policyComponent).getName());
    }
    public void serialize(XMLStreamWriter writer)
        throws XMLStreamException
    {
    	if (logger.isDebugEnabled()){
			logger.debug("serialize("+writer+")");
		}
        try
        {
            // Only an MTOM writer is accepted; any other writer type fails this cast, and the
            // failure is caught below, logged and not rethrown, so the caller sees no exception
            // and nothing is written.
            MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter)writer;
            // writeCharacters emits the document's XML as character data, so its markup goes out
            // as escaped text inside the current element rather than as nested elements.
            mtomWriter.writeCharacters(assertion.xmlText());  
        }
        
        catch (Throwable e)
        {  
            if (logger.isErrorEnabled()) {		
        		logger.error(new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, new Object[]{"Encryption",e.getLocalizedMessage()}).getLocalizedMessage(),e);
    		}
        }
    }
    
    /**
     * Returns a fixed provider name that does not depend on the document's contents.
     */
    public String getProviderName(){
    	return "TrustIdentityProvider";
    }
    
    /**
     * Creates an Encryption from a reader positioned on the encryption element; errors from the
     * typed parser propagate to the caller unchanged.
     */
    public static class Factory
    {
        public static Encryption parse(XMLStreamReader reader)
                throws Exception
            {
                Encryption object = new Encryption();
                if (object.getLogger().isDebugEnabled()){
        			object.getLogger().debug("Factory.parse("+reader+")");
        		}
                object.setEncryptionObject(EncryptionDocument.Factory.parse(reader));
                return object;
            }
    }
	@Override
	public Logger getLogger() {		
		return logger;
	}
	@Override
	public String getResourceInstance(){	
		return this.assertion.getEncryption().getResourceInstance();
	}	
	@Override
	public HashMap <String,String> getResourceProperties(){
		HashMap<String, String> map = this.propertyMapper.toMap(this.assertion.getEncryption().getProperties());
		if (this.getAssertion().getEncryption().isSetAlgorithmSuite()) {
			if (map == null) {
				map = new HashMap<String, String>();
			}
			AlgorithmAssertion algorithmSuite = this.getAssertion().getEncryption().getAlgorithmSuite();
			new AlgorithmSuiteHelper(algorithmSuite, map);
		}
		return map;
	}
	public EncryptionDocument getAssertion() {		
		return this.assertion;
	}
	
	public boolean isSetEncryptParts() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetEncryptParts()");
		}
		return this.assertion.getEncryption().isSetEncryptedParts();
    }
	
	public boolean isSetEncryptElements() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetEncryptElements()");
		}
		// True only when at least one encrypted-elements entry exists; an array of length 0 gives
		// false.
		if(this.assertion.getEncryption().getEncryptedElementsArray().length>0) {
			return true;
		}
		return false;
    }
	
	/**
	 * Reads the body flag from the encrypted parts, so the parts element must be present; check
	 * isSetEncryptParts first.
	 */
	public boolean isSetEncryptBody() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetEncryptBody()");
		}
		return this.assertion.getEncryption().getEncryptedParts().isSetBody();
    }
	
	public boolean isSetUseClientCertificate() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetUseClientCertificate()");
		}
		return this.assertion.getEncryption().isSetUseClientCertificate();
    }
	
	public boolean isSetKeyAlias() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetKeyAlias()");
		}
		return this.assertion.getEncryption().isSetKeyAlias();
    }
	
	public String getKeyAlias() {
		if (logger.isDebugEnabled()){
			logger.debug("getKeyAlias()");
		}
		return this.assertion.getEncryption().getKeyAlias();
    }
	
	public boolean isSetEncryptHeaders() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetEncryptHeaders()");
		}
		// Same precondition as isSetEncryptBody: the encrypted parts must exist; true only when
		// one or more headers are listed.
		if(this.assertion.getEncryption().getEncryptedParts().getHeaderArray().length>0) {
			return true;
		}
		return false;
    }
	
	public boolean isSetEncryptAttachments() {
		if (logger.isDebugEnabled()){
			logger.debug("isSetEncryptAttachments()");
		}
		// Also reads through the encrypted parts element, so isSetEncryptParts should be true
		// before calling.
		return this.assertion.getEncryption().getEncryptedParts().isSetAttachments();
    }
	
	public SerElementsType[] getEncryptElements() {
		if (logger.isDebugEnabled()){
			logger.debug("getEncryptElements()");
		}
		return this.assertion.getEncryption().getEncryptedElementsArray();
    }
	
	public HeaderType[] getEncryptHeaders() {
		if (logger.isDebugEnabled()){
			logger.debug("getEncryptHeaders()");
		}
		return this.assertion.getEncryption().getEncryptedParts().getHeaderArray();
    }
	
	/**
	 * Scans the property list in order and returns the value of the first property whose name
	 * equals ServiceName exactly, case-sensitive. Example: properties KeyAlias=a then
	 * ServiceName=svc give svc. A missing list or no match gives null. Any exception during the
	 * scan is logged with a localized error message and also ends in null.
	 */
	public String getKerberosEncryptServiceName() {
		try{
			EncryptionAssertion eAssertion = this.assertion.getEncryption();
			PropertyList propList = eAssertion.getProperties();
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
				LocalizedMessage lm = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_ENCRYPTION_SHOULD_DONE_BY_KERBEROS);	
	    		logger.error(lm.getLocalizedMessage(),e);
			}
		}
		return null;
    }
	@Override
	public String getResourceProperty() {
		// Guards against a missing encryption element and returns null in that case.
		if (this.assertion.getEncryption() != null) {
		    return this.assertion.getEncryption().getResourceInstanceProperty();
		}
		return null;
	}
}
