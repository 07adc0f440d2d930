// Stand-in for the maker's localized-message library (not served by any registry): a bundle message with
// its arguments.
package com.tibco.neo.localized;

public class LocalizedMessage {
    private final BundleMessage bundleMessage;
    private final Object[] args;

    public LocalizedMessage(BundleMessage bundleMessage, Object... args) {
        this.bundleMessage = bundleMessage;
        this.args = args == null || args.length == 0 ? null : args;
    }

    public BundleMessage getBundleMessage() {
        return bundleMessage;
    }

    /** "componentId-errorCode: text". */
    public String getLocalizedMessage() {
        return bundleMessage.getComponentID() + "-" + bundleMessage.getErrorCode() + ": "
                + getLocalizedMessageWithoutErrorCode();
    }

    public String getLocalizedMessageWithoutErrorCode() {
        return bundleMessage.format(args);
    }

    @Override
    public String toString() {
        return getLocalizedMessageWithoutErrorCode();
    }
}
