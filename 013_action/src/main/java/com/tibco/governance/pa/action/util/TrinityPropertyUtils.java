/*
 * Configures WS-Security sign and encrypt builders from a string options map. The keys "KeyType",
 * "CanonAlgor", "SignAlgor", "DigestAlgor", "SymmEncryptAlgor" and "KeyEncryptAlgor" each name an
 * enum constant, and each getter falls back to a supplied default when its key is absent. The
 * factory overload first configures the factory's sign builder, then applies the same options to
 * the factory itself. toMap turns a policy PropertyList into the map these methods read.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;
import com.tibco.trinity.runtime.core.provider.identity.WSSBuilderFactory;
import com.tibco.trinity.runtime.core.wss.IEncryptBuilder;
import com.tibco.trinity.runtime.core.wss.ISignBuilder;
import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.DigestAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyEncryptAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SignAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.SymmEncryptAlgorEnum;

import java.util.HashMap;
import java.util.Map;

public class TrinityPropertyUtils {

	/**
	 * Created eagerly when the class loads; instance() returns this single object, which holds no
	 * state.
	 */
	private static TrinityPropertyUtils instance = new TrinityPropertyUtils();
	
	public static TrinityPropertyUtils instance() {
		return instance;
	}
	
	/**
	 * The defaults are BST_DIRECT_REFERENCE key type, XML_EXC_C14N canonicalization, RSA_SHA256
	 * signature and SHA256 digest. options must not be null, because every getter calls
	 * options.get on it.
	 */
	public void setBuilderAlgorithms(ISignBuilder builder, Map<String, String> options) {
		KeyTypeEnum keyType = this.getKeyType(options, KeyTypeEnum.BST_DIRECT_REFERENCE);
		if (keyType != null)
		{
			builder.setKeyType(keyType);
		}
		else
		{
			builder.setKeyType(KeyTypeEnum.BST_DIRECT_REFERENCE);
		}
		
		CanonAlgorEnum canonAlgor = this.getCanonAlgor(options, CanonAlgorEnum.XML_EXC_C14N);
		if (canonAlgor != null)
		{
			builder.setCanonAlgor(canonAlgor);
		}
		else
		{
			builder.setCanonAlgor(CanonAlgorEnum.XML_EXC_C14N);
		}
		
		SignAlgorEnum signatureAlgor = this.getSignAlgor(options, SignAlgorEnum.RSA_SHA256);
		if (signatureAlgor != null)
		{
			builder.setSignAlgor(signatureAlgor);
		}
		
		DigestAlgorEnum digestAlgor = this.getDigestAlgor(options, DigestAlgorEnum.SHA256);
		if (digestAlgor != null)
		{
			builder.setDigestAlgor(digestAlgor);
		}
	}

	public void setBuilderAlgorithms(IEncryptBuilder builder, Map<String, String> options) {
		// Same key type rule as for signing; key encryption defaults to RSAOEP.
		KeyTypeEnum keyType = this.getKeyType(options, KeyTypeEnum.BST_DIRECT_REFERENCE);
		if (keyType != null)
		{
			builder.setKeyType(keyType);
		}
		else
		{
			builder.setKeyType(KeyTypeEnum.BST_DIRECT_REFERENCE);
		}
		
		KeyEncryptAlgorEnum keyEncAlgor = this.getKeyEncryptAlgor(options, KeyEncryptAlgorEnum.RSAOEP);
		if (keyEncAlgor != null)
		{
			builder.setKeyEncryptAlgor(keyEncAlgor);
		}
		else
		{
			builder.setKeyEncryptAlgor(KeyEncryptAlgorEnum.RSAOEP);
		}
		
		// With a null default, the symmetric algorithm is set only when "SymmEncryptAlgor" is
		// present; otherwise the builder keeps its own setting.
		SymmEncryptAlgorEnum symmEncAlgor = this.getSymmEncryptAlgor(options, null);
		if (symmEncAlgor != null)
		{
			builder.setSymmEncryptAlgor(symmEncAlgor);
		}
	}
	
	public void setBuilderAlgorithms(WSSBuilderFactory builder, Map<String, String> options) {
		// The sign builder gets RSA_SHA256 as its signature default here, while the factory below
		// defaults to HMAC_SHA1, so without a "SignAlgor" option the two differ.
		this.setBuilderAlgorithms(builder.getSignBuilder(), options);
		
		KeyTypeEnum keyType = this.getKeyType(options, KeyTypeEnum.BST_DIRECT_REFERENCE);
		if (keyType != null)
		{
			builder.setKeyType(keyType);
		}
		else
		{
			builder.setKeyType(KeyTypeEnum.BST_DIRECT_REFERENCE);
		}
		
		CanonAlgorEnum canonAlgor = this.getCanonAlgor(options, CanonAlgorEnum.XML_EXC_C14N);
		if (canonAlgor != null)
		{
			builder.setCanonAlgorithm(canonAlgor);
		}
		else
		{
			builder.setCanonAlgorithm(CanonAlgorEnum.XML_EXC_C14N);
		}
		
		SignAlgorEnum signatureAlgor = this.getSignAlgor(options, SignAlgorEnum.HMAC_SHA1);
		if (signatureAlgor != null)
		{
			builder.setSignatureAlgorithm(signatureAlgor);
		}
		
		DigestAlgorEnum digestAlgor = this.getDigestAlgor(options, DigestAlgorEnum.SHA256);
		if (digestAlgor != null)
		{
			builder.setDigestAlgorithm(digestAlgor);
		}
		
		SymmEncryptAlgorEnum symmEncAlgor = this.getSymmEncryptAlgor(options, null);
		if (symmEncAlgor != null)
		{
			builder.setEncryptionAlgorithm(symmEncAlgor);
		}
		
		KeyEncryptAlgorEnum keyEncAlgor = this.getKeyEncryptAlgor(options, KeyEncryptAlgorEnum.RSAOEP);
		if (keyEncAlgor != null)
		{
			builder.setKeyEncryptionAlgorithm(keyEncAlgor);
		}
		else
		{
			builder.setKeyEncryptionAlgorithm(KeyEncryptAlgorEnum.RSAOEP);
		}
	}
	
	/**
	 * A present value is passed to valueOf unchanged, so it must spell a constant name exactly;
	 * unlike getDigestAlgor, there is no fallback if valueOf fails.
	 */
	public KeyTypeEnum getKeyType(Map<String, String> options, KeyTypeEnum defaultKeyType) {
        String keyType = options.get("KeyType");
        if (keyType == null) {
            return defaultKeyType;
        } else {
            return KeyTypeEnum.valueOf(keyType);
        }
    }
	
	public CanonAlgorEnum getCanonAlgor(Map<String, String> options, CanonAlgorEnum defaultAlgor) {
		String algorithm = options.get("CanonAlgor");
		if (algorithm == null) {
			return defaultAlgor;
		} else {
			return CanonAlgorEnum.valueOf(algorithm);
		}
	}
	
	public SignAlgorEnum getSignAlgor(Map<String, String> options, SignAlgorEnum defaultAlgor) {
		String algorithm = options.get("SignAlgor");
		if (algorithm == null) {
			return defaultAlgor;
		} else {
			return SignAlgorEnum.valueOf(algorithm);
		}
	}
	
	/**
	 * The only option getter that catches an exception from valueOf and returns the default
	 * instead.
	 */
	public DigestAlgorEnum getDigestAlgor(Map<String, String> options, DigestAlgorEnum defaultAlgor) {
        String algorithm = options.get("DigestAlgor");
        if (algorithm == null) {
            return defaultAlgor;
        } else {
        	try {
	            return DigestAlgorEnum.valueOf(algorithm);	
        	} catch (Exception e) {
        		return defaultAlgor;
        	}
        }
    }
	
	/**
	 * Takes the name directly rather than from options; the default is used only when valueOf
	 * returns null.
	 */
	public DigestAlgorEnum getDigestAlgor(String algorithm, DigestAlgorEnum defaultAlgor) {

		DigestAlgorEnum digestAlgorithm = DigestAlgorEnum.valueOf(algorithm);
		if (digestAlgorithm == null) {
			return defaultAlgor;
		} else {
			return digestAlgorithm;
		}
	}
	
	public SymmEncryptAlgorEnum getSymmEncryptAlgor(Map<String, String> options, SymmEncryptAlgorEnum defaultAlgor) {
        String algorithm = options.get("SymmEncryptAlgor");
        if (algorithm == null) {
            return defaultAlgor;
        } else {
            return SymmEncryptAlgorEnum.valueOf(algorithm);
        }
    }
	
	/**
	 * Private, so outside callers reach it only through the encrypt and factory overloads of
	 * setBuilderAlgorithms.
	 */
	private KeyEncryptAlgorEnum getKeyEncryptAlgor(Map<String, String> options, KeyEncryptAlgorEnum defaultAlgor) {
        String algorithm = options.get("KeyEncryptAlgor");
        if (algorithm == null) {
            return defaultAlgor;
        } else {
            return KeyEncryptAlgorEnum.valueOf(algorithm);
        }
    }
	
	/**
	 * Returns null for a null list and an empty map for an empty one; when property names repeat,
	 * the last in the array wins.
	 */
	public HashMap<String, String> toMap(PropertyList properties) {
		
		if (properties == null) {
			return null;
		}
		
		HashMap<String, String> propTable = new HashMap<String, String>();
		
		Property[] propertyArray = properties.getPropertyArray();
		for (Property p : propertyArray) 
		{
			propTable.put(p.getName(), p.getValue());
		}
		
		return propTable;
	}
	
}
