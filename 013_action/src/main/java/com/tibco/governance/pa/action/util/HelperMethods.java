/*
 * Provides static helpers for reading XML from a file or a string and querying it with XPath,
 * loading and saving Properties files, splitting strings, MD5 hex hashing, and choosing a SAML 2.0
 * assertion from a JAAS Subject. The XPath methods share one path: they parse a
 * "prefix=uri;prefix=uri" list into a NamespaceContextImpl, compile the expression, open an
 * InputSource through loadXMLFile or loadXMLString, evaluate it, and then close any byte stream.
 * getAssertion tries SamlUtil first, then the Subject's SAML principals ranked by authentication
 * context class, then its public credentials. It passes whatever it returns through
 * removeAdditionalAttributeFromAssertion, which deletes one extra attribute statement in place.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.xml.XMLObject;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class HelperMethods {
	
	 /**
	  * The FileInputStream opened here is left open; callers must close it through
	  * getByteStream(), as the XPath methods do in their finally blocks.
	  */
	 public static InputSource loadXMLFile(
			 File fileName) throws Exception{
	    	InputSource is = null;
	    	FileInputStream fis = new FileInputStream(fileName);
	        is = new InputSource(fis);
	    	return is;
	    }     
	    
	    /**
	     * Wraps the string in a character reader, so getByteStream() on the result is null and the
	     * XPath methods' finally blocks have nothing to close.
	     */
	    public static InputSource loadXMLString(
	    		String stringContent) throws Exception{
	    	InputSource is = null;
	    	StringReader sr = new StringReader(stringContent);
	        is = new InputSource(sr);
	    	return is;
	    }
	    
	    /**
	     * Example: namespaceList "a=urn:x;b=urn:y" registers prefixes a and b. A null list leaves
	     * the XPath with no namespace context, so prefixed expressions cannot resolve.
	     */
	    public static org.w3c.dom.NodeList getElementListByXpath(
	    		String namespaceList, String xpathExp,
	    		File xmlDocSourceFile, String xmlDocSourceString) 
				throws Exception{
	    	org.w3c.dom.NodeList nl = null;
	    	XPathFactory _xpathFactory = XPathFactory.newInstance();
		    	// setup generic namespace context
	    	NamespaceContextImpl nsCtx = new NamespaceContextImpl();
		        // create xpath instance from xpathfactory
	        javax.xml.xpath.XPath xpath = _xpathFactory.newXPath();
	        if(namespaceList != null){
		        String nsList[] = namespaceList.split(";");
			        for(int i=0; i < nsList.length; i++){
			        	String nsPair[] = nsList[i].split("=");
			        	// Entries that do not split into exactly two parts are skipped, so "a" or
			        	// "a=urn:x=y" registers nothing.
			        	if(nsPair.length == 2)
			        		nsCtx.addNamespace(nsPair[0], nsPair[1]);
			        }
		        // register namespace context in xpath instance
		            xpath.setNamespaceContext(nsCtx);
	        }    
	        XPathExpression expression = null;
	        expression = xpath.compile(xpathExp);
			InputSource is = null;
	        // A non-null file takes precedence, and xmlDocSourceString is then ignored.
	        if(xmlDocSourceFile != null)
		    	is = loadXMLFile(xmlDocSourceFile);
	        else
	    	    is = loadXMLString(xmlDocSourceString);
		    
	        try {
	       	nl = (org.w3c.dom.NodeList)expression.evaluate(
	        		is, XPathConstants.NODESET);
	        } finally {
	        	// Only the file source has a byte stream, and closing it in finally releases the
	        	// file even when evaluation throws.
	        	if (is.getByteStream() != null)
	        		is.getByteStream().close();
	        }
	        return nl;
	    }
	    
	    /**
	     * Requires exactly one match; zero or several matches throw. The match is cast to Element,
	     * so an expression selecting an attribute or text node fails at the cast.
	     */
	    public static org.w3c.dom.Element getElementByXpath(
	    		String namespaceList, String xpathExp,
	    		File xmlDocSourceFile, String xmlDocSourceString) 
				throws Exception{
	    	Element requiredElem = null;
	   		
	    	org.w3c.dom.NodeList nl = 
	       		getElementListByXpath(namespaceList, xpathExp, 
	       				xmlDocSourceFile, xmlDocSourceString);
	        if(nl.getLength() != 1)
	        	throw new Exception("Fail: found either zero or more than one element for the given xpath");
	        requiredElem = (Element)nl.item(0);
	        return requiredElem;
	    }
	    
	    /**
	     * Searches direct children only, not deeper descendants, and returns the first whose
	     * getNodeName() equals nodeName. That name includes any prefix, so "ns:Item" does not
	     * match "Item". Returns null when no child matches.
	     */
	    public static org.w3c.dom.Node getChildNode(
	    		String nodeName, org.w3c.dom.Node n){
	    	org.w3c.dom.Node returnNode = null;
	    	n = n.getFirstChild();
			while (n != null) {
			    if (n.getNodeName().equals(nodeName)){
			    	returnNode = n;
			    	return returnNode;
			    }
			    n = n.getNextSibling();
			}
			return null;
	    }
	    

	    
	    /**
	     * Follows the same steps as getElementListByXpath but evaluates to the XPath string value.
	     * namespaceList is split without a null check, so callers must pass a non-null list.
	     */
	    public static String getContentByXPath(
	    		String namespaceList, String xpathExp,
	    		File xmlDocSourceFile, String xmlDocSourceString) 
				throws Exception{
	    	String result = null;
	    	XPathFactory _xpathFactory = XPathFactory.newInstance();
		    	// setup generic namespace context
	    	NamespaceContextImpl nsCtx = new NamespaceContextImpl();
		        
		    	String nsList[] = namespaceList.split(";");
		        for(int i=0; i < nsList.length; i++){
		        	String nsPair[] = nsList[i].split("=");
		        	if(nsPair.length == 2)
		        		nsCtx.addNamespace(nsPair[0], nsPair[1]);
		        }
		        // create xpath instance from xpathfactory
		        javax.xml.xpath.XPath xpath = _xpathFactory.newXPath();
		        // register namespace context in xpath instance
		            xpath.setNamespaceContext(nsCtx);
	            
		        XPathExpression expression = null;
		        expression = xpath.compile(xpathExp);
					InputSource is = null;
		        if(xmlDocSourceFile != null)
			    	is = loadXMLFile(xmlDocSourceFile);
		        else
		    	    is = loadXMLString(xmlDocSourceString);
			    
		        try {
		        result = expression.evaluate(is);
		        } finally {
		        	if (is.getByteStream() != null)
		        		is.getByteStream().close();
		        }
		        return result;
	    }
	    
	    /**
	     * Properties.load on a byte stream decodes the file as ISO 8859-1.
	     */
	    public static Properties loadPropFile(
	    		File f) throws Exception{
	    	Properties p = null;
	    	p = new Properties();
	    	FileInputStream fis = new FileInputStream(f);
	    	p.load(fis);
	    	fis.close();
	    	return p;
	    }
	    
	    public static void savePropFile(
	    		Properties p, File f) throws Exception{
	    	FileWriter fis = new FileWriter(f);
	    	// Passing null comments means the written file starts with only the timestamp comment
	    	// line that store always writes.
	    	p.store(fis, null);
	    	fis.close();
	    }
	    
	    /**
	     * Every character of delim acts as a separator, and empty tokens are dropped:
	     * tokenize("a,,b", ",") yields {"a", "b"}, and null input yields an empty array.
	     */
	    public static String[] tokenize(String input, String delim){
	    	if (input==null) return new String[0];
	        Vector<String> v = new Vector<String>();
	        StringTokenizer t = new StringTokenizer(input,delim);
	        while( t.hasMoreTokens() ) v.addElement( t.nextToken() );
	        String cmd[] = new String[v.size()];
	        for (int i = 0; i < cmd.length; i++)
	            cmd[i] = v.elementAt(i);
	        return cmd;
	    }
	    
	    public String toString(ByteArrayInputStream is) {
	        int size = is.available();
	        char[] theChars = new char[size];
	        byte[] bytes    = new byte[size];

	        is.read(bytes, 0, size);
	        for (int i = 0; i < size;) theChars[i] = (char)(bytes[i++]&0xff);
	        
	        return new String(theChars);
	    }
	    
		public static Assertion getAssertion(Subject subject) {
			Assertion returnAssertion = null;

			// An assertion from SamlUtil short-circuits the search, and the principals are never
			// examined.
			returnAssertion = SamlUtil.getAuthenticatedPrincipalAssertion(subject);
			if(returnAssertion != null){
				removeAdditionalAttributeFromAssertion(returnAssertion);
				return returnAssertion;
			}
			
			AuthNSAML20Assertion saml20Assertion = null;
			Assertion assertion = null;
			// The weight records the strongest class seen so far. Because comparisons use a strict
			// "<", the first assertion wins among equal weights, except at 600.
			int assertionWeight = 0; // Bigger number indicate stronger authn method.

			Set<AuthNSAML20Principal> principals = subject.getPrincipals(AuthNSAML20Principal.class);

			// With exactly one principal, its assertion is returned whatever its context class. If
			// that principal has no AuthNPrincipal property, the method returns null without
			// checking the public credentials.
			if (principals.size() == 1) {
				AuthNSAML20Principal saml20Principals[] = new AuthNSAML20Principal[1];
				saml20Principals = principals.toArray(saml20Principals);
				saml20Assertion = (AuthNSAML20Assertion) saml20Principals[0].getProperty("AuthNPrincipal");
				if (saml20Assertion == null)
					return null;
				removeAdditionalAttributeFromAssertion(saml20Assertion.getAssertion());
				return saml20Assertion.getAssertion();
			}

			// Example: principal A carries X509 (weight 300) and principal B carries Password
			// (500), so B replaces A. In the reverse order, B is set first at 500 and A's 300
			// check fails, leaving B.
			for (AuthNSAML20Principal principal : principals) {
				saml20Assertion = (AuthNSAML20Assertion) principal.getProperty("AuthNPrincipal");
				assertion = saml20Assertion == null ? null : saml20Assertion.getAssertion();
				if (assertion == null)
					continue;

				// The first usable assertion is kept as the result even when none of its
				// statements carries a recognised context class.
				if (returnAssertion == null)
					returnAssertion = assertion;

				List<AuthnStatement> authnStatements = assertion.getAuthnStatements();
				for (AuthnStatement authnStatement: authnStatements) {
					AuthnContext  authnContext = authnStatement.getAuthnContext();
					String authnContextClassRef = (authnContext == null || authnContext.getAuthnContextClassRef() == null) ? ""
							: authnContext.getAuthnContextClassRef().getAuthnContextClassRef();
					// unspecified always replaces the current choice, so when several principals
					// carry it, the last one seen wins.
					if("urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified".equals(authnContextClassRef)){
						returnAssertion = assertion;
						assertionWeight = 600;
					} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:Password".equals(authnContextClassRef)){
						if(assertionWeight < 500){ 
							returnAssertion = assertion;
							assertionWeight = 500;
						}	
					} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport".equals(authnContextClassRef)){
						if(assertionWeight < 500) {
							returnAssertion = assertion;
							assertionWeight = 500;
						}
					} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:XMLDSig".equals(authnContextClassRef)) {
						if(assertionWeight < 400) {
							returnAssertion = assertion;
							assertionWeight = 400;
						}
					} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:X509".equals(authnContextClassRef)) {
						if(assertionWeight < 300) {
							returnAssertion = assertion;
							assertionWeight = 300;
						}
					} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:Kerberos".equals(authnContextClassRef)) {
						if(assertionWeight < 200) {
							returnAssertion = assertion;
							assertionWeight = 200;
						}
					} 
				}
			}

			if (returnAssertion == null) {
				// No SAML principal assertion found; fall back to an assertion among the public credentials.
				Set<Object> publicCredentials = subject.getPublicCredentials();
				for (Object o : publicCredentials) {
					if (o instanceof Assertion) {
						returnAssertion = (Assertion)o;
						break;
					}
				}
			}
			
			if(returnAssertion != null)
				removeAdditionalAttributeFromAssertion(returnAssertion);
			return returnAssertion;
		} 
		
		/**
		 * Returns the first assertion having any AuthnStatement whose class reference equals
		 * searchAuthnContext exactly. A null search value matches nothing. Unlike the one-argument
		 * overload, no attributes are stripped.
		 */
		public static Assertion getAssertion(Subject subject, String searchAuthnContext) {
			AuthNSAML20Assertion saml20Assertion = null;
			Assertion assertion = null;
			Set<AuthNSAML20Principal> principals = subject.getPrincipals(AuthNSAML20Principal.class);

			for (AuthNSAML20Principal principal : principals) {
				saml20Assertion = (AuthNSAML20Assertion) principal.getProperty("AuthNPrincipal");
				assertion = saml20Assertion == null ? null : saml20Assertion.getAssertion();
				if (assertion == null)
					continue;

				List<AuthnStatement> authnStatements = assertion.getAuthnStatements();
				for (AuthnStatement authnStatement: authnStatements) {
					AuthnContext  authnContext = authnStatement.getAuthnContext();
					String authnContextClassRef = (authnContext == null || authnContext.getAuthnContextClassRef() == null) ? ""
							: authnContext.getAuthnContextClassRef().getAuthnContextClassRef();
					
					if(authnContextClassRef.equals(searchAuthnContext)){
						return assertion;
					}
				}
			}
			return null;
		}

		/**
		 * At most one statement is removed, in place. The "namespace-prefix" removal runs only
		 * when no statement holds a "soap-element-ids" attribute.
		 */
		public static void removeAdditionalAttributeFromAssertion(Assertion saml20Assertion) {
			List<AttributeStatement> attributeStatements = saml20Assertion.getAttributeStatements();
			if (! removeSaml2AttributeStmt(attributeStatements, "soap-element-ids", null)) {
				removeSaml2AttributeStmt(attributeStatements, "namespace-prefix", "com.tibco.attribute.soap");
			}
		}

		/**
		 * The SAML 1.1 variant removes only a statement holding a "soap-element-ids" attribute.
		 */
		public static void removeAdditionalAttributeFromAssertion(org.opensaml.saml1.core.Assertion saml10Assertion) {
			List<org.opensaml.saml1.core.AttributeStatement> attributeStatements = saml10Assertion.getAttributeStatements();
			removeSaml1AttributeStmt(attributeStatements, "soap-element-ids");
		}

		/**
		 * Removes the whole AttributeStatement that contains the first matching attribute. With a
		 * null value, the name alone must match; otherwise one of the attribute's values must also
		 * have trimmed DOM text equal to value, and values with no DOM are skipped.
		 */
		private static boolean removeSaml2AttributeStmt(List<AttributeStatement> attributeStatements,
				String attribName, String value) {
			if (attributeStatements == null)
				return false;
			for (AttributeStatement attributeStatement : attributeStatements) {
				List<Attribute> attributes = attributeStatement.getAttributes();
				if (attributes == null)
					continue;
				for (Attribute attribute : attributes) {
					if (value != null) {
						if (attribute.getName().equals(attribName)) {
							List<XMLObject> attributeValues = attribute.getAttributeValues();
							for (XMLObject attributeValue : attributeValues) {
								Element element = attributeValue.getDOM();
								if ((element != null) && (element.getTextContent().trim().equals(value))) {
									// Returning right after the remove stops the for-each over the
									// modified list, so iteration never resumes on it.
									attributeStatements.remove(attributeStatement);
									return true;
								}
							}
						}
					} else {
						if (attribute.getName().equals(attribName)) {
							attributeStatements.remove(attributeStatement);
							return true;
						}
					}
				}
			}
			return false;
		}

		private static void removeSaml1AttributeStmt(List<org.opensaml.saml1.core.AttributeStatement> attributeStatements,
	                                               String attribName) {
	        if (attributeStatements == null)
	            return;
			for (org.opensaml.saml1.core.AttributeStatement attributeStatement : attributeStatements) {
				List<org.opensaml.saml1.core.Attribute> attributes = attributeStatement.getAttributes();
				if (attributes == null) continue;
				for (org.opensaml.saml1.core.Attribute attribute : attributes) {
					if (attribute.getAttributeName().equals(attribName)) {
						// As in the SAML 2.0 variant, returning at once keeps the loop from
						// continuing over the list it just changed.
						attributeStatements.remove(attributeStatement);
						return;
					}
				}
			}
		}
		
		/**
		 * Hashes the UTF-8 bytes of input and formats the digest through the byte-array overload.
		 */
		public static String getMD5(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return getMD5(md.digest(input.getBytes("UTF-8")));
		}
		
		public static String getMD5(byte[] messageDigest) throws NoSuchAlgorithmException, UnsupportedEncodingException {
	        // Signum 1 keeps the number non-negative. toString(16) drops leading zeros, so a
	        // digest starting with byte 0x0a gives 31 digits, and the loop pads it back to 32.
	        BigInteger number = new BigInteger(1,messageDigest);
	        String hashtext = number.toString(16);
	        while (hashtext.length() < 32) {
	            hashtext = "0"+hashtext;
	        }
	        return hashtext;
		}
		
		
		/**
		 * Splits on commas not preceded by a backslash, then unescapes: "a\,b,c" yields {"a,b",
		 * "c"}. String.split drops trailing empty strings, so "a,b," yields {"a", "b"}.
		 * attributeValue must be non-null, since indexOf runs before any check.
		 */
		public static String[] getCommaSeparatedList(String attributeValue) {
			String[] commaSeparatedArray = null;
			boolean isEscaped = attributeValue.indexOf("\\,") != -1;

			if(attributeValue != null || !attributeValue.equalsIgnoreCase(""))
			 	commaSeparatedArray = attributeValue.split("(?<!\\\\),");

			if(isEscaped){
				for(int i = 0; i < commaSeparatedArray.length; i++)
					commaSeparatedArray[i] = commaSeparatedArray[i].replace("\\,", ",");
				return commaSeparatedArray;
			}
			else
				return commaSeparatedArray;
		}

}
