/*
 * Gives typed XML access to a parameter setting that holds any number of string "Value" elements
 * and an optional QName "ResourceType" attribute, building on BaseParamSetting. The static type
 * field is resolved once, when the interface is initialized, from a compiled schema type system
 * found through the class loader of this interface; UnboundedParamSettingClassRef keeps that
 * Class. Every Factory method hands that same type to the context type loader. Objects that are
 * created or parsed therefore come back typed as this interface, with the Value list and the
 * ResourceType attribute read and written through the accessors declared here.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface UnboundedParamSetting extends
		com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting {

	/**
	 * The ternary loads this interface's Class only on first use and stores it in
	 * UnboundedParamSettingClassRef, so later lookups reuse it. If loading fails, classForName
	 * throws NoClassDefFoundError with the ClassNotFoundException as its cause. The type system is
	 * located by name through that Class's loader, and resolveHandle then picks this type out of
	 * it by its handle.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					(UnboundedParamSettingClassRef.unboundedParamSettingClass == null
							? (UnboundedParamSettingClassRef.unboundedParamSettingClass = UnboundedParamSettingClassRef
									.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting"))
							: UnboundedParamSettingClassRef.unboundedParamSettingClass).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("unboundedparamsettinga857type");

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
	 * Holds only static methods, and the private constructor keeps it from being instantiated.
	 * Each method passes UnboundedParamSetting.type to XmlBeans.getContextTypeLoader(), which uses
	 * the current thread's context class loader. The downcast depends on that loader producing an
	 * object of this schema type. The overloads without options pass null, so the library's
	 * default options apply.
	 */
	final class Factory {

		/**
		 * Creates an empty instance of this type that is not tied to any parsed input.
		 */
		public static UnboundedParamSetting newInstance() {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader()
					.newInstance(UnboundedParamSetting.type, null);
		}

		/**
		 * Same as the no-argument form, but the caller's options are passed on to the loader.
		 */
		public static UnboundedParamSetting newInstance(XmlOptions options) {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader()
					.newInstance(UnboundedParamSetting.type, options);
		}

		/**
		 * Parses XML text held in the string; input that cannot be parsed as this type raises
		 * XmlException.
		 */
		public static UnboundedParamSetting parse(java.lang.String xmlAsString)
				throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(java.lang.String xmlAsString,
				XmlOptions options) throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, UnboundedParamSetting.type, options);
		}

		/**
		 * Reads and parses the file; a failure to read the file raises IOException, and bad XML
		 * raises XmlException.
		 */
		public static UnboundedParamSetting parse(java.io.File file)
				throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					file, UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(java.io.File file,
				XmlOptions options) throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					file, UnboundedParamSetting.type, options);
		}

		/**
		 * Fetches the content at the URL and parses it, so the same two kinds of failure apply as
		 * for a file.
		 */
		public static UnboundedParamSetting parse(java.net.URL u)
				throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(u,
					UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(java.net.URL u, XmlOptions options)
				throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(u,
					UnboundedParamSetting.type, options);
		}

		/**
		 * Parses from the byte stream, which the parser reads from its current position.
		 */
		public static UnboundedParamSetting parse(java.io.InputStream is)
				throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					is, UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(java.io.InputStream is,
				XmlOptions options) throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					is, UnboundedParamSetting.type, options);
		}

		/**
		 * Parses from a character stream, so the characters are already decoded before the parser
		 * sees them.
		 */
		public static UnboundedParamSetting parse(java.io.Reader r)
				throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(java.io.Reader r,
				XmlOptions options) throws XmlException, IOException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedParamSetting.type, options);
		}

		/**
		 * Builds the object from StAX events, taken from the reader's current position.
		 */
		public static UnboundedParamSetting parse(javax.xml.stream.XMLStreamReader r)
				throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(
				javax.xml.stream.XMLStreamReader r, XmlOptions options)
				throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(r,
					UnboundedParamSetting.type, options);
		}

		/**
		 * Builds the object from an existing DOM node instead of from text.
		 */
		public static UnboundedParamSetting parse(org.w3c.dom.Node node)
				throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					node, UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(org.w3c.dom.Node node,
				XmlOptions options) throws XmlException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					node, UnboundedParamSetting.type, options);
		}

		/**
		 * Parses from the library's own XMLInputStream event API; a stream failure raises
		 * XMLStreamException.
		 */
		public static UnboundedParamSetting parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					xis, UnboundedParamSetting.type, null);
		}

		public static UnboundedParamSetting parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (UnboundedParamSetting) XmlBeans.getContextTypeLoader().parse(
					xis, UnboundedParamSetting.type, options);
		}

		/**
		 * Does not build an object. It returns a stream that wraps xis and checks the events
		 * against this type while they are read.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					UnboundedParamSetting.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					UnboundedParamSetting.type, options);
		}

		/**
		 * Blocks instantiation, so the methods above are reached only statically.
		 */
		private Factory() {
		}
	}
}
