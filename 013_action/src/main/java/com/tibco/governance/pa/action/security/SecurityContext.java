package com.tibco.governance.pa.action.security;

import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.Serialization;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.trinity.runtime.core.provider.authn.AuthNPropertyPrincipal;

import java.util.Set;

import javax.security.auth.Subject;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SecurityContext {
	private static Logger logger= LogHelper.getLogger("com.tibco.amx.governance.pa.action.security.SecurityContext");
	public static final String SC_NS = "http://tns.tibco.com/governance/policy/securityContext/2009";
	public static final String SC_PREFIX = "xmlns:tsc";
	public static final String SC_NODE_NAME = "securityContext";
	public static final String SC_NAME = "name";
	protected static final String DEFAULT_PROPERTYNAME= "AuthNPrincipal";

	private Subject subject;

	/**
	 * Starts from a new empty Subject and adds the principal to it; a null principal leaves the
	 * Subject with no principals.
	 */
	public SecurityContext(AuthNPropertyPrincipal principal){
		if(subject==null){
			subject=new Subject();
		}
		setPrinciple(principal);
	}

	/**
	 * Keeps the given Subject as it is; with null here, toString returns "Subject: <empty>".
	 */
	public SecurityContext(Subject subject){
		this.subject = subject;
	}

	public Subject getSubject(){
		return subject;
	}

	/**
	 * Adds the principal to the Subject's principal set through a raw Set cast; null is ignored.
	 */
	private void setPrinciple(AuthNPropertyPrincipal principal){
		if(principal==null){
			return;
		}
		((Set) subject.getPrincipals()).add(principal);
	}

	/**
	 * Returns the securityContext element, not its Document. The element carries a name="subject"
	 * attribute and the serialized subject as its text, and any failure is rethrown as
	 * SecurityException.
	 */
	public Node toDOM() throws com.tibco.governance.agent.action.security.SecurityException {
		Node securityContextDocument = null;
		try {
			Document document = XmlHelper.getDocumentBuilder().newDocument();
			String subjectInString = Serialization.serialize(subject, false);
			Element sc = document.createElementNS(SC_NS,SC_NODE_NAME);
			// The namespace declaration is written as an ordinary attribute named xmlns:tsc.
			sc.setAttribute(SC_PREFIX, SC_NS);
			sc.setAttribute(SC_NAME, "subject");
			sc.setTextContent(subjectInString);
			document.appendChild(sc);

			securityContextDocument = sc;
			if (logger.isTraceEnabled()) {
				XmlHelper.prettyPrintXML(logger, "SecurityToken.toDOM()", sc.getOwnerDocument());
			}
		} catch (Exception e) {
			throw new com.tibco.governance.agent.action.security.SecurityException(
					"Failed to convert security context to a node.", e);
		}
		return securityContextDocument;
	}

	/**
	 * Accepts either a Document or an Element, which XmlHelper copies into a Document. The
	 * document's first child is taken as the securityContext element and its text is deserialized
	 * into a Subject. Returns null for an empty document; any other node type, or a failed
	 * deserialization, ends in SecurityException.
	 */
	public static SecurityContext fromDOM(Node securityContextDocument) throws com.tibco.governance.agent.action.security.SecurityException {
		SecurityContext securityToken = null;
		ClassLoader originalCL = Thread.currentThread().getContextClassLoader();
		try {
			Document document =
					securityContextDocument instanceof Document ? (Document) securityContextDocument : XmlHelper
							.createDocument((Element) securityContextDocument);

			if (logger.isTraceEnabled()) {
				XmlHelper.prettyPrintXML(logger, "SecurityToken.fromDOM()", document);
			}

			Element scElement = null;
			Node node = document.getFirstChild();
			if (node == null) {
				return null;
			} else {
				scElement = (Element)node;
			}

			String subjectInString = scElement.getTextContent();
			// Deserialization resolves classes through the context class loader, so it is switched
			// to this class's loader for the call and restored in finally, including on the early
			// null return.
			Thread.currentThread().setContextClassLoader(SecurityContext.class.getClassLoader());
			Subject tmpSubject = (Subject) Serialization.deserialize(subjectInString, false);
			securityToken = new SecurityContext(tmpSubject);
		} catch (Throwable e) {
			throw new com.tibco.governance.agent.action.security.SecurityException(
					"Failed to restore security context from node.", e);
		}finally {
			Thread.currentThread().setContextClassLoader(originalCL);
		}
		return securityToken;
	}

	public static boolean isSecurityToken(Object token){
		return (token instanceof SecurityContext);
	}

	public String toString(){
		return this.xmlText();
	}

	private String xmlText(){
		if(subject !=null){
			return this.subject.toString();
		}
		return "Subject: <empty>";
	}
	/**
	 * Returns null when the current thread holds no Subject, so callers must check for null.
	 */
	public static SecurityContext buildWithThreadContext(){
		SecurityContextThreadLocal pepThreadLocal = SecurityContextThreadLocal.getPepThreadLocalInstance();
		Subject subject=pepThreadLocal.getSubject();
		if(subject!=null){
			return new SecurityContext(subject);
		}
		return null;
	}
}
