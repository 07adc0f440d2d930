// Stand-in for the security framework (not served by any registry): maps WS-SecurityPolicy algorithm names
// ("Aes256", "KwRsaOaep", "RsaSha1", "Sha1", ...) to the builders' algorithm enums.
package com.tibco.trinity.runtime.core.wss.enums;

import java.util.HashMap;
import java.util.Map;

public final class WSPolicyEnums {

    private static final Map<String, Enum<?>> ALGORITHMS = new HashMap<String, Enum<?>>();

    static {
        ALGORITHMS.put("Aes128", SymmEncryptAlgorEnum.AES128);
        ALGORITHMS.put("Aes192", SymmEncryptAlgorEnum.AES192);
        ALGORITHMS.put("Aes256", SymmEncryptAlgorEnum.AES256);
        ALGORITHMS.put("TripleDes", SymmEncryptAlgorEnum.TRIPLEDES);
        ALGORITHMS.put("KwRsa15", KeyEncryptAlgorEnum.RSA15);
        ALGORITHMS.put("KwRsaOaep", KeyEncryptAlgorEnum.RSAOEP);
        ALGORITHMS.put("KwAes128", KeyEncryptAlgorEnum.KW_AES128);
        ALGORITHMS.put("KwAes192", KeyEncryptAlgorEnum.KW_AES192);
        ALGORITHMS.put("KwAes256", KeyEncryptAlgorEnum.KW_AES256);
        ALGORITHMS.put("KwTripleDes", KeyEncryptAlgorEnum.KW_TRIPLEDES);
        ALGORITHMS.put("RsaSha1", SignAlgorEnum.RSA_SHA1);
        ALGORITHMS.put("RsaSha256", SignAlgorEnum.RSA_SHA256);
        ALGORITHMS.put("HmacSha1", SignAlgorEnum.HMAC_SHA1);
        ALGORITHMS.put("Sha1", DigestAlgorEnum.SHA1);
        ALGORITHMS.put("Sha256", DigestAlgorEnum.SHA256);
    }

    private WSPolicyEnums() {
    }

    /** The enum constant for a WS-SecurityPolicy algorithm name (null if unknown). */
    public static Enum<?> getAlgo(String name) {
        return ALGORITHMS.get(name);
    }

    /** The algorithm URI for a WS-SecurityPolicy algorithm name (null if unknown). */
    public static String getURI(String name) {
        Enum<?> algorithm = ALGORITHMS.get(name);
        if (algorithm instanceof SymmEncryptAlgorEnum) {
            return ((SymmEncryptAlgorEnum) algorithm).getURI();
        }
        if (algorithm instanceof KeyEncryptAlgorEnum) {
            return ((KeyEncryptAlgorEnum) algorithm).getURI();
        }
        if (algorithm instanceof SignAlgorEnum) {
            return ((SignAlgorEnum) algorithm).getURI();
        }
        if (algorithm instanceof DigestAlgorEnum) {
            return ((DigestAlgorEnum) algorithm).getURI();
        }
        return null;
    }
}
