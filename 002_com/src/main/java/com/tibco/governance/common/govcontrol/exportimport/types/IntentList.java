package com.tibco.governance.common.govcontrol.exportimport.types;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlQName;

/**
 * XmlBeans view of a list of intent QNames, backed by a live XML store. Indexed accessors take a
 * zero-based position, so i must lie in 0 to sizeOfIntentArray() minus one for get, set and
 * remove; insert also accepts the size itself to append at the end. Changes made through these
 * methods write straight into the underlying document rather than into a detached copy.
 */
public interface IntentList extends org.apache.xmlbeans.XmlObject
{
  /**
   * Resolved once, when the interface is first initialised, from the compiled schema type system
   * found through this interface's own class loader. If that type system is not on the same class
   * path, initialisation fails and every factory method below becomes unusable, so the handle
   * string must match the compiled schema exactly.
   */
  org.apache.xmlbeans.SchemaType
    type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
        com.tibco.governance.common.govcontrol.exportimport.types.IntentList.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("intentlistf514type");
       
    
    /**
     * Gets array of all intent elements
     */ 
    QName[] getIntentArray();
    
    /**
     * Gets ith intent element */ 
 
    QName getIntentArray(int i);
    
    /**
     * Gets (as xml) array of all intent elements */ 
 
    XmlQName[] xgetIntentArray();
    
    /**
     * Gets (as xml) ith intent element */ 
 
    XmlQName xgetIntentArray(int i);
    
    /**
     * Returns number of intent elements */ 
 
    int sizeOfIntentArray();
    
    /**
     * Sets array of all intent elements */  
    void setIntentArray(QName[] intentArray);
    
    /**
     * Sets ith intent element */ 
 
    void setIntentArray(int i, QName intent);
    
    /**
     * Sets (as xml) array of all intent elements */  
    void xsetIntentArray(XmlQName[]intentArray);
    
    /**
     * Sets (as xml) ith intent element */ 
 
    void xsetIntentArray(int i, XmlQName intent);
    
    /**
     * Inserts the value as the ith intent element */ 
 
    void insertIntent(int i, QName intent);
    
     /**
     * Appends the value as the last intent element */ 
 
    void addIntent(QName intent);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith intent element */ 
 
    XmlQName insertNewIntent(int i);
    
     /**
     * Appends and returns a new empty value (as xml) as the last intent element */ 
 
    XmlQName addNewIntent();
    
    /**
     * Removes the ith intent element */ 
 
    void removeIntent(int i);
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
      /**
       * Uses the context type loader, which is the thread context class loader, rather than the
       * loader that resolved type above. Both must see the same schema system or the cast to
       * IntentList fails at run time.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList newInstance() {
        return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
      
      /**
       * Options are passed straight through to the loader; null behaves exactly like the
       * no-argument overload.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
      
      /** @param xmlAsString the string value to parse */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The cast assumes the parsed root matches this schema type. Parsing text whose root is
          // of a different type throws XmlException instead of returning an unrelated object.
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
      /** @param file the file from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The file is read in full before the call returns, so the returned object holds no open
          // handle on it.
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
      
      /** @param u the URL from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL itself, so network or access errors surface here as
          // IOException alongside parse errors.
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
      
      /** @param is the input stream from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is consumed but not closed here; the caller still owns it and must close
          // it.
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
      
      /** @param r the reader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // As with the stream overload, the reader is consumed but closing it stays with the
          // caller.
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
      
      /** @param sr the XMLStreamReader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
      
      /** @param node the Node from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
      
      /**
       * Reads from the older XmlBeans XMLInputStream API, which has its own XMLStreamException
       * type distinct from the javax.xml.stream one.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.IntentList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.IntentList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
      
      /**
       * Wraps the input so that it is checked against this type while it is read; it does not
       * build an IntentList, and a schema error is reported as the stream is consumed.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
      
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
      
      /**
       * Private constructor so that Factory serves only as a holder for static methods.
       */
      private Factory() { } // No instance of this class allowed
    }
}
