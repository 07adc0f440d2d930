/*
 * Defines a typed XmlBeans view of an element holding a repeated list of refPropertyName string
 * values. The static type handle comes from the named type system reachable from this interface's
 * class loader. That lookup runs once, at interface initialization, with
 * RefPropertyNamesTypesHelper caching the loaded class. Each list accessor exists in two forms.
 * The plain form works with Java String values. The x-prefixed form works with XmlString objects,
 * which are the live XML nodes. The nested Factory creates or parses instances bound to this type
 * through the context type loader.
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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface RefPropertyNamesTypes extends XmlObject {
	/**
	 * The interface class is loaded through RefPropertyNamesTypesHelper only when the cached field
	 * is null, and is stored for reuse. A failed load becomes a NoClassDefFoundError that keeps
	 * the ClassNotFoundException as its cause. The class loader found this way is searched for the
	 * named type system, and resolveHandle selects this type from it.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			(RefPropertyNamesTypesHelper.refPropertyNamesTypesClass == null
					? (RefPropertyNamesTypesHelper.refPropertyNamesTypesClass = RefPropertyNamesTypesHelper
							.loadClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes"))
					: RefPropertyNamesTypesHelper.refPropertyNamesTypesClass).getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("refpropertynamestypesad89type");

	/**
	 * Returns the text of every refPropertyName element as plain strings. The int overload returns
	 * one value by position.
	 */
	String[] getRefPropertyNameArray();

	String getRefPropertyNameArray(int index);

	/**
	 * Returns the elements as XmlString objects rather than copies of their text, so the caller
	 * works with XML-typed values.
	 */
	XmlString[] xgetRefPropertyNameArray();

	XmlString xgetRefPropertyNameArray(int index);

	/**
	 * Gives the element count without building either array.
	 */
	int sizeOfRefPropertyNameArray();

	/**
	 * Replaces the whole list from plain strings. The int overload replaces only the value at that
	 * position.
	 */
	void setRefPropertyNameArray(String[] refPropertyNameArray);

	void setRefPropertyNameArray(int index, String refPropertyName);

	/**
	 * Same replacement as the plain setters, but the values are taken from XmlString objects
	 * instead of Java strings.
	 */
	void xsetRefPropertyNameArray(XmlString[] refPropertyNameArray);

	void xsetRefPropertyNameArray(int index, XmlString refPropertyName);

	/**
	 * Inserts a new element carrying the given string at the position. addRefPropertyName appends
	 * one at the end.
	 */
	void insertRefPropertyName(int index, String refPropertyName);

	void addRefPropertyName(String refPropertyName);

	/**
	 * Unlike insertRefPropertyName, this creates an empty element and returns its XmlString for
	 * the caller to fill. addNewRefPropertyName appends one the same way.
	 */
	XmlString insertNewRefPropertyName(int index);

	XmlString addNewRefPropertyName();

	/**
	 * Deletes the element at the given position from the list.
	 */
	void removeRefPropertyName(int index);

	/**
	 * Each newInstance and parse method casts the loader's result to RefPropertyNamesTypes.
	 * Overloads without options pass null, so XmlBeans defaults apply.
	 */
	public static final class Factory {
		public static RefPropertyNamesTypes newInstance() {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader()
					.newInstance(RefPropertyNamesTypes.type, (XmlOptions) null);
		}

		public static RefPropertyNamesTypes newInstance(XmlOptions options) {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().newInstance(RefPropertyNamesTypes.type,
					options);
		}

		/**
		 * String input is parsed as XML text, and malformed content raises XmlException.
		 */
		public static RefPropertyNamesTypes parse(String xmlAsString) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					RefPropertyNamesTypes.type, (XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(xmlAsString, RefPropertyNamesTypes.type,
					options);
		}

		/**
		 * The file, URL, stream and reader overloads also declare IOException, for failures while
		 * reading the source.
		 */
		public static RefPropertyNamesTypes parse(File file) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(file, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(File file, XmlOptions options) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(file, RefPropertyNamesTypes.type,
					options);
		}

		public static RefPropertyNamesTypes parse(URL u) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(u, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(u, RefPropertyNamesTypes.type,
					options);
		}

		public static RefPropertyNamesTypes parse(InputStream is) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(is, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(is, RefPropertyNamesTypes.type,
					options);
		}

		public static RefPropertyNamesTypes parse(Reader r) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(r, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(r, RefPropertyNamesTypes.type,
					options);
		}

		/**
		 * The XMLStreamReader and Node overloads declare only XmlException, since their input is
		 * already open or built.
		 */
		public static RefPropertyNamesTypes parse(XMLStreamReader sr) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(sr, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(sr, RefPropertyNamesTypes.type,
					options);
		}

		public static RefPropertyNamesTypes parse(Node node) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(node, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(Node node, XmlOptions options) throws XmlException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(node, RefPropertyNamesTypes.type,
					options);
		}

		/**
		 * These overloads may additionally raise XMLStreamException from the event stream.
		 */
		public static RefPropertyNamesTypes parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(xis, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static RefPropertyNamesTypes parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (RefPropertyNamesTypes) XmlBeans.getContextTypeLoader().parse(xis, RefPropertyNamesTypes.type,
					options);
		}

		/**
		 * Returns a wrapper stream whose events are checked against this type as they are read,
		 * without building an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RefPropertyNamesTypes.type,
					(XmlOptions) null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RefPropertyNamesTypes.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
