/*
 * Declares the message constants of this package as public static BundleMessage fields, none
 * assigned in this class. When the class loads, the static block passes the class to the inherited
 * initializeMessages.
 */
package com.tibco.governance.security.pep;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

public class ResourcesMessageBundle extends MessageBundle {

    /**
     * Base name of the resource bundle behind these messages.
     */
    public static final String BUNDLE_NAME = "com.tibco.governance.security.pep.Resources";

    public static BundleMessage DEBUG_BIND_HTTP_CLIENT;
    public static BundleMessage DEBUG_UNBIND_HTTP_CLIENT;
    public static BundleMessage ERROR_ADDING_OBJECT_CONTEXT;
    public static BundleMessage ERROR_ADDING_PUBLIC_CREDENTIAL_TO_SUBJECT;
    public static BundleMessage ERROR_FAILED_TO_RETRIEVE_SECURITY_CONTEXT;
    public static BundleMessage ERROR_EXTRACT_USERNAME;
    public static BundleMessage ERROR_UPDATE_SECURITY_TOKEN;
    public static BundleMessage ERROR_CNVT_MSG_DOCUMENT;
    public static BundleMessage ERROR_ADDING_DOCUMENT_TO_CONTEXT;
    public static BundleMessage ERROR_REPLACING_ENCRYPTED_MSG;
    public static BundleMessage ERROR_REMOVING_SECURITY_HEADER;
    public static BundleMessage ERROR_UT_NOT_PROCESSED;
    public static BundleMessage ERROR_SECURITY_HEADER_NOT_PROCESSED;
    public static BundleMessage ERROR_NO_INTERCEPTOR_CONTEXT;
    
    static {
        // Runs once, on the class's first initialization.
        initializeMessages(ResourcesMessageBundle.class);
    }
}
