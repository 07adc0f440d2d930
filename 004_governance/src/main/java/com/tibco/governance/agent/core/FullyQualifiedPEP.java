/*
 * Holds a PEH QName, a section name and a PEP name together with one string of the form
 * {namespace}local/section/pep. It can build that string from the parts or parse the parts back
 * out of it. Equality and hashing use only that string, so an instance built from parts equals one
 * built from the matching string.
 */
package com.tibco.governance.agent.core;

import javax.xml.namespace.QName;

public class FullyQualifiedPEP {

	private QName _pehQName;
	private String _pehSection;
	private String _pepName;
	private String _fqPEPName;
	public FullyQualifiedPEP(QName pehQName,String pehSection, String pepName) {
		_pehQName = pehQName;
		_pehSection = pehSection;
		_pepName = pepName;
		// pehQName must be non-null, since its namespace and local part are read here.
		_fqPEPName = getFullyQualifiedPEPName(pehQName.getNamespaceURI(), pehQName.getLocalPart(), pehSection, pepName);
	}

	/**
	 * Expects the string format produced by getFullyQualifiedPEPName.
	 */
	public FullyQualifiedPEP(String fullyQualifiedName) {
		// Parse out the fully qualified name into its respective parts
		Object[] fqNameParts = parseFQName(fullyQualifiedName);
		_pehQName = (QName) fqNameParts[0];
		_pehSection = (String) fqNameParts[1];
		_pepName = (String) fqNameParts[2];
		// The given string is stored as is rather than rebuilt from the parsed parts.
		_fqPEPName = fullyQualifiedName;
	}

	public String getFullyQualifiedPEPName(){
		return _fqPEPName;
	}
	
	public QName getPehQName() {
		return _pehQName;
	}

	@Override
	public int hashCode() {
		return _fqPEPName.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FullyQualifiedPEP)) {
			return false;
		}
		FullyQualifiedPEP fqPepKeyObj = (FullyQualifiedPEP) obj;
		return _fqPEPName.equals(fqPepKeyObj.getFullyQualifiedPEPName());
	}

	@Override
	public String toString() {
		return _fqPEPName;
	}

	public String getPehSection() {
		return _pehSection;
	}

	public String getPepName() {
		return _pepName;
	}
	
	public static String getFullyQualifiedPEPName(String pehNamespace, String pehName, String pehSectionName,
			String pepName) {
		// Example: ("urn:x", "Peh", "Sec", "Pep") gives "{urn:x}Peh/Sec/Pep".
		return getClarkNotation(pehNamespace, pehName) + "/" + pehSectionName + "/" + pepName;
	}
	
	public static String getClarkNotation(String ns, String name) {
		return "{" + ns + "}" + name;
	}
	
	/**
	 * Trace for "{urn:x}Peh/Sec/Pep": dropping the first character leaves "urn:x}Peh/Sec/Pep".
	 * Splitting on "}" gives ["urn:x", "Peh/Sec/Pep"], and splitting the second part on "/" gives
	 * ["Peh", "Sec", "Pep"]. A "/" inside the namespace is harmless, but one in the local, section
	 * or PEP name shifts the parts.
	 */
	public static Object[] parseFQName(String fullyQualifiedName) {
		fullyQualifiedName = fullyQualifiedName.substring(1, fullyQualifiedName.length());
		// Split into the PEH QName and PEP name
		String[] pehNameSplit = fullyQualifiedName.split("}");
		// Now split the PEP name into the section name and PEP name
		String[] fqNameSplit = pehNameSplit[1].split("/");
		QName pehName = new QName(pehNameSplit[0], fqNameSplit[0]);
		Object[] parsedFQName = new Object[3];
		parsedFQName[0] = pehName;
		parsedFQName[1] = fqNameSplit[1];
		parsedFQName[2] = fqNameSplit[2];
		return parsedFQName;
	}
}
