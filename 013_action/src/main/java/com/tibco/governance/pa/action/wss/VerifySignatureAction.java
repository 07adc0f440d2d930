/*
 * Enforces a signature requirement on inbound WS-Security messages. initialize and update parse
 * the policy once and keep the required signed element QNames and message parts in signElements
 * and signParts. execute then runs per message, reading the authenticated Subject and the
 * WS-Security engine results from the ActionContext. It first reaches a result from the
 * authentication method or a client certificate, then lets the configured element and part checks
 * replace or narrow it, using the names getSignedElement collects from signature results. The
 * verdict goes back into the context as REMOVE_SECURITY_HEADER, plus a SecurityException on
 * failure or the authentication method and a security token on success.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SamlUtil;
import com.tibco.governance.pa.action.util.WssUtil;
import com.tibco.governance.pa.action.wss.assertion.VerifySignature;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.VerifySignatureDocument;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

import java.io.ByteArrayInputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSDataRef;
import org.apache.ws.security.WSSecurityEngineResult;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.ElementQNameType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.EmptyType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.HeaderType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SePartsType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SerElementsType;
import org.slf4j.Logger;

public class VerifySignatureAction extends AbstractAction {

    /**
     * The logger name is a fixed string rather than one derived from the class, so log
     * configuration must target that exact category.
     */
    private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.VerifySignatureAction");

    /**
     * Configuration last applied successfully; set only after setupConfiguration returns, and
     * restored by update when a new configuration fails.
     */
    private ActionConfiguration _actionConfiguration;

    /**
     * First VerifySignature assertion in the first policy alternative, or null when that
     * alternative has none; update restores it on failure.
     */
    private Assertion _assertion;

    /**
     * Required signed element QNames taken from the last VerifySignature assertion processed; null
     * means execute makes no element check.
     */
    private SerElementsType signElements;

    /**
     * Required signed parts (body and headers) from the same assertion; null means execute skips
     * the part check.
     */
    private SePartsType signParts;

    public VerifySignatureAction() {
        super();
    }

    /**
     * @see com.tibco.governance.pa.action.authentication.AbstractAction#destroy()
     */
    public void destroy() {
        // nothing to be done here.
    }

    /**
     * @see com.tibco.governance.pa.action.authentication.AbstractAction#execute(com.tibco.governance.agent.action.ActionContext)
     */
    public void execute(ActionContext actionContext) throws ActionException {
        String errorMsgFromSignatureVerification = "";
        // A null phase also takes the bypass branch, so the equals calls never run on null, and
        // nothing is written to the context.
        String enforcementPhase = actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
        if (enforcementPhase == null
            || !(enforcementPhase.equals("serviceInFlow") || enforcementPhase
                .equals("referenceInFlow"))) {
            // this is no-op for phases other than inFlow
            _logger.warn("VerifyAuthentication assertion is bypassed in phase : " + enforcementPhase);
            return;
        }
        Subject subject = (Subject) actionContext.getObject(ActionConstants.WSS_CTXT_SUBJECT);

        // A missing Subject fails at once, before any context keys are written, unlike the later
        // failure path which stores the exception first.
        if (subject == null) {
            String message = "No Subject is available.";
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC,
                                                        new Object[] { message });
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
        }
        // The selector comes from the Subject; its authentication method is the first verification
        // input and, on success, the value stored under SECURITY_SAML.
        AuthNCredentialSelector credentialSelector = SamlUtil.getAuthNCredentialSelector(subject);
        AuthNCredentialSelector.AuthNAuthenticationMethodEnum authenticationMethod = credentialSelector.getAuthenticationMethod();
        // X509TokenProfile authentication counts as verified; otherwise a
        // client certificate must be present in the action context
        boolean isSignatureVerified = authenticationMethod.equals(AuthNCredentialSelector.AuthNAuthenticationMethodEnum.X509TokenProfile);
        if (!isSignatureVerified) {
            isSignatureVerified =  isX509CertPresent(actionContext, subject);
        }
        // This is null when there are no WS-Security results or no signature references; both
        // checks below treat null as nothing signed.
        ArrayList<QName> signedElements = getSignedElement(actionContext);
        // ElementSignature
        if (signElements != null) {
            // When element rules exist, their outcome replaces the certificate-based result,
            // because false is passed as the starting value; with no signed names at all the
            // result is false.
            isSignatureVerified = isElementsSignatureVerified(signedElements, false);

        }
        // PartSignature
        if (signParts != null) {

            // The part check receives the running result and ANDs it with its own when element
            // rules were configured; without element rules it starts from true, so the certificate
            // result does not carry over. If the parts require neither body nor header, the
            // running result passes through unchanged.
            isSignatureVerified = isPartsSignatureVerified(signedElements, isSignatureVerified);

        }
        if (!isSignatureVerified) {
            // generate error message

            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SIGNED,
                                                        new Object[] {
                               errorMsgFromSignatureVerification });
            // On rejection the exception is stored under SECURITY_EXCEPTION and
            // REMOVE_SECURITY_HEADER is recorded as FALSE before the throw.
            if (_logger.isErrorEnabled())
            {
                _logger.error(msg.getLocalizedMessage());
            }
            SecurityException se = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
            actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
            actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.FALSE);
            throw se;
        }
        else {
            // store the authentication method in the action context
            actionContext.addObject(ActionConstants.SECURITY_SAML, authenticationMethod);
            // Create the security token object.
            SecurityContext token = SecurityConnection.createSecurityContext(subject);
            // The token is stored only when createSecurityContext returns one, while the
            // header-removal flag is set to TRUE either way.
            if (token != null) {
                actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
            }
            actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.TRUE);

        }
    }

    /**
     * Copies the Subject's X.509 certificate, when it has one, into the context under
     * SECURITY_SIGNATURE_X509_CERT. The returned value is whether that key is non-null afterwards,
     * so a certificate placed there by an earlier stage also counts.
     */
    private boolean isX509CertPresent(ActionContext actionContext, Subject subject) throws ActionException {
        boolean isX509CertPresent = false;
        X509Certificate cert = WssUtil.getCertificate(subject);
        if (cert == null) {
            Object samlConfirmation = actionContext.getObject(ActionConstants.SECURITY_SAML);

            if (samlConfirmation != null
                    && (samlConfirmation.equals(AuthNCredentialSelector.AuthNAuthenticationMethodEnum.SAMLSenderVouches) || samlConfirmation
                                                                                                                                    .equals(AuthNCredentialSelector.AuthNAuthenticationMethodEnum.SAMLHolderOfKey))) {
                isX509CertPresent = true;
            }

        } else {
            // store the client certificate in the action context
            actionContext.addObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT, cert);
        }

        isX509CertPresent = (actionContext.getObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT) != null);

        if (_logger.isDebugEnabled()) {
            _logger.debug("Client certificate is " + (isX509CertPresent ? "present" : "not present")
                          + " in action context.");
        }

        return isX509CertPresent;
    }

    /**
     * Returns true only when every QName in the configured ElementQNameType appears in
     * signedElements, stopping at the first missing one. For example, required {A, B} against
     * signed {A, C} checks A (true), then B (false), and returns false. A null or empty
     * signedElements, or an empty required list, returns the passed-in value unchanged.
     */
    private boolean isElementsSignatureVerified(ArrayList<QName> signedElements, boolean isSignatureVerified) {
        boolean isOK = isSignatureVerified;
        if (signedElements != null && signedElements.size() > 0) {
            ElementQNameType elementNames = this.signElements.getElementQNameType();
            for (QName signedElement : elementNames.getElementQNameArray()) {
                if (_logger.isDebugEnabled()) {
                    _logger.debug("Verified if element is signed: " + signedElements);
                }
                if ((signedElements).contains(signedElement)) {
                    isOK = true;
                } else {
                    isOK = false;
                    break;

                }
            }

        }

        isSignatureVerified = isOK;
        if (_logger.isDebugEnabled()) {
            _logger.debug(isOK ? "All " : " Not all  required elements are signed.");
        }

        return isSignatureVerified;
    }

    /**
     * Checks the SignedParts requirement against the signed names. A required body is satisfied by
     * any signed name whose local part is Body, ignoring case. Any required header list is
     * satisfied by a single signed BinarySecurityToken, whatever headers it names. For example,
     * body plus two headers required with signed {soap:Body, wsse:BinarySecurityToken} passes;
     * signed {soap:Body} alone fails.
     */
    private boolean isPartsSignatureVerified(ArrayList<QName> signedElements, boolean isSignatureVerified) {
        EmptyType partBody = this.signParts.getBody();
        HeaderType[] partHeader = this.signParts.getHeaderArray();
        boolean isBodyRequired = (partBody != null);
        boolean isHeaderRequired = (partHeader != null && partHeader.length > 0);

        // With nothing required, the running result passes through, even when signedElements is
        // null.
        if (!isBodyRequired && !isHeaderRequired) {
            return isSignatureVerified;
        }

        // Something is required but no signature references were found, so the check fails
        // whatever the earlier result was.
        if (signedElements == null) {
            if (_logger.isDebugEnabled()) {
                _logger.debug("No signedElements to verify!");
            }
            return false;

        }

        // when element signatures were checked, their result must also hold
        boolean isOK = (this.signElements == null) || isSignatureVerified;

        if (isBodyRequired) {
            // verify if any of signedElements has body name
            boolean isBodySigned = false;
            for (QName signedElement : signedElements) {
                if (signedElement.getLocalPart().equalsIgnoreCase("Body")) {
                    isBodySigned = true;
                    if (_logger.isDebugEnabled()) {
                        _logger.debug("Verified message body is signed.");
                    }
                    break;
                }

            }
            isOK = isOK && isBodySigned;

        }

        if (isHeaderRequired) {
            boolean isHeaderSigned = false;
            for (QName signedElement : signedElements) {
                if (signedElement.getLocalPart().equalsIgnoreCase("BinarySecurityToken")) {
                    isHeaderSigned = true;
                    if (_logger.isDebugEnabled()) {
                        _logger.debug("Verified message header is signed.");
                    }
                    break;
                }

            }
            isOK = isOK && isHeaderSigned;
        }

        isSignatureVerified = isOK;
        if (_logger.isDebugEnabled()) {
            _logger.debug(isSignatureVerified ? "All " : " Not all  required parts are signed.");
        }
        return isSignatureVerified;
    }

    private boolean isVerifySignatureAssertion(Assertion assertion) {
        return (assertion instanceof VerifySignature);
    }

    /**
     * @see com.tibco.governance.pa.action.authentication.AbstractAction#initialize(com.tibco.governance.agent.action.ActionConfiguration)
     */
    public void initialize(ActionConfiguration configuration) throws ActionException {
        // The configuration is stored only after parsing succeeds, so a failing initialize leaves
        // _actionConfiguration unset.
        this.setupConfiguration(configuration);
        _actionConfiguration = configuration;
    }

    /**
     * Uses the configured Policy if present, otherwise parses the policy XML with readPolicy from
     * AbstractAction. A missing XML, any Throwable while parsing (wrapped) or a null parse result
     * each raise ActionException.
     */
    private void setupConfiguration(ActionConfiguration configuration) throws ActionException {
        Policy policy = configuration.getPolicy();

        if (policy == null) {
            String policyXML = configuration.getPolicyXML();
            if (policyXML == null) {
                throw new ActionException("Policy is not set.");
            }
            try {
                if (_logger.isDebugEnabled()) {
                    _logger.debug("Building policy from: \n" + policyXML);
                }
                // String.getBytes() encodes the XML with the platform default charset before
                // readPolicy parses the bytes.
                ByteArrayInputStream bios = new ByteArrayInputStream(policyXML.getBytes());
                policy = readPolicy(bios);
                bios.close();
            } catch (Throwable e) {
                throw new ActionException("Cannot create policy from XML.", e);
            }
            if (policy == null) {
                throw new ActionException("No policy found in action configuration.");
            }
        }

        // Reset first, so a policy without a VerifySignature assertion leaves _assertion null.
        _assertion = null;
        // Only the first alternative is scanned; the break ends the outer loop after one pass.
        for (Iterator alternatives = policy.getAlternatives(); alternatives.hasNext();) {
            List assertions = (List) alternatives.next();
            for (Iterator iterator = assertions.iterator(); iterator.hasNext();) {
                Assertion assertion = (Assertion) iterator.next();
                if (_logger.isDebugEnabled()) {
                    _logger.debug("assertion=" + assertion);
                }
                // Every matching assertion calls updateConfiguration, so with several the last
                // one's elements and parts win, while _assertion keeps the first.
                if (isVerifySignatureAssertion(assertion)) {
                    if (_assertion == null) {
                        _assertion = assertion;
                    }
                    updateConfiguration((VerifySignature) assertion);
                }
            }
            break; // Currently supports one alternative
        }
    }

    /**
     * Copies the signed-elements and signed-parts definitions out of the assertion's XML document;
     * a null value disables that check in execute.
     */
    private void updateConfiguration(VerifySignature assertion) {
        VerifySignatureDocument verifySignatureDocument = assertion.getAssertion();

        this.signElements = verifySignatureDocument.getVerifySignature().getSignedElements();
        this.signParts = verifySignatureDocument.getVerifySignature().getSignedParts();
    }

    /**
     * Applies a new configuration, restoring the previous _assertion and _actionConfiguration if
     * setup throws and rethrowing the failure as ActionException.
     */
    public void update(ActionConfiguration configuration) throws ActionException {

        Assertion origAssertion = _assertion;
        ActionConfiguration origConfig = _actionConfiguration;
        try {
            setupConfiguration(configuration);
            _actionConfiguration = configuration;
        } catch (Throwable t) {
            _actionConfiguration = origConfig;
            _assertion = origAssertion;
            throw new ActionException("Failed to update Verify Signature action configuration", t);
        }

    }

    /**
     * Collects the QNames named by the data references of every signature result
     * (WSConstants.SIGN) under SECURITY_RESULT. Results of other actions are skipped and
     * duplicates are kept. The list is created lazily, so the return is null rather than empty
     * when there are no results or no signature references.
     */
    private ArrayList<QName> getSignedElement(ActionContext actionContext) throws ActionException {
        Collection<WSSecurityEngineResult> securityEngineResults = null;
        Object wssResults = actionContext.getObject(ActionConstants.SECURITY_RESULT);
        if (wssResults != null && wssResults instanceof AuthNWSSResults) {
            AuthNWSSResults results = (AuthNWSSResults) wssResults;
            securityEngineResults = results.getResultMap();
        }

        if (securityEngineResults == null) {
            return null;
        } else {
            ArrayList<QName> signedNames = null;

            for (WSSecurityEngineResult result : securityEngineResults) {
                // TAG_ACTION holds an Integer, which is unboxed here to compare with
                // WSConstants.SIGN.
                int action = ((Integer) result.get(WSSecurityEngineResult.TAG_ACTION)).intValue();

                if (action == WSConstants.SIGN) {

                    @SuppressWarnings("unchecked")
                    Collection<WSDataRef> refs = (Collection<WSDataRef>) result
                                                                               .get(WSSecurityEngineResult.TAG_DATA_REF_URIS);
                    if (refs != null && refs.size() > 0) {
                        if (signedNames == null) {
                            signedNames = new ArrayList<QName>();
                        }
                        for (WSDataRef dataRef : refs) {
                            signedNames.add(dataRef.getName());
                            if (_logger.isDebugEnabled()) {
                                _logger.debug("signedName: " + dataRef.getName() + " wsu:id:"
                                              + dataRef.getWsuId());
                            }
                        }
                    }
                }

            }
            return signedNames;
        }

    }

}
