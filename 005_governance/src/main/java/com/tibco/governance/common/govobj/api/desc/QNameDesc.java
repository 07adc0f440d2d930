package com.tibco.governance.common.govobj.api.desc;

import javax.xml.namespace.QName;

/**
 * <P>
 * The struct is used to describe a QName object
 */
public class QNameDesc {
	
	/* The name of the element in XML (local) namespace. */
	private String localPart;
	
	/*
	 *  The namespace URI in the XML namespace.
	 */
	private String namespace;
	
	/**
	 * The user understandable name of the QName Object.
	 * This may be empty if there is no user defined name.
	 */
	private String displayName;
	
	/**
	 * default constructor
	 *
	 */
	public QNameDesc() { }
	
	/**
	 * Leaves displayName null; only localPart and namespace are set here.
	 */
	public QNameDesc(String localPart, String namespace) {
		this.localPart = localPart;
		this.namespace = namespace;
	}
	
	public String getLocalPart() {
		return localPart;
	}
	
	public void setLocalPart(String localPart) {
		this.localPart = localPart;
	}
	
	public String getNamespace() {
		return namespace;
	}
	
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Check if this QNameDesc instance equals the given QNameDesc instance.
	 * @param qNameDesc a QNameDesc instance to be checked
	 * @return  true:  the given QNameDesc instance equals to this QNameDesc instance;
	 * 			false: the given QNameDesc instance does not equal to this QNameDesc instance;
	 */
	public boolean equals(QNameDesc qNameDesc) {
		// A null argument gives false, but a null localPart or namespace on this instance throws
		// NullPointerException. displayName is ignored. This overloads Object.equals rather than
		// overriding it, and hashCode is not defined.
		boolean equals = false;
		if (qNameDesc != null) {
			equals = getLocalPart().equals(qNameDesc.getLocalPart()) && getNamespace().equals(qNameDesc.getNamespace());			
		}
		return equals;
	}
	
	@Override
	public String  toString() {
		StringBuilder sb = new StringBuilder();
		// Clark notation; for namespace "urn:a" and local part "x" this gives "{urn:a}x", and a
		// null namespace prints as "{null}x".
		sb.append("{").append(getNamespace()).append("}").append(getLocalPart());

		return sb.toString();
	}
	
	/** 
	 * Check if specified QName equals to this qNameDesc allow no namespace.
	 * @param qName	QName for checked.
	 * @return true if equals, otherwise false.
	 */
	public boolean equalsAllowNoNamespace(QName qName) {
		
		// The local part must always match; qName must not be null.
		boolean equal = qName.getLocalPart().equals(this.getLocalPart());
		// A null, empty or all-whitespace namespace on this instance matches a QName in any
		// namespace.
		boolean namespaceIsDefined = this.getNamespace()!=null && this.getNamespace().trim().length() > 0;		
		
		if (equal && namespaceIsDefined) {
			equal = qName.getNamespaceURI().equals(this.getNamespace());
		}
		return equal;
		
	}
}
