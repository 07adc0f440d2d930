/*
 * Gives typed access to a parameter group element: a named group with an optional display name and
 * description, required, defaultSelected and hidden flags, and one Parameters child. Simple
 * properties use the same accessor scheme as Parameter, with plain and x-prefixed getters and
 * setters, plus isSet and unset for optional ones. The nested Factory ties creation, parsing and
 * validating streams to the static schema type.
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

public interface ParameterGroup extends XmlObject {
    /**
     * Looked up in the same type system as Parameter.type but under a different handle, using the
     * class loader that loaded ParameterGroup. Factory passes it to every call.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ParameterGroup.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parametergroupe498type");

    /**
     * The name is held as an XmlNCName and has no isSet or unset, so a group name such as
     * retryGroup can be changed but not removed through this interface.
     */
    String getName();

    XmlNCName xgetName();

    void setName(String name);

    void xsetName(XmlNCName name);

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
     * getRequired returns a primitive boolean, so isSetRequired is the way to tell a missing flag
     * from an explicit false. The same holds for defaultSelected and hidden.
     */
    boolean getRequired();

    XmlBoolean xgetRequired();

    boolean isSetRequired();

    void setRequired(boolean required);

    void xsetRequired(XmlBoolean required);

    void unsetRequired();

    /**
     * Nothing in this interface links defaultSelected to required. A group can be marked required
     * while defaultSelected is unset or false.
     */
    boolean getDefaultSelected();

    XmlBoolean xgetDefaultSelected();

    boolean isSetDefaultSelected();

    void setDefaultSelected(boolean defaultSelected);

    void xsetDefaultSelected(XmlBoolean defaultSelected);

    void unsetDefaultSelected();

    /**
     * Unlike the complex children of Parameter, Parameters has no isSet or unset, so it cannot be
     * removed here. setParameters puts a given object in place, and addNewParameters creates an
     * empty child and returns it for the caller to fill.
     */
    Parameters getParameters();

    void setParameters(Parameters parameters);

    Parameters addNewParameters();

    boolean getHidden();

    XmlBoolean xgetHidden();

    boolean isSetHidden();

    void setHidden(boolean hidden);

    void xsetHidden(XmlBoolean hidden);

    void unsetHidden();

    /**
     * Offers the same static entry points as Parameter.Factory. Each call goes through the context
     * type loader with ParameterGroup.type and the given options, where null means defaults.
     */
    public static final class Factory {
        public static ParameterGroup newInstance() {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().newInstance(ParameterGroup.type, null);
        }

        public static ParameterGroup newInstance(XmlOptions options) {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().newInstance(ParameterGroup.type, options);
        }

        /**
         * Each parse overload reads the whole source and throws XmlException when the input is not
         * well-formed XML. The File, URL, InputStream and Reader forms can also throw IOException.
         */
        public static ParameterGroup parse(String xmlAsString) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(xmlAsString, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(xmlAsString, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(File file) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(file, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(file, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(URL url) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(url, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(url, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(InputStream is) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(is, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(is, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(Reader reader) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(reader, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(reader, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(XMLStreamReader streamReader) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(streamReader, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(streamReader, ParameterGroup.type, options);
        }

        public static ParameterGroup parse(Node node) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(node, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(Node node, XmlOptions options) throws XmlException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(node, ParameterGroup.type, options);
        }

        /**
         * Takes the older XMLBeans streaming interface, whose XMLStreamException is the
         * org.apache.xmlbeans.xml.stream class rather than the javax.xml.stream one.
         */
        public static ParameterGroup parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(xis, ParameterGroup.type, null);
        }

        public static ParameterGroup parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ParameterGroup) XmlBeans.getContextTypeLoader().parse(xis, ParameterGroup.type, options);
        }

        /**
         * Returns a wrapping stream that checks events against ParameterGroup.type as they are
         * read, instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ParameterGroup.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ParameterGroup.type, options);
        }

        /**
         * Private, so Factory only groups static methods and cannot be instantiated.
         */
        private Factory() {
        }
    }
}
