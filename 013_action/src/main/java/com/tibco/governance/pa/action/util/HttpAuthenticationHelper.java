/*
 * Splits and builds HTTP Basic credentials. decodeBasicAuthorizationString turns a "Basic
 * <base64>" header into "user:password" text, which parseUsername and parsePassword then split at
 * the first colon, and encodeBasicAuthorizationString builds the header from the two parts.
 */
package com.tibco.governance.pa.action.util;

import org.apache.commons.codec.binary.Base64;

public class HttpAuthenticationHelper {

	public static String parseUsername(String credential) {
		
		if (credential == null) {
			return null;
		}
		
		// Only the first colon splits, so "bob:a:b" gives user "bob" and password "a:b"; both
		// parts are trimmed.
		int index = credential.indexOf(':');
		if (index < 0) {
			return null;
		}
		
		return credential.substring(0, index).trim();
	}
	
	public static String parsePassword(String credential) {
		
		if (credential == null) {
			return null;
		}
		
		int index = credential.indexOf(':');
		if (index < 0) {
			return null;
		}
		
		return credential.substring(index + 1).trim();
	}

	/**
	 * Decode HTTP Basic Authorization string.
	 * @param usernamePassword
	 * @return username: password
	 */
	public static String decodeBasicAuthorizationString(String usernamePassword) {
		
		// The prefix check ignores case, so "BASIC abc" is accepted before the six prefix
		// characters are cut off.
		if (( usernamePassword == null ) || ( !usernamePassword.toLowerCase().startsWith("basic ") )) {
			return null;
		}
		
		// HTTP Basic Authentication string.
		usernamePassword = usernamePassword.substring(6).trim();
		
		// Both the header bytes and the decoded text use the platform default charset, as encoding
		// does.
		return new String(Base64.decodeBase64(usernamePassword.getBytes()));
	}
	
	/**
	 * Encode HTTP Basic Authorization string.
	 * @param username
	 * @param password
	 * @return "Basic " + Base64encode(username + ":" + password)
	 */
	public static String encodeBasicAuthorizationString(String username, String password) {
		// String.valueOf and append both write a null argument as "null".
		String usernamePassword = new StringBuilder(String.valueOf(username)).append(":").append(password).toString();
		StringBuilder sb = new StringBuilder("Basic ");
		sb.append(new String( Base64.encodeBase64(usernamePassword.getBytes())));
		return sb.toString();
	}
}
