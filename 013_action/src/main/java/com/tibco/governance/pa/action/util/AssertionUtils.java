/*
 * Answers role questions from SAML 2.0 assertions and JAAS subjects, and turns a DOM element into
 * an OpenSAML Assertion. Role names come from "roles" attributes of SAML 2.0 assertions stored in
 * AuthNSAML20Principal properties, and from members of java.security.acl.Group principals.
 * hasRoles(Subject) checks the SAML side first through hasRoles(AuthNSAMLAssertion), then falls
 * back to the group members that getRoles returns. Both paths compare names with searchGroups,
 * ignoring case. Apart from the attribute name constant, the class keeps no state.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAMLAssertion;

import java.security.Principal;
import java.security.acl.Group;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.opensaml.Configuration;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.io.Unmarshaller;
import org.opensaml.xml.io.UnmarshallerFactory;
import org.w3c.dom.Element;

public class AssertionUtils {

	/**
	 * This is compared with equals against attribute names, so the match is exact and
	 * case-sensitive, and an attribute named "Roles" is not read.
	 */
	final private static Object ROLES_NAME = "roles";

	public static Assertion toSaml2Token(Element assertionElement) throws ActionException {
		// Both the local name and the SAML 2.0 assertion namespace must match, and an element
		// created without namespace support has a null local name and is rejected.
		if (!"Assertion".equals(assertionElement.getLocalName()) || !"urn:oasis:names:tc:SAML:2.0:assertion".equals(assertionElement.getNamespaceURI())) {
			throw new ActionException(
					"Invalid SAML Assertion");
		}

		// This uses OpenSAML's global registry, so the library must be bootstrapped first; any
		// failure, including the cast to Assertion, is wrapped in ActionException.
		try {

			// Get the unmarshaller factory.
			UnmarshallerFactory unmarshallerFactory = Configuration.getUnmarshallerFactory();

			// Unmarshall using the Document element
			Unmarshaller unmarshaller = unmarshallerFactory.getUnmarshaller(assertionElement);
			Assertion samlAssertion = (Assertion) unmarshaller.unmarshall(assertionElement);
			return samlAssertion;
		} catch (Exception e) {
			throw new ActionException("Failed to unmarshall SAML Assertion.",
					e);
		}

		
	}
	
	/**
	 * A null subject gives an empty list, never null. Trimmed SAML role values come first and may
	 * repeat; group member names follow and are added only when not already present, using a
	 * case-sensitive check.
	 */
	public static List<String> getGroupMembershipsFromSubject(Subject subject) {
		
		AuthNSAML20Assertion saml20Assertion = null;
		List<String> groupMemberships = new ArrayList<String>();
		if (subject == null) {
			return groupMemberships;
		}
		Set<AuthNSAML20Principal> principals = subject
				.getPrincipals(AuthNSAML20Principal.class);
		for (AuthNSAML20Principal principal : principals) {
			// The principal's "AuthNPrincipal" property is cast, and the principal is skipped when
			// the property is not set.
			saml20Assertion = (AuthNSAML20Assertion) principal
					.getProperty("AuthNPrincipal");
			if (saml20Assertion == null) {
				continue;
			}
			Assertion assertion = saml20Assertion.getAssertion();
			if (assertion == null) {
				continue;
			}

			// Get all the attribute statements
			List<AttributeStatement> attributeStatements = assertion
					.getAttributeStatements();
			for (AttributeStatement attributeStatement : attributeStatements) {

				// Get all attributes within the attribute statement
				List<Attribute> attrList = attributeStatement.getAttributes();
				for (Attribute attr : attrList) {
					if (!ROLES_NAME.equals(attr.getName())) {
						continue;
					}
					// Get all attribute values of this particular attribute.
					List<XMLObject> aList = attr.getAttributeValues();
					for (XMLObject xmlObject : aList) {
						Element e = xmlObject.getDOM();
						// Content of the node might be enough.
						String roleContent = e.getTextContent();
						if (!roleContent.isEmpty()) {
							groupMemberships.add(roleContent.trim());
						}
					}
					// Only the first roles attribute of each statement is used
					break;
				}
			}
		}

		// Now look for group principals.
		Set<Principal> principalSet = subject.getPrincipals();
		for (Principal principal : principalSet) {
			if (principal instanceof Group) {
				Group group = (Group) principal;
				Enumeration<? extends Principal> members = group.members();
				while (members.hasMoreElements()) {
					Principal p = members.nextElement();
					if (!groupMemberships.contains(p.getName())) {
						groupMemberships.add(p.getName());
					}
				}
			}
		}
		return groupMemberships;
	}
	
	/**
	 * A null subject gives false. If a SAML property is not an AuthNSAML20Assertion, the overload
	 * throws ActionException and the whole check ends. Otherwise any role found in an assertion or
	 * among group members gives true, compared ignoring case; for example, roleList {"Admin"}
	 * matches a group member "admin".
	 */
	public static boolean hasRoles(Subject subject, String[] roleList) throws ActionException {
		if (subject == null) {
			return false;
		}
		
		Set<AuthNSAML20Principal> saml20Principals = subject.getPrincipals(AuthNSAML20Principal.class);
		for (AuthNSAML20Principal saml20Principal : saml20Principals) {
			AuthNSAMLAssertion assertion = (AuthNSAMLAssertion)saml20Principal.getProperty("AuthNPrincipal");
			if (assertion != null) {
				if (AssertionUtils.hasRoles(assertion, roleList) == true) {
					return true;
				}
			}
		}
		
		// This cannot be null here, because the subject was checked above.
		List<String> groupMembers = getRoles(subject);
		for (int i=0; i<roleList.length; i++) {
			boolean found = AssertionUtils.searchGroups(groupMembers, roleList[i], false);
			if (found) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads the values of every roles attribute in the attribute statements. A null or empty
	 * roleList returns false.
	 */
	public static boolean hasRoles(AuthNSAMLAssertion authnAssertion, String[] roleList) throws ActionException {
		// A null assertion also fails the instanceof test and throws.
		if (!(authnAssertion instanceof AuthNSAML20Assertion)) {
			throw new ActionException("Security token os not an AuthNSAML20Assertion.");
		}
		AuthNSAML20Assertion saml20Assertion = (AuthNSAML20Assertion)authnAssertion;
		Assertion assertion = saml20Assertion.getAssertion();
		List<AttributeStatement> attributeStatements = assertion.getAttributeStatements();
		// Statements are checked before roleList, so an assertion without statements returns false
		// whatever the list holds.
		if (attributeStatements.size() == 0) {
			return false;
		}
		boolean result = false;
		if (roleList == null || roleList.length == 0) {
			return result;
		}

		/**
		 *  <Attribute Name="roles">
		        <AttributeValue>admin</AttributeValue>
		      </Attribute>
		 */
		ArrayList<String> groupMembers = new ArrayList<String>();
		// Unlike getGroupMembershipsFromSubject, this reads every roles attribute and neither
		// trims nor filters values, so a value "admin " does not match "admin".
		for (AttributeStatement statement : attributeStatements) {
			List<Attribute> attributes = statement.getAttributes();
			for (Attribute attribute : attributes) {
				if (!ROLES_NAME.equals(attribute.getName())) {
					continue;
				}
				List<XMLObject> aList = attribute.getAttributeValues();
				for (int i=0; i<aList.size(); i++) {
					Element e = aList.get(i).getDOM();
					groupMembers.add(e.getTextContent());
				}
			}
		}
		// The loop does not stop at a match, and the result is true if any listed role is found.
		for (int i=0; i<roleList.length; i++) {
			boolean found = AssertionUtils.searchGroups(groupMembers, roleList[i], false);
			if (found) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * With caseSensitive false, both sides are lowercased in the default locale before equals, so
	 * "ADMIN" matches "admin"; an empty list gives false.
	 */
	public static boolean searchGroups(List<String> groupList, String groupName, boolean caseSensitive) {
		for (int i=0; i<groupList.size(); i++) {
			String s = groupList.get(i);
			if (caseSensitive == false) {
				s = s.toLowerCase();
				groupName = groupName.toLowerCase();
			}
			if (s.equals(groupName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns null for a null subject and an empty list when there are no Group principals; names
	 * from several groups are appended in iteration order with duplicates kept.
	 */
	public static List<String> getRoles(Subject subject) {
		if (subject == null) {
			return null;
		}
		List<String> roles = new ArrayList<String>();
		if (subject.getPrincipals() != null) {
			for (Principal principal: subject.getPrincipals()) {
				if (principal instanceof Group) {
					Enumeration<? extends Principal> members = ((Group)principal).members();
					while (members.hasMoreElements()) {
						roles.add(members.nextElement().getName());
					}
				}
			}
		} else {
			return roles;
		}
		return roles;
	}
	
	/**
	 * Walks the groups the same way as getRoles but joins the names with commas and no spaces, so
	 * members "a" and "b" give "a,b", and no groups gives an empty string.
	 */
	public static String getRolesAsString(Subject subject) {
		if (subject == null) {
			return null;
		}
		StringBuffer roles = new StringBuffer();
		if (subject.getPrincipals() != null) {
			for (Principal principal: subject.getPrincipals()) {
				if (principal instanceof Group) {
					Enumeration<? extends Principal> members = ((Group)principal).members();
					while (members.hasMoreElements()) {
						if (roles.length() != 0) {
							roles.append(",");
						}
						roles.append(members.nextElement().getName());
					}
				}
			}
		} else {
			return roles.toString();
		}
		return roles.toString();
	}
	
	
}
