/*
 * Defines a typed XmlBeans view of an element that holds a repeated list of PropertyVal children.
 * The static type handle is resolved once, when the interface is initialized, by asking XmlBeans
 * for the named type system visible to this interface's class loader. PropertyValsHelper caches
 * the loaded interface class for that lookup. The array accessors read and edit the child elements
 * in place. The nested Factory creates or parses instances by passing the same handle to the
 * context type loader, so everything it returns is bound to this schema type.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface PropertyVals extends XmlObject {
	/**
	 * The ternary loads the interface through PropertyValsHelper only while the cached field is
	 * still null, then stores it. A missing class surfaces as NoClassDefFoundError with the
	 * ClassNotFoundException as its cause. The class loader matters because
	 * typeSystemForClassLoader searches that loader for the named type system, and resolveHandle
	 * then picks this type out of it.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((PropertyValsHelper.propertyValsClass == null
			? (PropertyValsHelper.propertyValsClass = PropertyValsHelper
					.loadClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals"))
			: PropertyValsHelper.propertyValsClass).getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("propertyvals22a9type");

	/**
	 * Returns all children as one array; the int overload and sizeOfPropertyValArray give access
	 * to one element or the count without building the array.
	 */
	PropertyVal[] getPropertyValArray();

	PropertyVal getPropertyValArray(int index);

	int sizeOfPropertyValArray();

	/**
	 * Replaces the whole child list with the given array; the int overload replaces only the child
	 * at that position.
	 */
	void setPropertyValArray(PropertyVal[] propertyValArray);

	void setPropertyValArray(int index, PropertyVal propertyVal);

	/**
	 * Creates an empty child at the given position and returns it for the caller to fill.
	 * addNewPropertyVal does the same at the end, and removePropertyVal deletes by position.
	 */
	PropertyVal insertNewPropertyVal(int index);

	PropertyVal addNewPropertyVal();

	void removePropertyVal(int index);

	/**
	 * Each create and parse method casts the loader's result to PropertyVals. The single-argument
	 * overloads pass null options, which leaves the XmlBeans defaults in force.
	 */
	public static final class Factory {
		public static PropertyVals newInstance() {
			return (PropertyVals) XmlBeans.getContextTypeLoader().newInstance(PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals newInstance(XmlOptions options) {
			return (PropertyVals) XmlBeans.getContextTypeLoader().newInstance(PropertyVals.type, options);
		}

		/**
		 * The parse overloads differ only in their input source. Malformed XML raises
		 * XmlException, and the file, URL, stream and reader forms may also raise IOException.
		 */
		public static PropertyVals parse(String xmlAsString) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(xmlAsString, PropertyVals.type,
					(XmlOptions) null);
		}

		public static PropertyVals parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(xmlAsString, PropertyVals.type, options);
		}

		public static PropertyVals parse(File file) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(file, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(File file, XmlOptions options) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(file, PropertyVals.type, options);
		}

		public static PropertyVals parse(URL u) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(u, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(u, PropertyVals.type, options);
		}

		public static PropertyVals parse(InputStream is) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(is, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(is, PropertyVals.type, options);
		}

		public static PropertyVals parse(Reader r) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(r, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(r, PropertyVals.type, options);
		}

		public static PropertyVals parse(XMLStreamReader sr) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(sr, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(sr, PropertyVals.type, options);
		}

		public static PropertyVals parse(Node node) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(node, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(Node node, XmlOptions options) throws XmlException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(node, PropertyVals.type, options);
		}

		/**
		 * The XMLInputStream forms may additionally raise XMLStreamException from the underlying
		 * event stream.
		 */
		public static PropertyVals parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(xis, PropertyVals.type, (XmlOptions) null);
		}

		public static PropertyVals parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (PropertyVals) XmlBeans.getContextTypeLoader().parse(xis, PropertyVals.type, options);
		}

		/**
		 * Returns a wrapper stream whose events are checked against this type as they are read,
		 * instead of building an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PropertyVals.type,
					(XmlOptions) null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PropertyVals.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
