// Stand-in for the security framework (not served by any registry): signs a SOAP message (WS-Security).
package com.tibco.trinity.runtime.core.wss;

import java.util.Vector;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;

import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.DigestAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SignAlgorEnum;

public interface ISignBuilder {

    void setKeyType(KeyTypeEnum keyType);

    void setCanonAlgor(CanonAlgorEnum algorithm);

    void setSignAlgor(SignAlgorEnum algorithm);

    void setDigestAlgor(DigestAlgorEnum algorithm);

    /** Seconds a Timestamp added to the message lives; 0 adds none. */
    void setTimeToLive(int seconds);

    void setSoapActor(String actor);

    /** The parts to sign (the SOAP Body when none are set). */
    void setParts(Vector<WSEncryptionPart> parts);

    /** Signs the message (a DOMSource); the result is a DOMResult holding the signed document. */
    Result build(Source message) throws WSSecurityException;
}
