/*
 * Declares the XmlBeans binding for a selector element that holds a leaf object type, an optional
 * prime object type and optional property filters, plus a Factory that creates and parses
 * instances. The schema type is resolved once, when the interface is initialized, through a class
 * loader obtained from the helper class. Every Factory method passes that type to the context type
 * loader, so the results are bound to this selector type.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface TargetObjectGroupSelector extends XmlObject {
	/**
	 * Resolved in the interface's static initializer. On first use the helper's cached class is
	 * null, so loadClass finds this interface by name and stores it; later reads reuse it. That
	 * class's loader then locates the compiled type system, and the handle picks this selector
	 * type from it. If the class cannot be found, loadClass throws NoClassDefFoundError and the
	 * interface fails to initialize. TargetObjectGroupSelectors resolves against the same type
	 * system name with a different handle.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			(TargetObjectGroupSelectorClassHelper.targetObjectGroupSelectorClass == null ? (TargetObjectGroupSelectorClassHelper.targetObjectGroupSelectorClass = TargetObjectGroupSelectorClassHelper.loadClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelector")) : TargetObjectGroupSelectorClassHelper.targetObjectGroupSelectorClass).getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("targetobjectgroupselectorfbbetype");

	/**
	 * Leaf type as a plain QName; the x-prefixed pair reads and writes it as an XmlQName value
	 * instead. No isSet or unset is declared for it, unlike the prime type and the filters.
	 */
	QName getLeafObjectType();

	XmlQName xgetLeafObjectType();

	void setLeafObjectType(QName qname);

	void xsetLeafObjectType(XmlQName object_type);

	/**
	 * The prime object type is optional: isSetPrimeObjectType tells whether it is present, and
	 * unsetPrimeObjectType removes it rather than storing an empty value.
	 */
	QName getPrimeObjectType();

	XmlQName xgetPrimeObjectType();

	boolean isSetPrimeObjectType();

	void setPrimeObjectType(QName qname);

	void xsetPrimeObjectType(XmlQName object_type);

	void unsetPrimeObjectType();

	/**
	 * Property filters are optional like the prime type; use isSetPropertyFilters to tell an
	 * absent element apart before reading.
	 */
	PropertyFilters getPropertyFilters();

	boolean isSetPropertyFilters();

	void setPropertyFilters(PropertyFilters property_filters);

	/**
	 * Creates an empty PropertyFilters child in place and returns it so the caller can fill it in.
	 */
	PropertyFilters addNewPropertyFilters();

	void unsetPropertyFilters();

	/**
	 * Holds only static entry points; each overload passes TargetObjectGroupSelector.type to the
	 * context type loader and casts the result. Single-argument forms pass null options, which
	 * leaves the library defaults in effect.
	 */
	public static final class Factory {
		public static TargetObjectGroupSelector newInstance() {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader()
					.newInstance(TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector newInstance(XmlOptions xmlOptions) {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().newInstance(
					TargetObjectGroupSelector.type, xmlOptions);
		}

		/**
		 * Failures are reported as XmlException; the File, URL, InputStream and Reader forms may
		 * also throw IOException while reading.
		 */
		public static TargetObjectGroupSelector parse(String xmlAsString) throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(String xmlAsString, XmlOptions xmlOptions) throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(File file) throws XmlException, IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(file,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(File file, XmlOptions xmlOptions) throws XmlException,
				IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(file,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(URL url) throws XmlException, IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(url,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(url,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(InputStream inputStream) throws XmlException, IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(inputStream,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException,
				IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(inputStream,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(Reader reader) throws XmlException, IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(reader,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(Reader reader, XmlOptions xmlOptions) throws XmlException,
				IOException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(reader,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(XMLStreamReader xmlStreamReader) throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlStreamReader,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(XMLStreamReader xmlStreamReader, XmlOptions xmlOptions)
				throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlStreamReader,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(Node node) throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(node,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(Node node, XmlOptions xmlOptions) throws XmlException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(node,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		public static TargetObjectGroupSelector parse(XMLInputStream xmlInputStream) throws XmlException,
				XMLStreamException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlInputStream,
					TargetObjectGroupSelector.type, null);
		}

		public static TargetObjectGroupSelector parse(XMLInputStream xmlInputStream, XmlOptions xmlOptions)
				throws XmlException, XMLStreamException {
			return (TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlInputStream,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		/**
		 * Wraps the stream so that events read through it are validated against this selector
		 * type.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					TargetObjectGroupSelector.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions xmlOptions)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					TargetObjectGroupSelector.type, xmlOptions);
		}

		/**
		 * Private so the Factory is used only through its static methods.
		 */
		private Factory() {
		}
	}
}
