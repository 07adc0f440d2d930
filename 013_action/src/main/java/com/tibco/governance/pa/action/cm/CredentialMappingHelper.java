/*
 * Static predicates that classify a credential mapping assertion by which of its optional elements
 * are present, such as For, Fixed, PassThrough, OAuth, HMAC, a SAML credential and the signed or
 * unsigned supporting tokens. Each method only inspects the assertion and returns a boolean.
 * Several of them rule out other kinds first, so isForSSO and isForRoles never both return true
 * for the same assertion.
 */
package com.tibco.governance.pa.action.cm;

import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SamlCredential;

import org.apache.xmlbeans.XmlObject;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.KerberosTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SamlTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;

public class CredentialMappingHelper {
    /**
     * Returns true only when For, Fixed and PassThrough are all absent and a SAML credential
     * carries an SSO child. For example, an assertion with both For and an SSO element counts as
     * roles mapping, not SSO.
     */
    public static boolean isForSSO(CredentialMappingAssertion cma) {
        // Only SAML SSO token is supported
        if (cma.getFor() != null) {
            return false;
        }
        if (cma.getFixed() != null) {
            return false;
        }
        if (cma.getPassThrough() != null) {
            return false;
        }
        SamlCredential s = cma.getSaml();
        if (s == null) {
            return false;
        }

        XmlObject sso = s.getSSO();
        if (sso != null) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isForSSO, the presence of a For element alone decides this, whatever else the
     * assertion holds.
     */
    public static boolean isForRoles(CredentialMappingAssertion cma) {
        if (cma.getFor() != null) {
            return true;
        }

        return false;
    }

    public static boolean isForPassThrough(CredentialMappingAssertion cma) {
        if (cma.getPassThrough() != null) {
            return true;
        }
        return false;
    }

    public static boolean isForFixed(CredentialMappingAssertion cma) {
        if (cma.getFixed() != null) {
            return true;
        }
        return false;
    }

    /**
     * No other element is excluded, so this can be true together with isForFixed or isForRoles.
     */
    public static boolean isForOAuth(CredentialMappingAssertion cma) {
        if (cma.getOAuth() != null) {
            return true;
        }
        return false;
    }

    /**
     * Requires both a Fixed element and signed supporting tokens; the Kerberos check itself is
     * left to SupportingTokenUtils.
     */
    public static boolean isForKerberos(CredentialMappingAssertion cma) {
        if (cma.getFixed() != null) {
            SignedSupportingTokensDocument.SignedSupportingTokens ssTokens = cma.getSignedSupportingTokens();
            if (ssTokens != null) {
                return SupportingTokenUtils.isSetKerberosToken(ssTokens);
            }
        }
        return false;
    }

    /**
     * An HMAC element is enough on its own. Otherwise a Fixed element with an HMAC token among the
     * signed supporting tokens also counts.
     */
    public static boolean isForHmac(CredentialMappingAssertion cma) {
        if (cma.getHMAC() != null) {
            return true;
        }
        if (cma.getFixed() != null) {
            SignedSupportingTokensDocument.SignedSupportingTokens ssTokens = cma.getSignedSupportingTokens();
            if (ssTokens != null) {
                return SupportingTokenUtils.isSetHmacToken(ssTokens);
            }
        }
        return false;
    }

    public static boolean isForBearer(CredentialMappingAssertion cma) {
        if (cma.getHMAC() != null) {
            return true;
        }
        if (cma.getFixed() != null) {
            SignedSupportingTokensDocument.SignedSupportingTokens ssTokens = cma.getSignedSupportingTokens();
            if (ssTokens != null) {
                return isSetKerberosToken(ssTokens);
            }
        }
        return false;
    }

    /**
     * Presence check only: any non-null Kerberos token returned by SupportingTokenUtils counts.
     */
    private static boolean isSetKerberosToken(SignedSupportingTokensDocument.SignedSupportingTokens ssTokens) {
        KerberosTokenDocument.KerberosToken kerberosToken = SupportingTokenUtils.getKerberosToken(ssTokens);
        if (kerberosToken != null) {
            return true;
        }
        return false;
    }

    public static boolean hasUnsignedSSO(CredentialMappingAssertion cma) {
        SupportingTokensDocument.SupportingTokens supportingTokens = cma.getSupportingTokens();
        if (supportingTokens == null) {
            return false;
        }
        if (SupportingTokenUtils.hasSamlToken(supportingTokens)) {
            return false;
        }
        // No signed supporting token
        if (cma.getSignedSupportingTokens() != null) {
            return false;
        }

        return true;
    }

    public static boolean hasSignedSSO(CredentialMappingAssertion cma) {
        SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = cma.getSignedSupportingTokens();
        if (signedSupportingTokens == null) {
            return false;
        }
        if (SupportingTokenUtils.hasSamlToken(signedSupportingTokens)) {
            return false;
        }
        // No unsigned supporting token
        if (cma.getSupportingTokens() != null) {
            return false;
        }
        return true;
    }

    /**
     * True when any of the three WSS SAML token elements is present; the argument is dereferenced
     * directly, so it must not be null.
     */
    public static boolean hasSamlToken(SamlTokenDocument.SamlToken samlToken) {
        if (samlToken.getWssSamlV11Token10() != null) {
            return true;
        }
        if (samlToken.getWssSamlV11Token11() != null) {
            return true;
        }
        if (samlToken.getWssSamlV20Token11() != null) {
            return true;
        }
        return false;
    }

    /**
     * Works like isForSSO, but also rejects an assertion with an Xpath element and looks for a WSS
     * child instead of SSO under the SAML credential.
     */
    public static boolean isForWSS(CredentialMappingAssertion cma) {
        if (cma.getFor() != null) {
            return false;
        }
        if (cma.getFixed() != null) {
            return false;
        }
        if (cma.getPassThrough() != null) {
            return false;
        }
        if (cma.getXpath() != null) {
            return false;
        }
        SamlCredential s = cma.getSaml();
        if (s == null) {
            return false;
        }
        if (s.getWSS() != null) {
            return true;
        }
        return false;
    }
}
