package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.pa.action.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;

import org.slf4j.Logger;

/**
 * This is a Helper class for storing functions that can be used as comparison functions.
 * 
 *
 */
public class FunctionLibrary {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.module.FunctionLibrary");

	
    /**
     * This is an implementation for is-in Function ID
     * @param rolesForCondition - Role Names defined in the Policy File
     * @param rolesInContext - Role Names present in the Security context of the incoming request
     * @param requestedXPaths - request context paths configured for the condition
     * @return boolean output that defines if Access has been granted to the incoming message.
     */
	public static boolean isin(ArrayList<String> rolesForCondition,
			List<String> rolesInContext, ArrayList<String> requestedXPaths) {

		if (log.isDebugEnabled()) {
			log.debug("[Authorization.Role]: Number of Roles Configured in PolicySet: "
					+ rolesForCondition.size());
		}
		// An empty list is logged, but the function then simply denies.
		if (rolesForCondition.size() == 0){
			log.error("[Authorization.Role]: No Roles configured for is-in Function ID");
		}
		// true if any role in the context is configured in the policy
		boolean isin = false;

		// If there are no roles in the context, access is denied.
		if( rolesInContext.size() > 0 ){
			for (String roleToVerify : rolesInContext) {
				boolean isTrue = false;
				isTrue = rolesForCondition.contains(roleToVerify);
				isin |= isTrue;

			}
		}

		return isin;
	}
    
    /**
     * This is an implementation for is-authenticated Function ID
     * @param subjectFromSecurityContext - subject from the security context
     * @return boolean output that defines if Access has been granted to the incoming message.
     */
	public static boolean isAuthenticated(Subject subjectFromSecurityContext) {

		// Any non-null subject counts as authenticated, even one with no principals.
		if( (subjectFromSecurityContext) != null ){
			return true;
		}else{
			return false;
		}
	}

}
