// Stands in for the host engine's API (one application property of a module).
package com.tibco.bw.thor.frwk.api;

public interface Property {

    Object getValue();
}
