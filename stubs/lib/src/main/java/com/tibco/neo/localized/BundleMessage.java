// Stand-in for the maker's localized-message library (not served by any registry): one message of a bundle.
package com.tibco.neo.localized;

import java.text.MessageFormat;

public class BundleMessage {
    private final String componentId;
    private final String identifier;
    private final int errorCode;
    private final String text;

    BundleMessage(String componentId, String identifier, int errorCode, String text) {
        this.componentId = componentId;
        this.identifier = identifier;
        this.errorCode = errorCode;
        this.text = text;
    }

    public String getComponentID() {
        return componentId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The text with its {n} placeholders filled from args (none when args is null). */
    public String format(Object[] args) {
        return args == null ? text : MessageFormat.format(text.replace("'", "''"), args);
    }

    @Override
    public String toString() {
        return text;
    }
}
