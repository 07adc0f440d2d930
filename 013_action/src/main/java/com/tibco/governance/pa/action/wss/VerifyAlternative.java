/*
 * Combines per-token authentication outcomes with a signature outcome to decide whether the
 * configured token alternative (ANY, ALL or EXACTLY_ONE) holds. Callers report each token through
 * updateResult, where a null exception means success, and then call verifyResult, which throws the
 * first rule that fails.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.security.SecurityException;

import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.TokenAlternative;

public class VerifyAlternative {

	private TokenAlternative.Enum althernative = TokenAlternative.ALL;
	private boolean mustHaveSignature; 
	private String lastAuthType = null;
	private SecurityException allResult = null;
	/**
	 * Starts as a failure so that EXACTLY_ONE fails when no token is reported at all.
	 */
	private SecurityException exactlyOneResult = new SecurityException("No verify authentication is performed.");
	private SecurityException anyResult = new SecurityException("No verify authentication is performed.");
	/**
	 * Defaults to a failure, so with mustHaveSignature set verifyResult throws unless
	 * setSignatureResult(null) is called first.
	 */
	private SecurityException signatureResult = new SecurityException("Signature is not being authenticated.");
	/**
	 * Turned off once a second success creates the "Both ... authenticated" failure, so later
	 * calls cannot overwrite it.
	 */
	private boolean updateExactlyOne = true;

	public VerifyAlternative(TokenAlternative.Enum alternative, boolean mustHaveSignature) {
		this.althernative = alternative;
		this.mustHaveSignature = mustHaveSignature;
	}

	public void updateResult(String authName, SecurityException authnResult) {
		if ( (althernative.equals(TokenAlternative.EXACTLY_ONE)) ) {
			if ( (authnResult == null) && (exactlyOneResult == null ) ) {
				exactlyOneResult = new SecurityException("Both "+lastAuthType+" and "+ authName + " are authenticated.");
				// once it failed, it would always fail.
				updateExactlyOne = false;
			}
		}
		// Keeps the latest failure and ignores successes, so a single failed token makes ALL fail.
		allResult = (authnResult == null) ? allResult : authnResult;
		if (updateExactlyOne) {
			// Once null it stays null here; otherwise it takes the current outcome. Trace: failure
			// then success gives null (pass), while success then success gives the "Both" failure
			// above.
			exactlyOneResult = exactlyOneResult == null ? null : authnResult;
		}
		// ANY passes as soon as one token succeeds; until then it holds the latest failure.
		anyResult = (anyResult == null || authnResult == null) ? null : authnResult;
		lastAuthType = authName;
	}

	public void setSignatureResult(SecurityException signResult) {
		signatureResult = signResult;
	}

	public Object getSignatureResult() {
		return signatureResult;
	}

	public void verifyResult() throws SecurityException {
		if (anyResult != null &&  althernative.equals(TokenAlternative.ANY))
			throw anyResult;
		if (allResult != null &&  althernative.equals(TokenAlternative.ALL))
			throw allResult;
		if (exactlyOneResult != null &&  althernative.equals(TokenAlternative.EXACTLY_ONE))
			throw exactlyOneResult;	
		if (mustHaveSignature) {
			if (signatureResult != null)
				throw signatureResult;
		}
	}
}
