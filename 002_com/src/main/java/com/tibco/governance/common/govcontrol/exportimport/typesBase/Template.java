package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XMLBeans binding for one schema type. Instances come only from Factory, which creates or parses
 * documents as this type, so a mismatched root makes parsing fail instead of returning the wrong
 * kind of object.
 */
public interface Template extends XmlObject {

	/**
	 * Resolved once, when the interface is initialized. The class loader of this interface is used
	 * to find the type system, so the compiled schema resources must be on that same loader. If
	 * the class cannot be loaded, classForName throws NoClassDefFoundError and the interface fails
	 * to initialize. The cache check is not synchronized, so two threads may both load the class,
	 * and both get the same Class.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					(TemplateClassRef.templateClass == null
							? (TemplateClassRef.templateClass = TemplateClassRef
									.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.Template"))
							: TemplateClassRef.templateClass).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E")
			.resolveHandle("templateac7ctype");

	/**
	 * Gets the "QName" element
	 */
	javax.xml.namespace.QName getQName();

	/**
	 * Gets (as xml) the "QName" element
	 */
	org.apache.xmlbeans.XmlQName xgetQName();

	/**
	 * Sets the "QName" element
	 */
	void setQName(javax.xml.namespace.QName qName);

	/**
	 * Sets (as xml) the "QName" element
	 */
	void xsetQName(org.apache.xmlbeans.XmlQName qName);

	/**
	 * Gets the "Version" element
	 */
	java.lang.String getVersion();

	/**
	 * Gets (as xml) the "Version" element
	 */
	org.apache.xmlbeans.XmlString xgetVersion();

	/**
	 * Sets the "Version" element
	 */
	void setVersion(java.lang.String version);

	/**
	 * Sets (as xml) the "Version" element
	 */
	void xsetVersion(org.apache.xmlbeans.XmlString version);

	/**
	 * Gets the "Category" element
	 */
	java.lang.String getCategory();

	/**
	 * Gets (as xml) the "Category" element
	 */
	org.apache.xmlbeans.XmlString xgetCategory();

	/**
	 * Sets the "Category" element
	 */
	void setCategory(java.lang.String category);

	/**
	 * Sets (as xml) the "Category" element
	 */
	void xsetCategory(org.apache.xmlbeans.XmlString category);

	/**
	 * Gets the "Subcategory" element
	 */
	java.lang.String getSubcategory();

	/**
	 * Gets (as xml) the "Subcategory" element
	 */
	org.apache.xmlbeans.XmlString xgetSubcategory();

	/**
	 * True if has "Subcategory" element
	 */
	boolean isSetSubcategory();

	/**
	 * Sets the "Subcategory" element
	 */
	void setSubcategory(java.lang.String subcategory);

	/**
	 * Sets (as xml) the "Subcategory" element
	 */
	void xsetSubcategory(org.apache.xmlbeans.XmlString subcategory);

	/**
	 * Unsets the "Subcategory" element
	 */
	void unsetSubcategory();

	/**
	 * Gets the "ParameterGroups" element
	 */
	com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups getParameterGroups();

	/**
	 * Sets the "ParameterGroups" element
	 */
	void setParameterGroups(
			com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parameterGroups);

	/**
	 * Appends and returns a new empty "ParameterGroups" element
	 */
	com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups addNewParameterGroups();

	/**
	 * Gets the "iconFileName" element
	 */
	java.lang.String getIconFileName();

	/**
	 * Gets (as xml) the "iconFileName" element
	 */
	org.apache.xmlbeans.XmlString xgetIconFileName();

	/**
	 * True if has "iconFileName" element
	 */
	boolean isSetIconFileName();

	/**
	 * Sets the "iconFileName" element
	 */
	void setIconFileName(java.lang.String iconFileName);

	/**
	 * Sets (as xml) the "iconFileName" element
	 */
	void xsetIconFileName(org.apache.xmlbeans.XmlString iconFileName);

	/**
	 * Unsets the "iconFileName" element
	 */
	void unsetIconFileName();

	/**
	 * Gets the "UiResourcePath" element
	 */
	java.lang.String getUiResourcePath();

	/**
	 * Gets (as xml) the "UiResourcePath" element
	 */
	org.apache.xmlbeans.XmlString xgetUiResourcePath();

	/**
	 * True if has "UiResourcePath" element
	 */
	boolean isSetUiResourcePath();

	/**
	 * Sets the "UiResourcePath" element
	 */
	void setUiResourcePath(java.lang.String uiResourcePath);

	/**
	 * Sets (as xml) the "UiResourcePath" element
	 */
	void xsetUiResourcePath(org.apache.xmlbeans.XmlString uiResourcePath);

	/**
	 * Unsets the "UiResourcePath" element
	 */
	void unsetUiResourcePath();

	/**
	 * Gets the "UiHandlerType" element
	 */
	java.lang.String getUiHandlerType();

	/**
	 * Gets (as xml) the "UiHandlerType" element
	 */
	org.apache.xmlbeans.XmlString xgetUiHandlerType();

	/**
	 * True if has "UiHandlerType" element
	 */
	boolean isSetUiHandlerType();

	/**
	 * Sets the "UiHandlerType" element
	 */
	void setUiHandlerType(java.lang.String uiHandlerType);

	/**
	 * Sets (as xml) the "UiHandlerType" element
	 */
	void xsetUiHandlerType(org.apache.xmlbeans.XmlString uiHandlerType);

	/**
	 * Unsets the "UiHandlerType" element
	 */
	void unsetUiHandlerType();

	/**
	 * Gets the "ValidationExtension" element
	 */
	java.lang.String getValidationExtension();

	/**
	 * Gets (as xml) the "ValidationExtension" element
	 */
	org.apache.xmlbeans.XmlString xgetValidationExtension();

	/**
	 * True if has "ValidationExtension" element
	 */
	boolean isSetValidationExtension();

	/**
	 * Sets the "ValidationExtension" element
	 */
	void setValidationExtension(java.lang.String validationExtension);

	/**
	 * Sets (as xml) the "ValidationExtension" element
	 */
	void xsetValidationExtension(org.apache.xmlbeans.XmlString validationExtension);

	/**
	 * Unsets the "ValidationExtension" element
	 */
	void unsetValidationExtension();

	/**
	 * Gets the "Hidden" element
	 */
	boolean getHidden();

	/**
	 * Gets (as xml) the "Hidden" element
	 */
	org.apache.xmlbeans.XmlBoolean xgetHidden();

	/**
	 * True if has "Hidden" element
	 */
	boolean isSetHidden();

	/**
	 * Sets the "Hidden" element
	 */
	void setHidden(boolean hidden);

	/**
	 * Sets (as xml) the "Hidden" element
	 */
	void xsetHidden(org.apache.xmlbeans.XmlBoolean hidden);

	/**
	 * Unsets the "Hidden" element
	 */
	void unsetHidden();

	/**
	 * Gets the "Abstract" element
	 */
	boolean getAbstract();

	/**
	 * Gets (as xml) the "Abstract" element
	 */
	org.apache.xmlbeans.XmlBoolean xgetAbstract();

	/**
	 * True if has "Abstract" element
	 */
	boolean isSetAbstract();

	/**
	 * Sets the "Abstract" element
	 */
	void setAbstract(boolean isAbstract);

	/**
	 * Sets (as xml) the "Abstract" element
	 */
	void xsetAbstract(org.apache.xmlbeans.XmlBoolean isAbstract);

	/**
	 * Unsets the "Abstract" element
	 */
	void unsetAbstract();

	/**
	 * Gets the "BaseTemplateQName" element
	 */
	javax.xml.namespace.QName getBaseTemplateQName();

	/**
	 * Gets (as xml) the "BaseTemplateQName" element
	 */
	org.apache.xmlbeans.XmlQName xgetBaseTemplateQName();

	/**
	 * True if has "BaseTemplateQName" element
	 */
	boolean isSetBaseTemplateQName();

	/**
	 * Sets the "BaseTemplateQName" element
	 */
	void setBaseTemplateQName(javax.xml.namespace.QName baseTemplateQName);

	/**
	 * Sets (as xml) the "BaseTemplateQName" element
	 */
	void xsetBaseTemplateQName(org.apache.xmlbeans.XmlQName baseTemplateQName);

	/**
	 * Unsets the "BaseTemplateQName" element
	 */
	void unsetBaseTemplateQName();

	/**
	 * Gets the "BaseTemplateVersion" element
	 */
	java.lang.String getBaseTemplateVersion();

	/**
	 * Gets (as xml) the "BaseTemplateVersion" element
	 */
	org.apache.xmlbeans.XmlString xgetBaseTemplateVersion();

	/**
	 * True if has "BaseTemplateVersion" element
	 */
	boolean isSetBaseTemplateVersion();

	/**
	 * Sets the "BaseTemplateVersion" element
	 */
	void setBaseTemplateVersion(java.lang.String baseTemplateVersion);

	/**
	 * Sets (as xml) the "BaseTemplateVersion" element
	 */
	void xsetBaseTemplateVersion(org.apache.xmlbeans.XmlString baseTemplateVersion);

	/**
	 * Unsets the "BaseTemplateVersion" element
	 */
	void unsetBaseTemplateVersion();

	/**
	 * Static entry points that bind every new or parsed document to Template.type through the
	 * context type loader. The cast on each result relies on that type binding.
	 */
	final class Factory {

		/**
		 * Creates an empty instance with no options. Required elements such as QName and Version
		 * stay absent until they are set.
		 */
		public static Template newInstance() {
			return (Template) XmlBeans.getContextTypeLoader().newInstance(
					Template.type, null);
		}

		/**
		 * Like newInstance(), but passes the options on. A null options value behaves the same as
		 * the no-argument form.
		 */
		public static Template newInstance(XmlOptions options) {
			return (Template) XmlBeans.getContextTypeLoader().newInstance(
					Template.type, options);
		}

		/**
		 * Parses the whole string as a Template document. Malformed XML or a mismatched type
		 * raises XmlException.
		 */
		public static Template parse(java.lang.String xmlAsString)
				throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					Template.type, null);
		}

		/**
		 * Same as parse(String), with options passed to the loader.
		 */
		public static Template parse(java.lang.String xmlAsString,
				XmlOptions options) throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					Template.type, options);
		}

		/**
		 * Reads the file as a Template document. IOException covers read failures, and
		 * XmlException covers content that does not parse or match.
		 */
		public static Template parse(java.io.File file) throws XmlException,
				IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(file,
					Template.type, null);
		}

		/** Parse a <code>File</code> with specified options */
		public static Template parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(file,
					Template.type, options);
		}

		/** Parse a <code>URL</code> */
		public static Template parse(java.net.URL u) throws XmlException,
				IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(u,
					Template.type, null);
		}

		/** Parse a <code>URL</code> with specified options */
		public static Template parse(java.net.URL u, XmlOptions options)
				throws XmlException, IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(u,
					Template.type, options);
		}

		/** Parse an <code>InputStream</code> */
		public static Template parse(java.io.InputStream is) throws XmlException,
				IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(is,
					Template.type, null);
		}

		/** Parse an <code>InputStream</code> with specified options */
		public static Template parse(java.io.InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(is,
					Template.type, options);
		}

		/** Parse a <code>Reader</code> */
		public static Template parse(java.io.Reader r) throws XmlException,
				IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(r,
					Template.type, null);
		}

		/** Parse a <code>Reader</code> with specified options */
		public static Template parse(java.io.Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (Template) XmlBeans.getContextTypeLoader().parse(r,
					Template.type, options);
		}

		/** Parse an XML document from an <code>XMLStreamReader</code> */
		public static Template parse(javax.xml.stream.XMLStreamReader r)
				throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(r,
					Template.type, null);
		}

		/** Parse an XML document from an <code>XMLStreamReader</code> */
		public static Template parse(javax.xml.stream.XMLStreamReader r,
				XmlOptions options) throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(r,
					Template.type, options);
		}

		/** Parse a DOM node */
		public static Template parse(org.w3c.dom.Node node) throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(node,
					Template.type, null);
		}

		/** Parse a DOM node */
		public static Template parse(org.w3c.dom.Node node, XmlOptions options)
				throws XmlException {
			return (Template) XmlBeans.getContextTypeLoader().parse(node,
					Template.type, options);
		}

		/**
		 * Overloads that take the deprecated XMLBeans XMLInputStream. They also declare that
		 * library's own XMLStreamException, which is not the javax.xml.stream one.
		 */
		public static Template parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (Template) XmlBeans.getContextTypeLoader().parse(xis,
					Template.type, null);
		}

		public static Template parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (Template) XmlBeans.getContextTypeLoader().parse(xis,
					Template.type, options);
		}

		/**
		 * Wraps the stream so that events are checked against Template.type while they are read.
		 * Nothing is parsed into a Template here.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					Template.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					Template.type, options);
		}

		/**
		 * Private so that Factory serves only as a holder for static methods.
		 */
		private Factory() {
		}
	}
}
