package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Binding for a value that holds zero or more Value strings and an optional ResourceType
 * attribute. It extends BaseVal, and its members mirror UnboundedParamSetting but belong to a
 * separate schema type.
 */
public interface UnboundedVal extends
		com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal {

	/**
	 * Shares its type system with the other types in this package and resolves this type's own
	 * handle. It is found through this interface's class loader when the interface is initialized.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					(UnboundedValClassRef.unboundedValClass == null
							? (UnboundedValClassRef.unboundedValClass = UnboundedValClassRef
									.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal"))
							: UnboundedValClassRef.unboundedValClass).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("unboundedvalc7dftype");

	/**
	 * Gets array of all "Value" elements
	 */
	java.lang.String[] getValueArray();

	/**
	 * Gets ith "Value" element
	 */
	java.lang.String getValueArray(int i);

	/**
	 * Gets (as xml) array of all "Value" elements
	 */
	org.apache.xmlbeans.XmlString[] xgetValueArray();

	/**
	 * Gets (as xml) ith "Value" element
	 */
	org.apache.xmlbeans.XmlString xgetValueArray(int i);

	/**
	 * Returns number of "Value" element
	 */
	int sizeOfValueArray();

	/**
	 * Sets array of all "Value" element WARNING: This method is not atomicaly
	 * synchronized.
	 */
	void setValueArray(java.lang.String[] valueArray);

	/**
	 * Sets ith "Value" element
	 */
	void setValueArray(int i, java.lang.String value);

	/**
	 * Sets (as xml) array of all "Value" element WARNING: This method is not
	 * atomicaly synchronized.
	 */
	void xsetValueArray(org.apache.xmlbeans.XmlString[] valueArray);

	/**
	 * Sets (as xml) ith "Value" element
	 */
	void xsetValueArray(int i, org.apache.xmlbeans.XmlString value);

	/**
	 * Inserts the value as the ith "Value" element
	 */
	void insertValue(int i, java.lang.String value);

	/**
	 * Appends the value as the last "Value" element
	 */
	void addValue(java.lang.String value);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "Value" element
	 */
	org.apache.xmlbeans.XmlString insertNewValue(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "Value"
	 * element
	 */
	org.apache.xmlbeans.XmlString addNewValue();

	/**
	 * Removes the ith "Value" element
	 */
	void removeValue(int i);

	/**
	 * Gets the "ResourceType" attribute
	 */
	javax.xml.namespace.QName getResourceType();

	/**
	 * Gets (as xml) the "ResourceType" attribute
	 */
	org.apache.xmlbeans.XmlQName xgetResourceType();

	/**
	 * True if has "ResourceType" attribute
	 */
	boolean isSetResourceType();

	/**
	 * Sets the "ResourceType" attribute
	 */
	void setResourceType(javax.xml.namespace.QName resourceType);

	/**
	 * Sets (as xml) the "ResourceType" attribute
	 */
	void xsetResourceType(org.apache.xmlbeans.XmlQName resourceType);

	/**
	 * Unsets the "ResourceType" attribute
	 */
	void unsetResourceType();

	/**
	 * Static creators and parsers fixed to UnboundedVal.type. The casts depend on that binding.
	 */
	final class Factory {

		/**
		 * Creates an empty instance with no Value elements and no ResourceType attribute.
		 */
		public static UnboundedVal newInstance() {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().newInstance(
					UnboundedVal.type, null);
		}

		public static UnboundedVal newInstance(XmlOptions options) {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().newInstance(
					UnboundedVal.type, options);
		}

		/**
		 * Parses the string as this type and raises XmlException on malformed or mismatched XML.
		 */
		public static UnboundedVal parse(java.lang.String xmlAsString)
				throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(java.lang.String xmlAsString,
				XmlOptions options) throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					UnboundedVal.type, options);
		}

		/**
		 * Reads a file. IOException covers I/O problems, and XmlException covers content problems.
		 */
		public static UnboundedVal parse(java.io.File file) throws XmlException,
				IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(file,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(file,
					UnboundedVal.type, options);
		}

		public static UnboundedVal parse(java.net.URL u) throws XmlException,
				IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(u,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(java.net.URL u, XmlOptions options)
				throws XmlException, IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(u,
					UnboundedVal.type, options);
		}

		public static UnboundedVal parse(java.io.InputStream is)
				throws XmlException, IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(is,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(java.io.InputStream is,
				XmlOptions options) throws XmlException, IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(is,
					UnboundedVal.type, options);
		}

		public static UnboundedVal parse(java.io.Reader r) throws XmlException,
				IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(java.io.Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedVal.type, options);
		}

		public static UnboundedVal parse(javax.xml.stream.XMLStreamReader r)
				throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(javax.xml.stream.XMLStreamReader r,
				XmlOptions options) throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedVal.type, options);
		}

		public static UnboundedVal parse(org.w3c.dom.Node node)
				throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(node,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(org.w3c.dom.Node node, XmlOptions options)
				throws XmlException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(node,
					UnboundedVal.type, options);
		}

		/**
		 * Overloads for the deprecated XMLBeans XMLInputStream and its own XMLStreamException.
		 */
		public static UnboundedVal parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(xis,
					UnboundedVal.type, null);
		}

		public static UnboundedVal parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (UnboundedVal) XmlBeans.getContextTypeLoader().parse(xis,
					UnboundedVal.type, options);
		}

		/**
		 * Wraps the stream to validate against UnboundedVal.type while it is read.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					UnboundedVal.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					UnboundedVal.type, options);
		}

		/**
		 * Blocks instantiation of this holder of static methods.
		 */
		private Factory() {
		}
	}
}
