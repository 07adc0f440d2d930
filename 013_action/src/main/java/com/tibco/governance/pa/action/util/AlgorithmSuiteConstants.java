/*
 * String constants naming algorithm suites, individual algorithms and a few algorithm-related
 * labels. All are public static final, so they are inlined at compile time. The values are plain
 * names, not URIs, and nothing in the class maps or validates them.
 */
package com.tibco.governance.pa.action.util;

public class AlgorithmSuiteConstants {

    /**
     * Sixteen suite names, built from a base of Basic256, Basic192, Basic128 or TripleDes,
     * followed optionally by Sha256 and then optionally by Rsa15; for example Basic192 plus Sha256
     * plus Rsa15 gives Basic192Sha256Rsa15.
     */
    public static final String ALGO_SUITE_BASIC256 = "Basic256";
    public static final String ALGO_SUITE_BASIC192 = "Basic192";
    public static final String ALGO_SUITE_BASIC128 = "Basic128";
    /**
     * Holds the same text as TRIPLE_DES below, so a string comparison cannot tell the suite name
     * from the algorithm name.
     */
    public static final String ALGO_SUITE_TRIPLE_DES = "TripleDes";
    public static final String ALGO_SUITE_BASIC256_RSA15 = "Basic256Rsa15";
    public static final String ALGO_SUITE_BASIC192_RSA15 = "Basic192Rsa15";
    public static final String ALGO_SUITE_BASIC128_RSA15 = "Basic128Rsa15";
    public static final String ALGO_SUITE_TRIPLE_DES_RSA15 = "TripleDesRsa15";
    public static final String ALGO_SUITE_BASIC256_SHA256 = "Basic256Sha256";
    public static final String ALGO_SUITE_BASIC192_SHA256 = "Basic192Sha256";
    public static final String ALGO_SUITE_BASIC128_SHA256 = "Basic128Sha256";
    public static final String ALGO_SUITE_TRIPLE_DES_SHA256 = "TripleDesSha256";
    public static final String ALGO_SUITE_BASIC256_SHA256_RSA15 = "Basic256Sha256Rsa15";
    public static final String ALGO_SUITE_BASIC192_SHA256_RSA15 = "Basic192Sha256Rsa15";
    public static final String ALGO_SUITE_BASIC128_SHA256_RSA15 = "Basic128Sha256Rsa15";
    public static final String ALGO_SUITE_TRIPLE_DES_SHA256_RSA15 = "TripleDesSha256Rsa15";

    /**
     * Names for individual algorithms: HMAC and RSA signature names, digests, AES and TripleDes
     * ciphers, key wrap variants prefixed Kw, PSha1 variants suffixed L128, L192 and L256, and the
     * XPath, canonicalization and STRT10 names.
     */
    public static final String HMAC_SHA1         = "HmacSha1";
    public static final String RSA_SHA1          = "RsaSha1";
    public static final String RSA_SHA256        = "RsaSha256";
    public static final String SHA1              = "Sha1";
    public static final String SHA256            = "Sha256";
    public static final String SHA512            = "Sha512";
    public static final String AES128            = "Aes128" ;
    public static final String AES192            = "Aes192";
    public static final String AES256            = "Aes256";
    public static final String TRIPLE_DES        = "TripleDes";
    public static final String KW_AES128 = "KwAes128";
    public static final String KW_AES192 = "KwAes192";
    public static final String KW_AES256 = "KwAes256";
    public static final String KW_TRIPLE_DES = "KwTripleDes";
    public static final String KW_RSA_OAEP       = "KwRsaOaep";
    public static final String KW_RSA15          = "KwRsa15";
    public static final String P_SHA1            = "PSha1";
    public static final String P_SHA1_L128       = "PSha1L128";
    public static final String P_SHA1_L192       = "PSha1L192";
    public static final String P_SHA1_L256       = "PSha1L256";
    public static final String XPATH             = "XPath";
    public static final String XPATH20           = "XPath20";
    public static final String C14N              = "C14n";
    public static final String EX_C14N           = "ExC14n";
    public static final String STRT10            = "STRT10";

    /**
     * A separate group of labels, most ending in Algor, plus KeyType; CONON_ALGOR holds the value
     * CanonAlgor.
     */
    public static final String ENCRYPTION_ALGOR   = "EncryptionAlgor";
    public static final String KEY_ENCRYPT_ALGOR  = "KeyEncryptAlgor";
    public static final String SYMM_ENCRYPT_ALGOR = "SymmEncryptAlgor";
    public static final String SIGN_ALGOR = "SignAlgor";
    public static final String DIGEST_ALGOR = "DigestAlgor";
    public static final String CONON_ALGOR = "CanonAlgor" ;
    public static final String KEY_TYPE = "KeyType";


}
