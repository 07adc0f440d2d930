/*
 * Keeps an MD5 hash of a JAAS Subject in the HTTP session, checks it later, and reads SAML
 * assertion data held in a Subject's public credentials. Saving stores the hex hash of the
 * Subject's string form under SECURITY_COOKIE. Validation recomputes that hash from whatever
 * Subject sits under SECURITY_CONTEXT and compares the two. Retrieval returns that Subject only
 * when validation passes, and removal empties the Subject's sets before nulling the attribute. The
 * ActionContext overloads take the HttpServletRequest out of the context and delegate.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNAttributeNamespaceEnum;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.slf4j.Logger;

public class SubjectHelper 
{
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.SubjectHelper");
	
	/**
	 * Session attribute holding the Subject itself; it is read by retrieve, validate and remove,
	 * and here it is only ever set to null.
	 */
	public static final String SECURITY_CONTEXT="securityContext";
	/**
	 * Session attribute holding the hex hash from generateSubjectMD5; the same literal text is
	 * also the fixed prefix of the hashed string.
	 */
	public static final String SECURITY_COOKIE="securityCokie";
	
	public static void saveHttpSessionCredential(ActionContext actionContext,  Subject subject)
	{
		HttpServletRequest currentRequest = (HttpServletRequest)actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
		saveHttpSessionCredential(currentRequest, subject);
	}
	
	public static void saveHttpSessionCredential(HttpServletRequest currentRequest,  Subject subject)
	{
		// getSession() creates a session when none exists, unlike the getSession(false) calls in
		// retrieve and remove, so saving can start a session.
		HttpSession session = currentRequest.getSession();
		if (session == null)
		{
			return; 
		}
		
		String md5Subject = generateSubjectMD5(subject);
		// A null hash means generation failed and was logged; the attribute is then left
		// untouched, so any earlier hash stays.
		if (md5Subject != null)
		{
			session.setAttribute(SECURITY_COOKIE, md5Subject);
		}
	}
	
	public static Subject retrieveHttpSessionCredential(HttpServletRequest currentRequest)
	{
		// getSession(false) avoids creating a session just to learn it holds no credential.
		HttpSession session = currentRequest.getSession(false);
		if (session == null)
		{
			return null; 
		}
		
		// A missing Subject, a missing hash or a hash mismatch all lead to null here.
		if (!validateHttpSessionCredential(currentRequest))
		{
			return null;
		}
		
		return (Subject)session.getAttribute(SECURITY_CONTEXT);
	}
	
	public static void removeHttpSessionCredential(HttpServletRequest currentRequest)
	{
		HttpSession session = currentRequest.getSession(false);
		if (session == null)
		{
			return; 
		}
		
		// Clearing the sets empties the Subject object itself, so any other holder of the same
		// reference sees it empty as well.
		Subject subject = (Subject) session.getAttribute(SECURITY_CONTEXT);
		if (subject != null)
		{
			if (subject.getPrivateCredentials() != null)
			{
				subject.getPrivateCredentials().clear();
			}
			if (subject.getPublicCredentials() != null)
			{
				subject.getPublicCredentials().clear();
			}
			if (subject.getPrincipals() != null)
			{
				subject.getPrincipals().clear();
			}
		}
		
		// Only SECURITY_CONTEXT is nulled; SECURITY_COOKIE keeps its old hash, which validation
		// cannot match without a Subject.
		session.setAttribute(SECURITY_CONTEXT, null);
	}

	public static boolean validateHttpSessionCredential(ActionContext actionContext)
	{
		HttpServletRequest currentRequest = (HttpServletRequest)actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
		return validateHttpSessionCredential(currentRequest);
	}
	
	/**
	 * Returns true only when both a Subject and a hash are in the session and the hash of the
	 * Subject's current toString() equals the stored one. Subject.toString() lists principals and
	 * credentials, so changing them after saving makes validation fail.
	 */
	public static boolean validateHttpSessionCredential(HttpServletRequest currentRequest)
	{
		HttpSession session = currentRequest.getSession();
		if (session == null)
		{
			return false; 
		}
		
		Subject subject = (Subject) session.getAttribute(SECURITY_CONTEXT);
		if (subject == null)
		{
			return false;
		}
		
		String md5Subject = (String) session.getAttribute(SECURITY_COOKIE);
		if (md5Subject == null)
		{
			return false;
		}
		
		return validateSubjectMD5(subject, md5Subject);
	}
	
	/**
	 * True when HelperMethods.getAssertion finds an assertion for either SAML 2.0 password
	 * authentication context class, with PasswordProtectedTransport checked first.
	 */
	public static boolean isSubjectHasPasswordContext(Subject subject)
	{
        Assertion assertion = HelperMethods.getAssertion(subject, "urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport");
        if (assertion != null)
        {
            return true;
        }
        
        assertion = HelperMethods.getAssertion(subject, "urn:oasis:names:tc:SAML:2.0:ac:classes:Password");
        if (assertion != null)
        {
            return true;
        }
        
		return false;
	}
	
	private static String generateSubjectMD5(Subject subject)
	{
		// The hashed text is the fixed prefix, "::", then the Subject's toString(), so two
		// Subjects with equal string forms get equal hashes.
		String subjectWithSecret = new StringBuilder(
				"securityCokie").append("::").append(subject.toString()).toString();
		
		try
		{
			return getMD5(subjectWithSecret);
		}
		catch (Exception e)
		{
			logger.error("Failed to generate MD5 for Subject.", e);
			return null;
		}

	}
	
	private static boolean validateSubjectMD5(Subject subject, String md5ToMatch)
	{
		String md5Subject = generateSubjectMD5(subject);
		if (md5Subject.equals(md5ToMatch))
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Returns the MD5 digest of the UTF-8 bytes of input as 32 lowercase hex characters.
	 */
	public static String getMD5(String input) throws NoSuchAlgorithmException,
			UnsupportedEncodingException
	{
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] messageDigest = md.digest(input.getBytes("UTF-8"));

		// Signum 1 reads the 16 bytes as a non-negative number, so a first byte of 0x80 or more
		// gives no minus sign.
		BigInteger number = new BigInteger(1, messageDigest);
		// toString(16) drops leading zeros: a digest starting with byte 0x0a yields 31 characters,
		// and the loop below pads it back to 32.
		String hashtext = number.toString(16);

		// Zero pad to the full 32 hex chars.
		while (hashtext.length() < 32)
		{
			hashtext = new StringBuilder("0").append(hashtext).toString();
		}

		return hashtext;
	}

    public static String getKerberosTokenFromSubject(Subject subject) {
    	
    	// Searches for a KerberosToken attribute in statements marked with the internal attribute
    	// namespace, without filtering by subject name.
    	return getTokenFromSubject(subject, null, "KerberosToken", AuthNAttributeNamespaceEnum.INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX);
    	
    }
	
    /**
     * Scans every SAML 2.0 Assertion in the Subject's public credentials. A statement qualifies
     * when one of its attributes is named by the namespace-prefix constant and its first value
     * text equals attributeStatementType's value. The first attribute named tokenType in that same
     * statement then supplies the token text. Later matches overwrite earlier ones, so the last
     * qualifying match wins, and null comes back when nothing matches.
     */
    public static String getTokenFromSubject(Subject subject, String samlSubjectName, String tokenType, AuthNAttributeNamespaceEnum attributeStatementType) {
        String token = null;
        try {
            Set<Assertion> saml20Assertions = subject.getPublicCredentials(Assertion.class);
            for (Assertion saml20Assertion : saml20Assertions) {
                // A null entry ends the whole search with null, discarding any token already
                // found.
                if (saml20Assertion == null) return null;
                
                // An assertion is skipped only when its NameID text is present and differs from
                // samlSubjectName; a null samlSubjectName or any missing link in the chain lets
                // the assertion through.
                if (samlSubjectName != null 
                		&& saml20Assertion.getSubject() != null 
                		&& saml20Assertion.getSubject().getNameID() != null
                		&& saml20Assertion.getSubject().getNameID().getDOM() != null
                		&& !samlSubjectName.equals(saml20Assertion.getSubject().getNameID().getDOM().getTextContent()))
                {
                	continue;
                }
                
                List<AttributeStatement> attrStatementsList = saml20Assertion.getAttributeStatements();
                for (AttributeStatement attrStatement : attrStatementsList) {
                    List<Attribute> attrList = attrStatement.getAttributes();
                    for (Attribute attr : attrList) {
                        if (attr.getName() != null
                                && attr.getName().equals(AuthNAttributeNamespaceEnum.ATTRIBUTE_NAME_NAMESPACE_PREFIX.value())
                                && attr.getAttributeValues() != null
                                && attr.getAttributeValues().size() != 0
                                && attr.getAttributeValues().get(0) != null
                                && attr.getAttributeValues().get(0).getDOM() != null
                                && attributeStatementType.value().equals(attr.getAttributeValues().get(0).getDOM().getTextContent())) {
                            // take the first attribute of the requested token type
                            for (Attribute attr2 : attrList) {
                                if (attr2.getName().equals(tokenType)
                                        && attr2.getAttributeValues() != null 
                                        && attr2.getAttributeValues().size() != 0 
                                        && attr2.getAttributeValues().get(0) != null
                                        && attr2.getAttributeValues().get(0).getDOM() != null) {
                                    token = attr2.getAttributeValues().get(0)
                                            .getDOM().getTextContent();
                                    // This leaves only the inner scan; the outer loops go on, and
                                    // a later match can still replace the token.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and whatever token was set before it, or null, is returned.
            logger.error("Could not retrieve token from subject.", e);
        }
        return token;
    }
	
}
