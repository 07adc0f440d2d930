// Stand-in for the security framework (not served by any registry): issues, signs and checks the SAML 2
// assertions of sign-ins through OpenSAML 2.
package com.tibco.trinity.runtime.core.provider.authn;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.xml.namespace.QName;

import org.apache.ws.security.saml.ext.OpenSAMLUtil;
import org.joda.time.DateTime;
import org.opensaml.common.SAMLVersion;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.saml2.core.AttributeValue;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.saml2.core.Conditions;
import org.opensaml.saml2.core.Issuer;
import org.opensaml.saml2.core.NameID;
import org.opensaml.saml2.core.Subject;
import org.opensaml.security.SAMLSignatureProfileValidator;
import org.opensaml.xml.Configuration;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.schema.XSString;
import org.opensaml.xml.security.x509.BasicX509Credential;
import org.opensaml.xml.signature.KeyInfo;
import org.opensaml.xml.signature.Signature;
import org.opensaml.xml.signature.SignatureConstants;
import org.opensaml.xml.signature.SignatureValidator;
import org.opensaml.xml.signature.Signer;
import org.opensaml.xml.security.keyinfo.KeyInfoHelper;

import com.tibco.trinity.runtime.core.sspi.authn.AuthNAttributeNamespaceEnum;

public final class SamlTokens {

    public static final String ISSUER = "com.tibco.trinity.runtime.core.provider.authn";
    public static final String ROLES = "roles";

    private SamlTokens() {
    }

    /**
     * A marshalled assertion that the user signed in (authentication context class), with a first attribute
     * statement holding the roles and a second the internal attributes.
     */
    public static Assertion issue(String user, String authnContextClassRef, Collection<String> roles,
            Map<String, String> internal) throws LoginException {
        OpenSAMLUtil.initSamlEngine();
        Assertion assertion = build(Assertion.DEFAULT_ELEMENT_NAME);
        assertion.setID("_" + UUID.randomUUID());
        assertion.setVersion(SAMLVersion.VERSION_20);
        DateTime now = new DateTime();
        assertion.setIssueInstant(now);
        Issuer issuer = build(Issuer.DEFAULT_ELEMENT_NAME);
        issuer.setValue(ISSUER);
        assertion.setIssuer(issuer);
        Subject subject = build(Subject.DEFAULT_ELEMENT_NAME);
        NameID nameId = build(NameID.DEFAULT_ELEMENT_NAME);
        nameId.setValue(user);
        subject.setNameID(nameId);
        assertion.setSubject(subject);
        AuthnStatement statement = build(AuthnStatement.DEFAULT_ELEMENT_NAME);
        statement.setAuthnInstant(now);
        AuthnContext context = build(AuthnContext.DEFAULT_ELEMENT_NAME);
        AuthnContextClassRef classRef = build(AuthnContextClassRef.DEFAULT_ELEMENT_NAME);
        classRef.setAuthnContextClassRef(authnContextClassRef);
        context.setAuthnContextClassRef(classRef);
        statement.setAuthnContext(context);
        assertion.getAuthnStatements().add(statement);
        AttributeStatement roleStatement = build(AttributeStatement.DEFAULT_ELEMENT_NAME);
        roleStatement.getAttributes().add(attribute(ROLES, roles.toArray(new String[roles.size()])));
        assertion.getAttributeStatements().add(roleStatement);
        AttributeStatement internalStatement = build(AttributeStatement.DEFAULT_ELEMENT_NAME);
        internalStatement.getAttributes().add(attribute(AuthNAttributeNamespaceEnum.ATTRIBUTE_NAME_NAMESPACE_PREFIX.value(),
                AuthNAttributeNamespaceEnum.INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX.value()));
        for (Map.Entry<String, String> entry : internal.entrySet()) {
            internalStatement.getAttributes().add(attribute(entry.getKey(), entry.getValue()));
        }
        assertion.getAttributeStatements().add(internalStatement);
        marshall(assertion);
        return assertion;
    }

    /** An attribute with string values. */
    public static Attribute attribute(String name, String... values) {
        Attribute attribute = build(Attribute.DEFAULT_ELEMENT_NAME);
        attribute.setName(name);
        for (String value : values) {
            XSString text = (XSString) Configuration.getBuilderFactory().getBuilder(XSString.TYPE_NAME)
                    .buildObject(AttributeValue.DEFAULT_ELEMENT_NAME, XSString.TYPE_NAME);
            text.setValue(value);
            attribute.getAttributeValues().add(text);
        }
        return attribute;
    }

    /** Signs the assertion with the key under the alias (RSA-SHA1, exclusive c14n, certificate in KeyInfo). */
    public static void sign(Assertion assertion, KeyStore keyStore, String alias, String keyPassword)
            throws LoginException {
        try {
            BasicX509Credential credential = new BasicX509Credential();
            credential.setEntityCertificate((X509Certificate) keyStore.getCertificate(alias));
            credential.setPrivateKey((PrivateKey) keyStore.getKey(alias,
                    keyPassword == null ? null : keyPassword.toCharArray()));
            Signature signature = build(Signature.DEFAULT_ELEMENT_NAME);
            signature.setSigningCredential(credential);
            signature.setSignatureAlgorithm(SignatureConstants.ALGO_ID_SIGNATURE_RSA_SHA1);
            signature.setCanonicalizationAlgorithm(SignatureConstants.ALGO_ID_C14N_EXCL_OMIT_COMMENTS);
            KeyInfo keyInfo = build(KeyInfo.DEFAULT_ELEMENT_NAME);
            KeyInfoHelper.addCertificate(keyInfo, credential.getEntityCertificate());
            signature.setKeyInfo(keyInfo);
            assertion.releaseDOM();
            assertion.releaseChildrenDOM(true);
            assertion.setSignature(signature);
            marshall(assertion);
            Signer.signObject(signature);
        } catch (LoginException e) {
            throw e;
        } catch (Exception e) {
            throw failure("Cannot sign the SAML assertion", e);
        }
    }

    /**
     * Checks a signed assertion's signature against the certificate in its KeyInfo, which the trust store
     * must hold (or whose issuer it must hold), and the assertion's validity period.
     */
    public static void verify(Assertion assertion, KeyStore trustStore) throws LoginException {
        Conditions conditions = assertion.getConditions();
        DateTime now = new DateTime();
        if (conditions != null && ((conditions.getNotBefore() != null && now.isBefore(conditions.getNotBefore()))
                || (conditions.getNotOnOrAfter() != null && !now.isBefore(conditions.getNotOnOrAfter())))) {
            throw new FailedLoginException("The SAML assertion is not valid now");
        }
        if (!assertion.isSigned()) {
            return;
        }
        try {
            Signature signature = assertion.getSignature();
            new SAMLSignatureProfileValidator().validate(signature);
            List<X509Certificate> certificates = KeyInfoHelper.getCertificates(signature.getKeyInfo());
            if (certificates.isEmpty()) {
                throw new FailedLoginException("The SAML assertion's signature names no certificate");
            }
            X509Certificate certificate = certificates.get(0);
            if (trustStore == null || !trusted(certificate, trustStore)) {
                throw new FailedLoginException("The SAML assertion's signer is not trusted");
            }
            BasicX509Credential credential = new BasicX509Credential();
            credential.setEntityCertificate(certificate);
            new SignatureValidator(credential).validate(signature);
        } catch (LoginException e) {
            throw e;
        } catch (Exception e) {
            throw failure("The SAML assertion's signature is not valid", e);
        }
    }

    /** Whether the trust store holds the certificate or the certificate of its issuer (which then signed it). */
    public static boolean trusted(X509Certificate certificate, KeyStore trustStore) throws Exception {
        if (trustStore.getCertificateAlias(certificate) != null) {
            return true;
        }
        for (java.util.Enumeration<String> aliases = trustStore.aliases(); aliases.hasMoreElements();) {
            java.security.cert.Certificate candidate = trustStore.getCertificate(aliases.nextElement());
            if (candidate instanceof X509Certificate && ((X509Certificate) candidate).getSubjectX500Principal()
                    .equals(certificate.getIssuerX500Principal())) {
                try {
                    certificate.verify(candidate.getPublicKey());
                    certificate.checkValidity();
                    return true;
                } catch (Exception e) {
                    // not this issuer
                }
            }
        }
        return false;
    }

    /** The DOM of the object (marshalled when it has none). */
    public static void marshall(XMLObject object) throws LoginException {
        try {
            if (object.getDOM() == null) {
                Configuration.getMarshallerFactory().getMarshaller(object).marshall(object);
            }
        } catch (Exception e) {
            throw failure("Cannot marshall the SAML assertion", e);
        }
    }

    static LoginException failure(String message, Exception cause) {
        LoginException e = new FailedLoginException(message + ": " + cause.getMessage());
        e.initCause(cause);
        return e;
    }

    @SuppressWarnings("unchecked")
    private static <T> T build(QName name) {
        return (T) Configuration.getBuilderFactory().getBuilder(name).buildObject(name);
    }

}
