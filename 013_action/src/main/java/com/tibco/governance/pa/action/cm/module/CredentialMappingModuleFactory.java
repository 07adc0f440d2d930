/*
 * Picks the CredentialMappingModule implementation that matches the mapping type of a
 * credential-mapping assertion, testing the type with predicates from CredentialMappingHelper.
 * Each call returns a new module instance.
 */
package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.pa.action.cm.CredentialMappingHelper;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.trinity.TrinitySamlCredentialMapping;
import com.tibco.governance.pa.action.cm.trinity.wss.WssCredentialMappingModule;
import com.tibco.governance.pa.action.cm.trinity.wss.WssTrinityFixedKerberosCredentialMappingModule;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;

/**
 * Factory for CredentialMappingModule
 * 
 */
public class CredentialMappingModuleFactory {
	
	/**
	 * Create the credential mapping module matching the configured mapping type.
	 * 
	 * @param cmAssert
	 * @return the module, or <code>null</code> if no mapping type matches
	 * @throws com.tibco.governance.agent.action.security.SecurityException
	 */
	public static CredentialMappingModule getCredentialMappingModule(CredentialMapping cmAssert)
			throws com.tibco.governance.agent.action.security.SecurityException {
		// The assertion must already hold a parsed document. Otherwise the document is null and
		// the next line throws NullPointerException.
		CredentialMappingDocument cmDoc = cmAssert.getCredentialMappingDocument();
		
		CredentialMappingAssertion cma = cmDoc.getCredentialMapping();
		
		// The checks run in a fixed order and the first match wins. A mapping that passed both the
		// SSO and the fixed test would get the SSO module, so reordering the checks changes which
		// module is built. When no predicate matches, the method returns null, and callers have to
		// handle that.
		if(CredentialMappingHelper.isForSSO(cma))
			return new TrinitySamlCredentialMapping();
		else if(CredentialMappingHelper.isForFixed(cma))
			return new FixedCredentialMappingModule() ;
		else if(CredentialMappingHelper.isForWSS(cma))
			return new WssCredentialMappingModule();
		else if(CredentialMappingHelper.isForOAuth(cma))
			return new OAuthCredentialMappingModule() ;
		else if(CredentialMappingHelper.isForHmac(cma))
			return new HmacCredentialMappingModule(); 
		else if(CredentialMappingHelper.isForKerberos(cma))
			return new WssTrinityFixedKerberosCredentialMappingModule() ;
		else if(CredentialMappingHelper.isForRoles(cma))
			return new ForCredentialMappingModule() ;
		else
			return null;
	}

}
