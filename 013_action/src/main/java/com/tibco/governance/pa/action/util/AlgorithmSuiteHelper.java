/*
 * Maps a WS-SecurityPolicy algorithm suite name to the algorithm names and key lengths that suite
 * implies, and resolves those names to runtime enums or URIs through WSPolicyEnums. The
 * constructors pick a suite name and pass it to setAlgorithmSuite, which fills every per-suite
 * field in one pass; the getters then only read those fields. The AlgorithmAssertion constructor
 * takes the suite from whichever flag is set on the policy assertion. The map-taking constructor
 * also writes default algorithm names into the caller's map. After construction, setSignature is
 * the only method that changes state.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.trinity.runtime.core.wss.enums.WSPolicyEnums;

import java.util.Map;

import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.AlgorithmAssertion;

public class AlgorithmSuiteHelper {
	
	/**
	 * The suite name as given, for example "Basic128Sha256".
	 */
	private String algoSuiteString;
	
	/**
	 * This field and the five after it keep these defaults for every suite, because
	 * setAlgorithmSuite never assigns them.
	 */
	private String symmetricSignature = "HmacSha1";
	
	private String asymmetricSignature = "RsaSha1"; 
	
	private String computedKey = "PSha1"; 
	
	private int maximumSymmetricKeyLength = 256;
	
	private int minimumAsymmetricKeyLength = 1024;

	private int maximumAsymmetricKeyLength = 4096;
	
	/**
	 * From here on the fields hold the names and bit lengths the chosen suite implies, and they
	 * stay null or 0 until a suite is applied.
	 */
	private String digest;
	
	private String encryption;
	
	private String signature;
	
	private String symmetricKeyWrap;
	
	private String asymmetricKeyWrap; 
	
	private String encryptionKeyDerivation;
	
	private int encryptionDerivedKeyLength;
	
	private String signatureKeyDerivation;
	
	private int signatureDerivedKeyLength;
	
	/**
	 * In every branch this equals encryptionDerivedKeyLength, for example 256 for Basic256 and 192
	 * for TripleDes.
	 */
	private int minimumSymmetricKeyLength;
	
	public AlgorithmSuiteHelper()
	{
		// Use this constructor to get the Default Algo Suite.
		setAlgorithmSuite("Basic128");
	}
	
	/**
	 * Matching is exact and case-sensitive, so "basic128" is rejected, and an unknown or null name
	 * throws IllegalArgumentException from setAlgorithmSuite.
	 */
	public AlgorithmSuiteHelper(String algoSuite)
	{
		setAlgorithmSuite(algoSuite);
	}
	
	// Fills in every algorithm entry the map does not yet contain
	public AlgorithmSuiteHelper(AlgorithmAssertion algorithmSuite, Map<String, String> map){
		// This must run first, because the getters below read the fields that the suite selection
		// sets.
		this(algorithmSuite);
		
		// map.get returns null both for an absent key and for a key mapped to null, so either case
		// is filled, while an existing non-null value is left as is.
		if(map.get("KeyEncryptAlgor")==null){
			// Key encryption uses the asymmetric key wrap name, for example "KwRsaOaep" for
			// Basic128, and the map stores the resolved enum's name().
			Enum<?> kea = getKeyEncryptionAlgorithm();
			map.put("KeyEncryptAlgor", kea.name());
		}

		if(map.get("SymmEncryptAlgor")==null){
			Enum<?> sea = getSymmEncryptionAlgorithm();
			map.put("SymmEncryptAlgor", sea.name());
		}

		if(map.get("SignAlgor")==null){
			Enum<?> sa= getSignatureAlgorithm();
			map.put("SignAlgor", sa.name());
		}

		if(map.get("DigestAlgor")==null){
			Enum<?> da= getDigestAlgorithm();
			map.put("DigestAlgor", da.name());
		}
	}
	
    /**
     * The flags are checked in a fixed order and the first suite found is applied; if the
     * assertion sets none of them, setAlgorithmSuite is never called and every per-suite field
     * stays null or 0.
     */
    public AlgorithmSuiteHelper(AlgorithmAssertion algorithmSuite) {
        if (algorithmSuite.isSetBasic128()) {
            setAlgorithmSuite("Basic128");
        } else if (algorithmSuite.isSetBasic128Rsa15()) {
            setAlgorithmSuite("Basic128Rsa15");
        } else if (algorithmSuite.isSetBasic128Sha256()) {
            setAlgorithmSuite("Basic128Sha256");
        } else if (algorithmSuite.isSetBasic128Sha256Rsa15()) {
            setAlgorithmSuite("Basic128Sha256Rsa15");
        } else if (algorithmSuite.isSetBasic192()) {
            setAlgorithmSuite("Basic192");
        } else if (algorithmSuite.isSetBasic192Rsa15()) {
            setAlgorithmSuite("Basic192Rsa15");
        } else if (algorithmSuite.isSetBasic192Sha256()) {
            setAlgorithmSuite("Basic192Sha256");
        } else if (algorithmSuite.isSetBasic192Sha256Rsa15()) {
            setAlgorithmSuite("Basic192Sha256Rsa15");
        } else if (algorithmSuite.isSetBasic256()) {
            setAlgorithmSuite("Basic256");
        } else if (algorithmSuite.isSetBasic256Rsa15()) {
            setAlgorithmSuite("Basic256Rsa15");
        } else if (algorithmSuite.isSetBasic256Sha256()) {
            setAlgorithmSuite("Basic256Sha256");
        } else if (algorithmSuite.isSetBasic256Sha256Rsa15()) {
            setAlgorithmSuite("Basic256Sha256Rsa15");
        } else if (algorithmSuite.isSetTripleDes()) {
            setAlgorithmSuite("TripleDes");
        } else if (algorithmSuite.isSetTripleDesRsa15()) {
            setAlgorithmSuite("TripleDesRsa15");
        } else if (algorithmSuite.isSetTripleDesSha256()) {
            setAlgorithmSuite("TripleDesSha256");
        } else if (algorithmSuite.isSetTripleDesSha256Rsa15()) {
            setAlgorithmSuite("TripleDesSha256Rsa15");
        }
    }

    /**
     * A suite name combines three choices: the size prefix picks the cipher and derived key
     * lengths (128, 192 or 256 bits, with TripleDes taken as 192), a "Sha256" part moves digest
     * and signature from Sha1 to Sha256, and an "Rsa15" suffix swaps the asymmetric wrap from
     * KwRsaOaep to KwRsa15. Key derivation stays PSha1 in every branch. For example,
     * "Basic192Sha256Rsa15" gives Sha256, Aes192, RsaSha256, KwAes192 and KwRsa15, with 192 for
     * all three lengths.
     */
    private void setAlgorithmSuite(String algoSuite) throws IllegalArgumentException {
        // This is assigned before the name is checked, but for an unknown name the exception
        // leaves the constructor, so that object is never returned.
        algoSuiteString = algoSuite;
        
        if ("Basic256".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes256";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes256";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L256";
            // In the Basic256 family the signature key derivation is L192 while the encryption
            // derivation is L256. The Basic256Sha256 branch pairs that L192 derivation with a
            // signatureDerivedKeyLength of 192.
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 256;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 256;
            encryptionDerivedKeyLength = 256;
        } else if ("Basic192".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes192";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes192";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic128".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes128";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes128";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L128";
            signatureKeyDerivation = "PSha1L128";
            encryptionDerivedKeyLength = 128;
            signatureDerivedKeyLength = 128;
            minimumSymmetricKeyLength = 128;
        } else if ("TripleDes".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "TripleDes";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwTripleDes";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic256Rsa15".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes256";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes256";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L256";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 256;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 256;
        } else if ("Basic192Rsa15".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes192";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes192";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic128Rsa15".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "Aes128";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwAes128";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L128";
            signatureKeyDerivation = "PSha1L128";
            encryptionDerivedKeyLength = 128;
            signatureDerivedKeyLength = 128;
            minimumSymmetricKeyLength = 128;
        } else if ("TripleDesRsa15".equals(algoSuite)) {
            digest = "Sha1";
            encryption = "TripleDes";
            signature = "RsaSha1";
            symmetricKeyWrap = "KwTripleDes";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic256Sha256".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes256";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes256";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L256";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 256;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 256;
        } else if ("Basic192Sha256".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes192";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes192";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic128Sha256".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes128";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes128";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L128";
            signatureKeyDerivation = "PSha1L128";
            encryptionDerivedKeyLength = 128;
            signatureDerivedKeyLength = 128;
            minimumSymmetricKeyLength = 128;
        } else if ("TripleDesSha256".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "TripleDes";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwTripleDes";
            asymmetricKeyWrap = "KwRsaOaep";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic256Sha256Rsa15".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes256";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes256";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L256";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 256;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 256;
        } else if ("Basic192Sha256Rsa15".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes192";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes192";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else if ("Basic128Sha256Rsa15".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "Aes128";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwAes128";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L128";
            signatureKeyDerivation = "PSha1L128";
            encryptionDerivedKeyLength = 128;
            signatureDerivedKeyLength = 128;
            minimumSymmetricKeyLength = 128;
        } else if ("TripleDesSha256Rsa15".equals(algoSuite)) {
            digest = "Sha256";
            encryption = "TripleDes";
            signature = "RsaSha256";
            symmetricKeyWrap = "KwTripleDes";
            asymmetricKeyWrap = "KwRsa15";
            encryptionKeyDerivation = "PSha1L192";
            signatureKeyDerivation = "PSha1L192";
            encryptionDerivedKeyLength = 192;
            signatureDerivedKeyLength = 192;
            minimumSymmetricKeyLength = 192;
        } else {
            // A null name also lands here, because a literal's equals(null) is false, and the
            // message then ends in "null".
            throw new IllegalArgumentException("Invalid algoritm suite: " + algoSuite);
        }
    }

	public String getAlgoSuiteString() {
		return algoSuiteString;
	}

	public String getSymmetricSignature() {
		return symmetricSignature;
	}

	public String getAsymmetricSignature() {
		return asymmetricSignature;
	}

	public String getComputedKey() {
		return computedKey;
	}

	public int getMaximumSymmetricKeyLength() {
		return maximumSymmetricKeyLength;
	}

	public int getMinimumAsymmetricKeyLength() {
		return minimumAsymmetricKeyLength;
	}

	public int getMaximumAsymmetricKeyLength() {
		return maximumAsymmetricKeyLength;
	}

	public String getDigest() {
		return digest;
	}

	public String getEncryption() {
		return encryption;
	}

	/**
	 * A later call changes what getSignature and getSignatureAlgorithm return, but not values the
	 * map constructor has already written into a map.
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public String getSignature() {
		return signature;
	}

	public String getSymmetricKeyWrap() {
		return symmetricKeyWrap;
	}

	public String getAsymmetricKeyWrap() {
		return asymmetricKeyWrap;
	}

	public String getEncryptionKeyDerivation() {
		return encryptionKeyDerivation;
	}

	public int getEncryptionDerivedKeyLength() {
		return encryptionDerivedKeyLength;
	}

	public String getSignatureKeyDerivation() {
		return signatureKeyDerivation;
	}

	public int getSignatureDerivedKeyLength() {
		return signatureDerivedKeyLength;
	}

	public int getMinimumSymmetricKeyLength() {
		return minimumSymmetricKeyLength;
	}
	
	/**
	 * Gives the same result as getSymmEncryptionAlgorithm, since both resolve the encryption name,
	 * for example "Aes128" for Basic128.
	 */
	public Enum<?> getEncryptionAlgorithm()
	{
		return WSPolicyEnums.getAlgo(getEncryption());
	}
	
	public Enum<?> getSymmEncryptionAlgorithm()
	{
		return WSPolicyEnums.getAlgo(getEncryption());
	}
	
	/**
	 * Rsa15 suites resolve "KwRsa15" here, and all other suites resolve "KwRsaOaep".
	 */
	public Enum<?> getKeyEncryptionAlgorithm()
	{
		return WSPolicyEnums.getAlgo(getAsymmetricKeyWrap());
	}
	
	public Enum<?> getSignatureAlgorithm()
	{
		return WSPolicyEnums.getAlgo(getSignature());
	}
	
	public Enum<?> getDigestAlgorithm()
	{
		return WSPolicyEnums.getAlgo(getDigest());
	}
	
	/**
	 * Builds a temporary helper for the named suite, so an unknown name throws
	 * IllegalArgumentException, then resolves that helper's asymmetric key wrap name.
	 */
	public static Enum<?> getEncryptionAlgorithm(String algoSuite)
	{
		AlgorithmSuiteHelper ash = new AlgorithmSuiteHelper(algoSuite);
		return WSPolicyEnums.getAlgo(ash.getAsymmetricKeyWrap());
	}

	/**
	 * Unlike the instance method, this returns a URI string from WSPolicyEnums.getURI. The
	 * temporary helper never sees setSignature, so the suite default is always used, for example
	 * "RsaSha256" for any Sha256 suite.
	 */
	public static String getSignatureAlgorithm(String algoSuite)
	{
		AlgorithmSuiteHelper ash = new AlgorithmSuiteHelper(algoSuite);
		return WSPolicyEnums.getURI(ash.getSignature());
	}


}
