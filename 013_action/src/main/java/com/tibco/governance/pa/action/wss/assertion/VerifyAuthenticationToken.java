package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenOptions;

import javax.xml.namespace.QName;

import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.EndorsingSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.HttpsTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.InitiatorTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.ProtectionTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SamlTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedEndorsingSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.TokenAlternative;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.TransportTokenDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.X509TokenDocument;
import org.opensaml.common.SAMLVersion;

/**
 * Holds the flags derived from one WS-SecurityPolicy token assertion set; each parse overload
 * writes the flags, so the result depends on which setters run and in what order.
 */
public class VerifyAuthenticationToken {
    private SupportingTokensDocument.SupportingTokens supportingTokens;
    private SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens;
    private EndorsingSupportingTokensDocument.EndorsingSupportingTokens endorsingSupportingTokens;
    private SignedEndorsingSupportingTokensDocument.SignedEndorsingSupportingTokens signedEndorsingSupportingTokens;
    private TransportTokenDocument.TransportToken transportToken;
    private ProtectionTokenDocument.ProtectionToken protectionToken;
    private InitiatorTokenDocument.InitiatorToken initiatorToken;
    private TokenAlternative.Enum tokenAlternative = TokenAlternative.ALL;
    private boolean mustHaveSignature;
    private boolean isHttps,
            isSignedX509,
            isUnsignedX509,
            isUnsignedUsernameToken,
            isSignedUsernameToken,
            isSignedKerberosToken,
            isUnsignedSaml,
            isSignedSaml,
            isSamlSenderVouches,
            isSamlHolderOfKey;
    private String  samlIssuerName;
    private SAMLVersion _samlVersion = null;

    /**
     * default constructor
     */
    public VerifyAuthenticationToken() {

    }

    /**
     * Constructor for this object
     *
     * @param supportingTokens The supporting tokens object
     */
    public VerifyAuthenticationToken(final SupportingTokensDocument.SupportingTokens supportingTokens) {
        this.supportingTokens = supportingTokens;

        // The no-arg constructor skips parsing, so all flags stay false and the alternative stays
        // ALL until a setter that parses is called.
        parse(supportingTokens);
    }

    /**
     * Constructor for this object
     *
     * @param signedSupportingTokens The supporting tokens object
     */
    public VerifyAuthenticationToken(final SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens) {
        this.signedSupportingTokens = signedSupportingTokens;

        parse(signedSupportingTokens);
    }


    /**
     * returns true if the all option exists
     *
     * @return returns true for all
     */
    public boolean isAll() {
        return tokenAlternative.equals(TokenAlternative.ALL);
    }

    /**
     * returns true if the exactly-one option exists
     *
     * @return returns true for exactly one
     */
    public boolean isExactlyOne() {
        return tokenAlternative.equals(TokenAlternative.EXACTLY_ONE);
    }

    /**
     * returns true if the any option exists
     *
     * @return returns true for any
     */
    public boolean isAny() {
        return tokenAlternative.equals(TokenAlternative.ANY);
    }


    /**
     * @return returns the tokens
     */
    public SupportingTokensDocument.SupportingTokens getSupportingTokens() {
        return supportingTokens;
    }

    /**
     * @param supportingTokens sets the tokens
     */
    public void setSupportingTokens(final SupportingTokensDocument.SupportingTokens supportingTokens) {
        this.supportingTokens = supportingTokens;
    }

    /**
     * @return returns the signedSupportingTokens
     */
    public SignedSupportingTokensDocument.SignedSupportingTokens getSignedSupportingTokens() {
        return signedSupportingTokens;
    }

    /**
     * @param signedSupportingTokens sets the signedSupportingTokens
     */
    public void setSignedSupportingTokens(final SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens) {
        this.signedSupportingTokens = signedSupportingTokens;
    }

    /**
     * @return returns the EndorsingSupportingTokens
     */
    public EndorsingSupportingTokensDocument.EndorsingSupportingTokens getEndorsingSupportingTokens() {
        return endorsingSupportingTokens;
    }

    /**
     * @param endorsingSupportingTokens sets the endorsingSupportingTokens
     */
    public void setEndorsingSupportingTokens(final EndorsingSupportingTokensDocument.EndorsingSupportingTokens endorsingSupportingTokens) {
        this.endorsingSupportingTokens = endorsingSupportingTokens;
        // Unlike setSupportingTokens and setSignedEndorsingSupportingTokens, this setter parses,
        // so its SAML and X509 results depend on flags already set by earlier calls.
        parse(endorsingSupportingTokens);
    }

    /**
     * @return returns the signedEndorsingSupportingTokens
     */
    public SignedEndorsingSupportingTokensDocument.SignedEndorsingSupportingTokens getSignedEndorsingSupportingTokens() {
        return signedEndorsingSupportingTokens;
    }

    /**
     * @param signedEndorsingSupportingTokens sets the signedEndorsingSupportingTokens
     */
    public void setSignedEndorsingSupportingTokens(final SignedEndorsingSupportingTokensDocument.SignedEndorsingSupportingTokens signedEndorsingSupportingTokens) {
        this.signedEndorsingSupportingTokens = signedEndorsingSupportingTokens;
    }

    /**
     * @param transportToken token to set
     */
    public void setTransportToken(TransportTokenDocument.TransportToken transportToken) {
        this.transportToken = transportToken;
        // The outcome depends on call order: sender-vouches needs isSignedSaml set first, and
        // holder-of-key needs endorsingSupportingTokens assigned first.
        parse(transportToken);
    }

    /**
     * @return returns the transportToken
     */
    public TransportTokenDocument.TransportToken getTransportToken() {
        return transportToken;
    }


    /**
     * @param protectionToken sets the protectionToken
     */
    public void setProtectionToken(ProtectionTokenDocument.ProtectionToken protectionToken) {
        this.protectionToken = protectionToken;
        parse(protectionToken);
    }

    /**
     * @return returns the protectionToken
     */
    public ProtectionTokenDocument.ProtectionToken getProtectionToken() {
        return protectionToken;
    }

    /**
     * @param initiatorToken sets the initiatorToken
     */
    public void setInitiatorToken(InitiatorTokenDocument.InitiatorToken initiatorToken) {
        this.initiatorToken = initiatorToken;
        parse(initiatorToken);
    }


    /**
     * @return returns the initiatorToken
     */
    public InitiatorTokenDocument.InitiatorToken getInitiatorToken() {
        return initiatorToken;
    }

    /**
     * @return returns the name
     */
    public QName getName() {
        return com.tibco.governance.agent.action.api.ActionPolicyConstants.VERIFY_AUTHENTICATION;
    }

    /**
     * returns true if an unsigned SAML token is detected.
     *
     * @return true if an unsigned SAML token is detected
     */
    public boolean isUnsignedSaml() {
        return isUnsignedSaml;
    }

    /**
     * check the isSaml and the isSamlSenderVouches and isSamlHolderOfKey.
     *
     * @return true if any saml token is found.
     */
    public boolean isSignedSaml() {
        // SAML counts as signed when the signed-supporting flag, sender-vouches or holder-of-key
        // is set, so this can be true while the isSignedSaml field is false.
        return isSignedSaml | isSamlSenderVouches | isSamlHolderOfKey;
    }

    /**
     * returns true if SenderVouches Policy is detected.
     *
     * @return true if SENDER VOUCHES saml policy is detected.
     */
    public boolean isSamlSenderVouches() {
        return isSamlSenderVouches;
    }

    /**
     * returns true if isSamlHolderOfKey Policy is detected.
     *
     * @return true if HolderOfKey saml policy is detected.
     */
    public boolean isSamlHolderOfKey() {
        return isSamlHolderOfKey;
    }

    /**
     * @return returns true if an unsigned UserName Token is detected.
     */
    public boolean isUsernameToken() {
        return isUnsignedUsernameToken;
    }

    /**
     * @return returns true if an unsigned UserName Token is detected.
     */
    public boolean isUnsignedUsernameToken() {
        return isUnsignedUsernameToken;
    }

    /**
     * @return returns true if a signed UserName Token is detected.
     */
    public boolean isSignedUsernameToken() {
        return isSignedUsernameToken;
    }

    /**
     * @return returns true if a signed Kerberos Token is detected.
     */
    public boolean isSignedKerberosToken() {
        return isSignedKerberosToken;
    }

    /**
     * @return returns true if a https is detected.
     */
    public boolean isHttps() {
        return isHttps;
    }

    /**
     * @return returns true if a signed with x509 PROTECTION_TOKEN or x509 INITIATOR TOKEN.
     */
    public boolean isSignedX509() {
        // Both SAML confirmation modes imply an X509 signature, so either one makes this true even
        // when the X509 field itself is false.
        return isSignedX509 | isSamlSenderVouches | isSamlHolderOfKey;
    }

    /**
     * @return returns true if an unsigned x509 signature verification is detected.
     */
    public boolean isUnsignedX509() {
        return isUnsignedX509;
    }

    /**
     * @return true if the tokens must be signed.
     */
    public boolean mustHaveSignature() {
        return mustHaveSignature;
    }

    /**
     * @return the token alternative.
     */
    public TokenAlternative.Enum getTokenAlthernative() {
        return tokenAlternative;
    }

    /**
     * @return SAML Version.
     */
    public SAMLVersion getSamlVersion() {
        return _samlVersion;
    }

    public String getSamlIssuerName() {
        return samlIssuerName;
    }

    /**
     * When several SAML version elements are present, the last check that matches wins, so 2.0
     * overrides 1.1. A null token leaves the issuer and version from any
     * earlier call in place.
     */
    private void setSamlToken(SamlTokenDocument.SamlToken samlToken) {
        if (samlToken != null)  {
            samlIssuerName = samlToken.getIssuerName();
            if (samlToken.getWssSamlV11Token10() != null) _samlVersion = SAMLVersion.VERSION_11;
            if (samlToken.getWssSamlV11Token11() != null) _samlVersion = SAMLVersion.VERSION_11;
            if (samlToken.getWssSamlV20Token11() != null) _samlVersion = SAMLVersion.VERSION_20;
        }
    }

    /**
     * @param supportingTokens object
     */
    protected void parse(final SupportingTokensDocument.SupportingTokens supportingTokens) {
        // The field is assigned before the null check, so a null argument clears the stored tokens
        // but leaves every flag as it was.
        this.supportingTokens = supportingTokens;

        if (supportingTokens == null) {
            return;
        }

        // Resets every flag that the signed overload sets, so the last of the two parse calls
        // decides the signed or unsigned state.
        isUnsignedUsernameToken = com.tibco.governance.pa.action.util.SupportingTokenUtils.isSetUsernameToken(supportingTokens);
        isSignedUsernameToken = false;
        isSignedKerberosToken = com.tibco.governance.pa.action.util.SupportingTokenUtils.isSetKerberosToken(supportingTokens);

        isUnsignedSaml = com.tibco.governance.pa.action.util.SupportingTokenUtils.isSetSamlToken(supportingTokens);
        isSignedSaml = false;
        isSamlSenderVouches = false;
        isSamlHolderOfKey = false;
        isUnsignedX509 = com.tibco.governance.pa.action.util.SupportingTokenUtils.isVerifySignature(supportingTokens);
        isSignedX509 = false;
        this.tokenAlternative = TokenAlternative.ALL;
        mustHaveSignature = false;

        // The SAML issuer and version are read only when a SAML token is present; otherwise the
        // values from an earlier call remain.
        if (isUnsignedSaml) {
            SamlTokenDocument.SamlToken samlToken = com.tibco.governance.pa.action.util.SupportingTokenUtils.getSamlToken(supportingTokens);
            setSamlToken(samlToken);
        }

        SecurityTokenOptions supportingToken;

        // These checks run in a fixed order and later matches overwrite earlier ones. For example,
        // with both ExactlyOne and Any set, the result is ANY, and the checks below can override
        // it again.
        supportingToken = supportingTokens.getExactlyOne();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.EXACTLY_ONE;
        }

        supportingToken = supportingTokens.getAll();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.ALL;
        }

        supportingToken = supportingTokens.getAny();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.ANY;
        }

        // The helper-based checks run last, so a non-null helper result overrides any alternative
        // chosen from the direct getters above.
        SecurityTokenAssertion[] securityTokenAssertions = com.tibco.governance.pa.action.util.SupportingTokenUtils.getExactlyOne(supportingTokens);
        if (securityTokenAssertions != null) {
            tokenAlternative = TokenAlternative.EXACTLY_ONE;
        }

        securityTokenAssertions = com.tibco.governance.pa.action.util.SupportingTokenUtils.getAll(supportingTokens);
        if (securityTokenAssertions != null) {
            tokenAlternative = TokenAlternative.ALL;
        }
    }

    /**
     * @param signedSupportingTokens object
     */
    protected void parse(final SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens) {
        this.signedSupportingTokens = signedSupportingTokens;

        if (signedSupportingTokens == null) {
            return;
        }

        // Mirrors the unsigned overload with the signed and unsigned roles swapped.
        // mustHaveSignature is true only when this overload runs.
        isUnsignedUsernameToken = false;
        isSignedUsernameToken = com.tibco.governance.pa.action.util.SupportingTokenUtils.isSetUsernameToken(signedSupportingTokens);
        isSignedKerberosToken = SupportingTokenUtils.isSetKerberosToken(signedSupportingTokens);

        isUnsignedSaml = false;
        isSignedSaml = com.tibco.governance.pa.action.util.SupportingTokenUtils.isSetSamlToken(signedSupportingTokens);
        isSamlSenderVouches = false;
        isSamlHolderOfKey = false;

        isSignedX509 = com.tibco.governance.pa.action.util.SupportingTokenUtils.isVerifySignature(signedSupportingTokens);
        isUnsignedX509 = false;

        mustHaveSignature = true;
        tokenAlternative = TokenAlternative.ALL;

        if (isSignedSaml) {
            SamlTokenDocument.SamlToken samlToken = com.tibco.governance.pa.action.util.SupportingTokenUtils.getSamlToken(signedSupportingTokens);
            setSamlToken(samlToken);
        }

        SecurityTokenOptions supportingToken;

        // Uses the same last-match-wins ordering as the unsigned overload.
        supportingToken = signedSupportingTokens.getExactlyOne();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.EXACTLY_ONE;
        }

        supportingToken = signedSupportingTokens.getAll();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.ALL;
        }

        supportingToken = signedSupportingTokens.getAny();
        if (supportingToken != null) {
            tokenAlternative = TokenAlternative.ANY;
        }

        SecurityTokenAssertion[] securityTokenAssertions = com.tibco.governance.pa.action.util.SupportingTokenUtils.getExactlyOne(signedSupportingTokens);
        if (securityTokenAssertions != null) {
            tokenAlternative = TokenAlternative.EXACTLY_ONE;
        }

        securityTokenAssertions = com.tibco.governance.pa.action.util.SupportingTokenUtils.getAll(signedSupportingTokens);
        if (securityTokenAssertions != null) {
            tokenAlternative = TokenAlternative.ALL;
        }
    }
    
    /**
	 * TRANSPORT_TOKEN's sub element could be one of Transport Binding Assertions (HttpsToken, TransportToken)
	 * 
	 * @param transportToken
	 *            object
	 */
	private void parse(final TransportTokenDocument.TransportToken transportToken) {
		if (transportToken == null) {
			return;
		}
		HttpsTokenDocument.HttpsToken httpsToken = transportToken.getHttpsToken();
		if (httpsToken != null) {
			//SAML Sender Vouches
			isHttps = true;
			// HTTPS together with signed SAML is treated as sender-vouches. Without signed SAML,
			// an endorsing SAML token means holder-of-key, which needs endorsingSupportingTokens
			// to be set beforehand.
			if (isSignedSaml) {
				isSamlSenderVouches = true;
			}  else {
				//If Endorsing Supporting Tokens contains a SAML token
				if(endorsingSupportingTokens != null) {
					SamlTokenDocument.SamlToken samlToken = endorsingSupportingTokens.getSamlToken();
					//SAML Holder of Key
					if (!isSignedSaml  && (samlToken != null)) {
						isSamlHolderOfKey = true;
					}
				}
			}
		}
	}

    /**
	 * PROTECTION_TOKEN's sub element could be one of TokenAssertions (SamlToken,
	 * KerberosToken, X509Token, ...).
	 * 
	 * @param protectionToken
	 *            object
	 */
	private void parse(final ProtectionTokenDocument.ProtectionToken protectionToken) {
		if (protectionToken == null) {
			return;
		}
		SamlTokenDocument.SamlToken samlToken = protectionToken.getSamlToken();
		// Saml policy check
		setSamlToken(samlToken);

		// An unsigned SAML protection token is treated as holder-of-key, which also implies an
		// X509 signature.
		if (!isSignedSaml && (samlToken != null)) {
			//SAML Holder of Key
			isSignedX509 = true;
			isSamlHolderOfKey = true;
		}
		
		X509TokenDocument.X509Token x509Token = protectionToken.getX509Token();
		if (x509Token != null) {
			isSignedX509 = true;
			// SAML Sender Vouches
			if (isSignedSaml) {
				isSamlSenderVouches = true;
			}
		}
	}
	
	
	/**
	 * INITIATOR_TOKEN's sub element could be one of TokenAssertions (SamlToken,
	 * KerberosToken, X509Token, ...).
	 * 
	 * @param initiatorToken
	 *            object
	 */
	private void parse(final InitiatorTokenDocument.InitiatorToken initiatorToken) {
		if (initiatorToken == null) {
			return;
		}
		SamlTokenDocument.SamlToken samlToken = initiatorToken.getSamlToken();
		
		setSamlToken(samlToken);
		
		if (!isSignedSaml && (samlToken != null)) {
			//SAML Holder of Key
			isSignedX509 = true;
			isSamlHolderOfKey = true;
		}
		
		X509TokenDocument.X509Token x509Token = initiatorToken.getX509Token();
		if (x509Token != null) {
			isSignedX509 = true;
			// SAML Sender Vouches
			if (isSignedSaml) {
				isSamlSenderVouches = true;
			}
		}
	}
	
	/**
	 * ENDORSING_SUPPORTING_TOKENS's sub element could be one of TokenAssertions (SamlToken,
	 * KerberosToken, X509Token, ...).
	 * 
	 * @param endorsingSupportingTokens
	 *            object
	 */
	private void parse(final EndorsingSupportingTokensDocument.EndorsingSupportingTokens endorsingSupportingTokens) {
		if (endorsingSupportingTokens == null) {
			return;
		}
		SamlTokenDocument.SamlToken samlToken = endorsingSupportingTokens.getSamlToken();
		
		setSamlToken(samlToken);
				
		// With HTTPS already detected, an endorsing SAML token counts as holder-of-key even when
		// signed SAML is set, so setTransportToken must run first for that case.
		if ((!isSignedSaml || isHttps) && (samlToken != null)) {
			//SAML Holder of Key
			isSignedX509 = true;
			isSamlHolderOfKey = true;
		}
		
		X509TokenDocument.X509Token x509Token = endorsingSupportingTokens.getX509Token();
		if (x509Token != null) {
			isSignedX509 = true;
			// SAML Sender Vouches
			if (isSignedSaml) {
				isSamlSenderVouches = true;
			}
		}
	}

}
