// Stand-in for the message server's client library (not served by any registry).
package com.tibco.tibjms;

public final class Tibjms {
    private static volatile boolean exceptionOnFTSwitch;

    private Tibjms() {
    }

    /** Whether a switch to the other server of a fault-tolerant pair is reported to exception listeners. */
    public static void setExceptionOnFTSwitch(boolean value) {
        exceptionOnFTSwitch = value;
    }

    public static boolean isExceptionOnFTSwitch() {
        return exceptionOnFTSwitch;
    }
}
