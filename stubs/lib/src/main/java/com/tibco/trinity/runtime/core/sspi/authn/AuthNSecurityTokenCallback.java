// Stand-in for the security framework (not served by any registry): asks for the XML security token to sign
// in with (SAML assertion or SOAP message) and what goes with it.
package com.tibco.trinity.runtime.core.sspi.authn;

import java.security.cert.X509Certificate;

import javax.security.auth.callback.Callback;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.Source;

public class AuthNSecurityTokenCallback implements Callback {

    private org.opensaml.saml1.core.Assertion saml11Assertion;
    private org.opensaml.saml2.core.Assertion saml20Assertion;
    private X509Certificate[] certificates;
    private String name;
    private Source xmlToken;
    private LoginModule loginModule;

    public void set(org.opensaml.saml1.core.Assertion saml11Assertion,
            org.opensaml.saml2.core.Assertion saml20Assertion, X509Certificate[] certificates, String name,
            Source xmlToken, LoginModule loginModule) {
        this.saml11Assertion = saml11Assertion;
        this.saml20Assertion = saml20Assertion;
        this.certificates = certificates;
        this.name = name;
        this.xmlToken = xmlToken;
        this.loginModule = loginModule;
    }

    public org.opensaml.saml1.core.Assertion getSaml11Assertion() {
        return saml11Assertion;
    }

    public org.opensaml.saml2.core.Assertion getSaml20Assertion() {
        return saml20Assertion;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }

    /** The service (Kerberos) or protected resource name. */
    public String getName() {
        return name;
    }

    /** The SOAP message to process (WS-Security). */
    public Source getXmlToken() {
        return xmlToken;
    }

    /** A further login module to run (the component's own), or null. */
    public LoginModule getLoginModule() {
        return loginModule;
    }
}
