// Stand-in for the security framework (not served by any registry): picks, among the SAML 2 assertions that
// sign-ins left in a Subject, the one of the principal the message was authenticated as, and tells how.
package com.tibco.trinity.runtime.core.sspi.authn;

import java.util.List;
import java.util.Set;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.saml2.core.SubjectConfirmation;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.schema.XSString;
import org.w3c.dom.Element;

public class AuthNCredentialSelector {

    /** The internal attribute in which a sign-in records its method (an AuthNAuthenticationMethodEnum name). */
    public static final String AUTHENTICATION_METHOD_ATTRIBUTE = "authentication-method";

    /** How a principal was authenticated, strongest first. */
    public enum AuthNAuthenticationMethodEnum {
        X509TokenProfile, SAMLHolderOfKey, SAMLSenderVouches, SAMLSignedToken, KerberosTokenProfile,
        UsernameTokenProfile, SAMLUnsignedToken
    }

    private final Assertion authenticated;
    private final AuthNAuthenticationMethodEnum method;

    public AuthNCredentialSelector(Set<Assertion> assertions) {
        Assertion best = null;
        AuthNAuthenticationMethodEnum bestMethod = null;
        if (assertions != null) {
            for (Assertion assertion : assertions) {
                AuthNAuthenticationMethodEnum m = methodOf(assertion);
                if (best == null || m.ordinal() < bestMethod.ordinal()) {
                    best = assertion;
                    bestMethod = m;
                }
            }
        }
        this.authenticated = best;
        this.method = bestMethod;
    }

    /** The assertion of the authenticated principal (null if there is none). */
    public Assertion getAuthenticatedPrincipal() {
        return authenticated;
    }

    /** How the authenticated principal was authenticated (null if there is none). */
    public AuthNAuthenticationMethodEnum getAuthenticationMethod() {
        return method;
    }

    /** The attribute statement of the assertion whose namespace-prefix attribute has the given value. */
    public static AttributeStatement getAttributeStatement(Assertion assertion, AuthNAttributeNamespaceEnum namespace) {
        if (assertion == null) {
            return null;
        }
        for (AttributeStatement statement : assertion.getAttributeStatements()) {
            for (Attribute attribute : statement.getAttributes()) {
                if (AuthNAttributeNamespaceEnum.ATTRIBUTE_NAME_NAMESPACE_PREFIX.value().equals(attribute.getName())
                        && namespace.value().equals(firstValue(attribute))) {
                    return statement;
                }
            }
        }
        return null;
    }

    /** The text of an attribute's first value (null if none). */
    public static String firstValue(Attribute attribute) {
        List<XMLObject> values = attribute.getAttributeValues();
        if (values.isEmpty()) {
            return null;
        }
        XMLObject value = values.get(0);
        if (value instanceof XSString) {
            return ((XSString) value).getValue();
        }
        Element dom = value.getDOM();
        return dom == null ? null : dom.getTextContent();
    }

    static AuthNAuthenticationMethodEnum methodOf(Assertion assertion) {
        AttributeStatement internal = getAttributeStatement(assertion,
                AuthNAttributeNamespaceEnum.INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX);
        if (internal != null) {
            for (Attribute attribute : internal.getAttributes()) {
                if (AUTHENTICATION_METHOD_ATTRIBUTE.equals(attribute.getName())) {
                    return AuthNAuthenticationMethodEnum.valueOf(firstValue(attribute));
                }
            }
        }
        String classRef = null;
        for (AuthnStatement statement : assertion.getAuthnStatements()) {
            if (statement.getAuthnContext() != null && statement.getAuthnContext().getAuthnContextClassRef() != null) {
                classRef = statement.getAuthnContext().getAuthnContextClassRef().getAuthnContextClassRef();
                break;
            }
        }
        if ("urn:oasis:names:tc:SAML:2.0:ac:classes:X509".equals(classRef)
                || "urn:oasis:names:tc:SAML:2.0:ac:classes:XMLDSig".equals(classRef)) {
            return AuthNAuthenticationMethodEnum.X509TokenProfile;
        }
        if ("urn:oasis:names:tc:SAML:2.0:ac:classes:Kerberos".equals(classRef)) {
            return AuthNAuthenticationMethodEnum.KerberosTokenProfile;
        }
        if ("urn:oasis:names:tc:SAML:2.0:ac:classes:Password".equals(classRef)
                || "urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport".equals(classRef)) {
            return AuthNAuthenticationMethodEnum.UsernameTokenProfile;
        }
        if (assertion.getSubject() != null) {
            for (SubjectConfirmation confirmation : assertion.getSubject().getSubjectConfirmations()) {
                if (SubjectConfirmation.METHOD_SENDER_VOUCHES.equals(confirmation.getMethod())) {
                    return AuthNAuthenticationMethodEnum.SAMLSenderVouches;
                }
                if (SubjectConfirmation.METHOD_HOLDER_OF_KEY.equals(confirmation.getMethod())) {
                    return AuthNAuthenticationMethodEnum.SAMLHolderOfKey;
                }
            }
        }
        return assertion.isSigned() ? AuthNAuthenticationMethodEnum.SAMLSignedToken
                : AuthNAuthenticationMethodEnum.SAMLUnsignedToken;
    }
}
