/*
 * Connection whose buildAuthenticator ignores both the assertion and the request and always
 * returns null, keeping no state beyond what SecurityConnection holds.
 */
package com.tibco.governance.pa.action.cm.trinity;

import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;

public class TrinityHmacConnection extends SecurityConnection {

	private static Logger logger =  LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.TrinityHmacConnection");
	public TrinityHmacConnection(SecurityProvider provider)
	{
		super (provider);
	}
	
	public String buildAuthenticator(CredentialMappingAssertion cma, HttpServletRequest httpReq)
	{    
		return null;
	}
}
