// Stand-in for the security framework (not served by any registry): a connection handle a provider hands out.
package com.tibco.trinity.runtime.core.connector.j2ee;

public interface ConnectorConnection {

    void closeConnection();
}
