// Stand-in for the security framework (not served by any registry): encrypts parts of a SOAP message
// (WS-Security).
package com.tibco.trinity.runtime.core.wss;

import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;

import com.tibco.trinity.runtime.core.wss.enums.KeyEncryptAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SymmEncryptAlgorEnum;

public interface IEncryptBuilder {

    void setKeyType(KeyTypeEnum keyType);

    void setKeyEncryptAlgor(KeyEncryptAlgorEnum algorithm);

    void setSymmEncryptAlgor(SymmEncryptAlgorEnum algorithm);

    /** The alias of the recipient's certificate in the trust store. */
    void setAlias(String alias);

    void setRecipient(X509Certificate certificate);

    /** The parts to encrypt (the SOAP Body content when none are set). */
    void setParts(Vector<WSEncryptionPart> parts);

    /** Encrypts the message (a DOMSource); the result is a DOMResult holding the encrypted document. */
    Result build(Source message) throws WSSecurityException;
}
