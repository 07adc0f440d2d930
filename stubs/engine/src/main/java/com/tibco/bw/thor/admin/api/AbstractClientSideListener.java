// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

/** Base of the listeners the admin tool tells about each operation it carried out. */
public abstract class AbstractClientSideListener {

    /** Called by the admin tool after each operation: failed ones go to doFailed, the others to doSucceeded. */
    public void onEvent(ClientSideEvent<?> event) {
        if (event instanceof ClientSideFailedEvent) {
            doFailed((ClientSideFailedEvent<?>) event);
        } else {
            doSucceeded(event);
        }
    }

    protected abstract void doSucceeded(ClientSideEvent<?> event);

    protected abstract void doFailed(ClientSideFailedEvent<?> event);
}
