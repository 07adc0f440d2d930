package com.tibco.governance.pa.action.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import org.opensaml.saml2.core.Assertion;

/**
 * Helper functions for digital signatures and handling certificates.
 *
 */
public class SecurityHelper {
	
	/**
	 * Create a certificate from the input string
	 * 
	 * @param certificate
	 * @return the generated certificate
	 * @throws CertificateException
	 */
	public static Certificate buildCertificate(String certificate) throws CertificateException {
		// Get the certificate factory instance and create a certificate
		CertificateFactory cf = CertificateFactory.getInstance("X509");
		
		// Convert the base64 binary encoded certificate to a byte array and return it as an input stream
		InputStream inStream = new ByteArrayInputStream((
				// Start tag
				"-----BEGIN CERTIFICATE-----\r\n"+
				// Certificate
				certificate+
				// End tag
				"\r\n-----END CERTIFICATE-----"
		).getBytes());
		// And return the certificate
		return cf.generateCertificate(inStream);
	}
	

	
	
	// Not implemented; always returns null
	public static Object getX509Token(Assertion assertion) {
		return null;
	}
	


}
