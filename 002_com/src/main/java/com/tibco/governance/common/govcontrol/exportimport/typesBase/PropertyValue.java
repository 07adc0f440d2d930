/*
 * Defines a typed XmlBeans view of an element with three optional children: SingleVal,
 * UnboundedVal and ComplexVal. The static type handle is looked up once, at interface
 * initialization, in the named type system reachable from this interface's class loader.
 * PropertyValueHelper caches the loaded class used for that lookup. Each child has the same five
 * accessors: get, isSet, set, addNew and unset. They edit the underlying XML in place. The nested
 * Factory builds or parses instances bound to this type through the context type loader.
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

public interface PropertyValue extends XmlObject {
	/**
	 * The interface is loaded and cached through PropertyValueHelper only on first use. A failed
	 * load is rethrown as NoClassDefFoundError wrapping the original exception. Its class loader
	 * is what typeSystemForClassLoader searches for the named type system, and resolveHandle then
	 * selects this type from it.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((PropertyValueHelper.propertyValueClass == null
			? (PropertyValueHelper.propertyValueClass = PropertyValueHelper
					.loadClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue"))
			: PropertyValueHelper.propertyValueClass).getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("propertyvaluedf2ctype");

	/**
	 * Reads the SingleVal child; call isSetSingleVal first to tell whether the element is present
	 * at all.
	 */
	SingleVal getSingleVal();

	boolean isSetSingleVal();

	/**
	 * Replaces the SingleVal child's content with the given value, while addNewSingleVal creates a
	 * fresh empty one to fill in.
	 */
	void setSingleVal(SingleVal singleVal);

	SingleVal addNewSingleVal();

	/**
	 * Removes the SingleVal element from the XML, so isSetSingleVal reports false afterwards.
	 */
	void unsetSingleVal();

	/**
	 * UnboundedVal uses the same get, isSet, set, addNew and unset pattern as SingleVal above,
	 * acting on its own child element.
	 */
	UnboundedVal getUnboundedVal();

	boolean isSetUnboundedVal();

	void setUnboundedVal(UnboundedVal unboundedVal);

	UnboundedVal addNewUnboundedVal();

	void unsetUnboundedVal();

	/**
	 * ComplexVal repeats that accessor pattern for the third optional child.
	 */
	ComplexVal getComplexVal();

	boolean isSetComplexVal();

	void setComplexVal(ComplexVal complexVal);

	ComplexVal addNewComplexVal();

	void unsetComplexVal();

	/**
	 * Each newInstance and parse method casts the loader's result to PropertyValue. Overloads
	 * without an options argument pass null, so XmlBeans defaults apply.
	 */
	public static final class Factory {
		public static PropertyValue newInstance() {
			return (PropertyValue) XmlBeans.getContextTypeLoader().newInstance(PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue newInstance(XmlOptions options) {
			return (PropertyValue) XmlBeans.getContextTypeLoader().newInstance(PropertyValue.type, options);
		}

		/**
		 * String input is parsed as XML text. Malformed content raises XmlException.
		 */
		public static PropertyValue parse(String xmlAsString) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(xmlAsString, PropertyValue.type,
					(XmlOptions) null);
		}

		public static PropertyValue parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(xmlAsString, PropertyValue.type, options);
		}

		/**
		 * The file, URL, stream and reader overloads declare IOException as well, for failures
		 * while reading the source.
		 */
		public static PropertyValue parse(File file) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(file, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(File file, XmlOptions options) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(file, PropertyValue.type, options);
		}

		public static PropertyValue parse(URL u) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(u, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(u, PropertyValue.type, options);
		}

		public static PropertyValue parse(InputStream is) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(is, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(is, PropertyValue.type, options);
		}

		public static PropertyValue parse(Reader r) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(r, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(r, PropertyValue.type, options);
		}

		/**
		 * The XMLStreamReader and Node overloads declare only XmlException, because the caller
		 * supplies input that is already open.
		 */
		public static PropertyValue parse(XMLStreamReader sr) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(sr, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(sr, PropertyValue.type, options);
		}

		public static PropertyValue parse(Node node) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(node, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(Node node, XmlOptions options) throws XmlException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(node, PropertyValue.type, options);
		}

		/**
		 * The XMLInputStream overloads may also raise XMLStreamException from the event stream
		 * itself.
		 */
		public static PropertyValue parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(xis, PropertyValue.type, (XmlOptions) null);
		}

		public static PropertyValue parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (PropertyValue) XmlBeans.getContextTypeLoader().parse(xis, PropertyValue.type, options);
		}

		/**
		 * Wraps the stream so its events are validated against this type while being read, instead
		 * of producing an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PropertyValue.type,
					(XmlOptions) null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PropertyValue.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods.
		 */
		private Factory() {
		}
	}
}
