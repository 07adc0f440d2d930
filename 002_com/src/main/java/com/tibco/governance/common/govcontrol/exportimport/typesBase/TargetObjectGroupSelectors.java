/*
 * Declares the XmlBeans binding for a container holding a repeated sequence of
 * TargetObjectGroupSelector elements, with indexed accessors and a Factory for creating and
 * parsing instances. Its schema type is resolved once, at interface initialization, through a
 * class loader cached by its own helper class, against the same type system name as
 * TargetObjectGroupSelector. Every Factory method hands that type to the context type loader, so
 * the results are bound to this container type.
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

public interface TargetObjectGroupSelectors extends XmlObject {
	/**
	 * On first access the helper's cached class is null, so loadClass looks this interface up by
	 * name and stores it for later reads; the handle then selects the container type from the type
	 * system. A missing class surfaces as NoClassDefFoundError during interface initialization.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			(TargetObjectGroupSelectorsClassHelper.targetObjectGroupSelectorsClass == null ? (TargetObjectGroupSelectorsClassHelper.targetObjectGroupSelectorsClass = TargetObjectGroupSelectorsClassHelper.loadClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelectors")) : TargetObjectGroupSelectorsClassHelper.targetObjectGroupSelectorsClass).getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("targetobjectgroupselectors8c87type");

	/**
	 * Returns all selectors in document order as an array; use the indexed overload together with
	 * sizeOfTargetObjectGroupSelectorArray to walk them one at a time.
	 */
	TargetObjectGroupSelector[] getTargetObjectGroupSelectorArray();

	TargetObjectGroupSelector getTargetObjectGroupSelectorArray(int i);

	int sizeOfTargetObjectGroupSelectorArray();

	/**
	 * Replaces the whole sequence with the given array's entries; the indexed overload replaces
	 * only the element at position i.
	 */
	void setTargetObjectGroupSelectorArray(TargetObjectGroupSelector[] TargetObjectGroupSelectorArray);

	void setTargetObjectGroupSelectorArray(int i, TargetObjectGroupSelector targetObjectGroupSelector);

	/**
	 * Creates an empty selector at position i, moving the element previously at i and those after
	 * it one place later, and returns it for filling in; addNew appends an empty one at the end
	 * instead. For example, with three selectors, insertNew(1) leaves the old second selector at
	 * index 2 and the size at 4.
	 */
	TargetObjectGroupSelector insertNewTargetObjectGroupSelector(int i);

	TargetObjectGroupSelector addNewTargetObjectGroupSelector();

	/**
	 * Later elements move down one index after a removal, so when deleting several in a loop, go
	 * from the highest index down.
	 */
	void removeTargetObjectGroupSelector(int i);

	/**
	 * Mirrors TargetObjectGroupSelector.Factory: each overload casts the loader's result to this
	 * interface, and single-argument forms pass null options for library defaults.
	 */
	public static final class Factory {
		public static TargetObjectGroupSelectors newInstance() {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().newInstance(TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors newInstance(XmlOptions xmlOptions) {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().newInstance(
					TargetObjectGroupSelectors.type, xmlOptions);
		}

		/**
		 * Parse failures are reported as XmlException; the File, URL, InputStream and Reader forms
		 * may also throw IOException while reading.
		 */
		public static TargetObjectGroupSelectors parse(String xmlAsString) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlAsString, TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors parse(String xmlAsString, XmlOptions xmlOptions) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlAsString, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(File file) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(file, TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(file, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(URL url) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(url, TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(url, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(InputStream inputStream) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(inputStream, TargetObjectGroupSelectors.type,
					null);
		}

		public static TargetObjectGroupSelectors parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException,
				IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(inputStream, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(Reader reader) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(reader, TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(reader, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(XMLStreamReader xmlStreamReader) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TargetObjectGroupSelectors.type,
					null);
		}

		public static TargetObjectGroupSelectors parse(XMLStreamReader xmlStreamReader, XmlOptions xmlOptions) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(Node node) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(node, TargetObjectGroupSelectors.type, null);
		}

		public static TargetObjectGroupSelectors parse(Node node, XmlOptions xmlOptions) throws XmlException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(node, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		public static TargetObjectGroupSelectors parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlInputStream, TargetObjectGroupSelectors.type,
					null);
		}

		public static TargetObjectGroupSelectors parse(XMLInputStream xmlInputStream, XmlOptions xmlOptions) throws XmlException,
				XMLStreamException {
			return (TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlInputStream, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		/**
		 * Returns a stream wrapper that validates events against this container type as they are
		 * read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TargetObjectGroupSelectors.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions xmlOptions)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TargetObjectGroupSelectors.type,
					xmlOptions);
		}

		/**
		 * Private constructor keeps the class a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
