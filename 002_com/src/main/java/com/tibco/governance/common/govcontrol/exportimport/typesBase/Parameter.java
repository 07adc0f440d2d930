/*
 * Gives typed access to one parameter element in governance export and import data. Each simple
 * property has a getter and setter that use Java values, and an x-prefixed pair that uses XMLBeans
 * simple types. Optional properties also have isSet, which tests whether the node is present, and
 * unset, which removes it. Complex children such as value choices, validation parameters,
 * properties and default value are created in place with addNew methods. The nested Factory ties
 * every creation and parse call to the static schema type, and callers then read or edit the
 * result through these accessors.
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
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlNCName;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface Parameter extends XmlObject {
    /**
     * Resolved once, when the interface is initialised. The named type system is looked up through
     * the class loader that loaded Parameter, then the handle is resolved inside it. Every Factory
     * method passes this value, so the objects it returns are typed as parameters.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Parameter.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parameter4ff9type");

    /**
     * Name has no isSet or unset pair, so it can be overwritten but never removed. xgetName
     * returns the same value as an XmlNCName, which by XML Schema rules has no colon and cannot
     * start with a digit: retryCount fits, but ns:retry or 2nd does not.
     */
    String getName();

    XmlNCName xgetName();

    void setName(String name);

    void xsetName(XmlNCName name);

    /**
     * Display name and description are optional. Setting an empty string still leaves the node
     * present, so isSet stays true; only unset removes the node.
     */
    String getDisplayName();

    XmlString xgetDisplayName();

    boolean isSetDisplayName();

    void setDisplayName(String displayName);

    void xsetDisplayName(XmlString displayName);

    void unsetDisplayName();

    String getDescription();

    XmlString xgetDescription();

    boolean isSetDescription();

    void setDescription(String description);

    void xsetDescription(XmlString description);

    void unsetDescription();

    /**
     * Each boolean flag in this interface returns a primitive, which cannot express absence. Call
     * the matching isSet method first when an absent flag must be told apart from an explicit
     * false.
     */
    boolean getHidden();

    XmlBoolean xgetHidden();

    boolean isSetHidden();

    void setHidden(boolean hidden);

    void xsetHidden(XmlBoolean hidden);

    void unsetHidden();

    /**
     * getType reads this parameter's own type string. It is unrelated to the static field type,
     * which is the schema type of the parameter element itself. Like the name, it has no isSet or
     * unset.
     */
    String getType();

    XmlString xgetType();

    void setType(String type);

    void xsetType(XmlString type);

    boolean getUnbounded();

    XmlBoolean xgetUnbounded();

    boolean isSetUnbounded();

    void setUnbounded(boolean unbounded);

    void xsetUnbounded(XmlBoolean unbounded);

    void unsetUnbounded();

    boolean getOptional();

    XmlBoolean xgetOptional();

    boolean isSetOptional();

    void setOptional(boolean optional);

    void xsetOptional(XmlBoolean optional);

    void unsetOptional();

    /**
     * Complex children follow one pattern. get reads the current child, set puts the given object
     * in its place, addNew creates an empty child and returns it for the caller to fill, and unset
     * removes it.
     */
    Choices getValueChoices();

    boolean isSetValueChoices();

    void setValueChoices(Choices valueChoices);

    Choices addNewValueChoices();

    void unsetValueChoices();

    boolean getOpenChoice();

    XmlBoolean xgetOpenChoice();

    boolean isSetOpenChoice();

    void setOpenChoice(boolean openChoice);

    void xsetOpenChoice(XmlBoolean openChoice);

    void unsetOpenChoice();

    String getValidationExtension();

    XmlString xgetValidationExtension();

    boolean isSetValidationExtension();

    void setValidationExtension(String validationExtension);

    void xsetValidationExtension(XmlString validationExtension);

    void unsetValidationExtension();

    ValidationParams getValidationParams();

    boolean isSetValidationParams();

    void setValidationParams(ValidationParams validationParams);

    ValidationParams addNewValidationParams();

    void unsetValidationParams();

    ResourceTemplateAssociation getResourceTemplateAssociation();

    boolean isSetResourceTemplateAssociation();

    void setResourceTemplateAssociation(ResourceTemplateAssociation resourceTemplateAssociation);

    ResourceTemplateAssociation addNewResourceTemplateAssociation();

    void unsetResourceTemplateAssociation();

    TargetObjectGroupSelectors getTogSelectors();

    boolean isSetTogSelectors();

    void setTogSelectors(TargetObjectGroupSelectors togSelectors);

    TargetObjectGroupSelectors addNewTogSelectors();

    void unsetTogSelectors();

    /**
     * InternalSubVarAllowed and ExternalSubVarAllowed are separate optional flags, so setting or
     * unsetting one leaves the other as it was.
     */
    boolean getInternalSubVarAllowed();

    XmlBoolean xgetInternalSubVarAllowed();

    boolean isSetInternalSubVarAllowed();

    void setInternalSubVarAllowed(boolean internalSubVarAllowed);

    void xsetInternalSubVarAllowed(XmlBoolean internalSubVarAllowed);

    void unsetInternalSubVarAllowed();

    boolean getExternalSubVarAllowed();

    XmlBoolean xgetExternalSubVarAllowed();

    boolean isSetExternalSubVarAllowed();

    void setExternalSubVarAllowed(boolean externalSubVarAllowed);

    void xsetExternalSubVarAllowed(XmlBoolean externalSubVarAllowed);

    void unsetExternalSubVarAllowed();

    ParameterProperties getProperties();

    boolean isSetProperties();

    void setProperties(ParameterProperties parameterProperties);

    ParameterProperties addNewProperties();

    void unsetProperties();

    DefaultValue getDefaultValue();

    boolean isSetDefaultValue();

    void setDefaultValue(DefaultValue defaultValue);

    DefaultValue addNewDefaultValue();

    void unsetDefaultValue();

    boolean getForAgentInterface();

    XmlBoolean xgetForAgentInterface();

    boolean isSetForAgentInterface();

    void setForAgentInterface(boolean forAgentInterface);

    void xsetForAgentInterface(XmlBoolean forAgentInterface);

    void unsetForAgentInterface();

    /**
     * Entry point for obtaining Parameter objects. Each method asks the current thread's context
     * type loader to create or parse content against Parameter.type and casts the result.
     */
    public static final class Factory {
        /**
         * Creates an empty Parameter. The no-argument overloads pass null options, which means
         * default XMLBeans behaviour.
         */
        public static Parameter newInstance() {
            return (Parameter) XmlBeans.getContextTypeLoader().newInstance(Parameter.type, null);
        }

        public static Parameter newInstance(XmlOptions options) {
            return (Parameter) XmlBeans.getContextTypeLoader().newInstance(Parameter.type, options);
        }

        /**
         * Each parse overload reads the whole source and throws XmlException when the input is not
         * well-formed XML. The File, URL, InputStream and Reader forms can also throw IOException
         * while reading.
         */
        public static Parameter parse(String xmlAsString) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(xmlAsString, Parameter.type, null);
        }

        public static Parameter parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(xmlAsString, Parameter.type, options);
        }

        public static Parameter parse(File file) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(file, Parameter.type, null);
        }

        public static Parameter parse(File file, XmlOptions options) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(file, Parameter.type, options);
        }

        public static Parameter parse(URL url) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(url, Parameter.type, null);
        }

        public static Parameter parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(url, Parameter.type, options);
        }

        public static Parameter parse(InputStream is) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(is, Parameter.type, null);
        }

        public static Parameter parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(is, Parameter.type, options);
        }

        public static Parameter parse(Reader reader) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(reader, Parameter.type, null);
        }

        public static Parameter parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(reader, Parameter.type, options);
        }

        public static Parameter parse(XMLStreamReader streamReader) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(streamReader, Parameter.type, null);
        }

        public static Parameter parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(streamReader, Parameter.type, options);
        }

        public static Parameter parse(Node node) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(node, Parameter.type, null);
        }

        public static Parameter parse(Node node, XmlOptions options) throws XmlException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(node, Parameter.type, options);
        }

        /**
         * These overloads take the older XMLBeans streaming interface. Their XMLStreamException is
         * the org.apache.xmlbeans.xml.stream class, not the javax.xml.stream one.
         */
        public static Parameter parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(xis, Parameter.type, null);
        }

        public static Parameter parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (Parameter) XmlBeans.getContextTypeLoader().parse(xis, Parameter.type, options);
        }

        /**
         * Wraps the given stream so its events are checked against Parameter.type as they are
         * read, instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Parameter.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Parameter.type, options);
        }

        /**
         * Private, so Factory serves only as a holder for static methods.
         */
        private Factory() {
        }
    }
}
