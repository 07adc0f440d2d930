/*
 * Flattens a closure of JSON resource descriptors into one map from dotted property names to
 * string values. A caller passes an object id and the closure as JSON text, as a list of nodes, or
 * as a map keyed by "@objectId"; the first two forms are turned into that map. The fourth
 * colon-separated element of the id picks a TrinityResDecTypeEnum, and processObject hands the
 * object to the processor for that type. Each processor walks the object's "config" fields and
 * copies plain values into a new bag under the type's prefix. For reference fields it looks up the
 * referenced object in the same closure, processes it recursively with a namespace modifier it
 * chooses, and merges that bag in. ProviderNames and TrmConstants hold the name strings these
 * steps compare against.
 */
package com.tibco.governance.agent.core.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * Holds only static methods and nested types. No method keeps state between calls, so each call
 * builds and returns new maps.
 */
public class SecurityServerUtils {
	
	/**
	 * Provider names grouped by kind: credential, authn, identity and realm. toString returns a
	 * fully qualified dotted name rather than the constant name, so code that needs the short name
	 * must call name().
	 */
	public enum ProviderNames {

		trinity("credential"),
		keystore("credential"),
		password("credential"),

		ldap("authn"),
		xml("authn"),
		tivoli("authn"),
		siteminder("authn"),
		x509("authn"),
		wss("authn"),
		saml("authn"),
		legacy("authn"),
		kerberos("authn"),
		/**
		 * db and jdbc take the second package prefix but keep kind authn. The resulting string for
		 * db equals TrinityResDecTypeEnum.AUTHN_DATABASE_PREFIX.
		 */
		db("authn", "com.tibco.trinity.realm.core.provider.", "db"),
		self("authn"),
		sample("authn"),	
 
		subject("identity"),
		trust("identity"),
		
		/**
		 * The realm constants pass lastPkg so that the last segment drops the realm suffix of the
		 * constant name: ldaprealm ends in "realm.ldap", not "realm.ldaprealm".
		 */
		ldaprealm("realm", "com.tibco.trinity.realm.core.provider.", "ldap"),
		dbrealm("realm",   "com.tibco.trinity.realm.core.provider.", "db"),
		xmlrealm("realm",  "com.tibco.trinity.realm.core.provider.", "xml"),
		jdbc("authn",      "com.tibco.trinity.realm.core.provider.", "jdbc"),
		jdbcrealm("realm", "com.tibco.trinity.realm.core.provider.", "jdbc");

		/**
		 * Dotted name built once in the constructor and returned by toString.
		 */
		private final String fullName;

		/**
		 * Form used by most constants: the first package prefix, with the constant's own name as
		 * the last segment. For example, ldap becomes that prefix + "authn.ldap".
		 */
		ProviderNames(String kind) {
			this(kind, "com.tibco.trinity.runtime.core.provider.", null);
		}

		/**
		 * Joins prefix, kind, a dot and the last segment; for dbrealm that is prefix + "realm" +
		 * "." + "db". name() works here because the Enum superclass constructor has already stored
		 * the name.
		 */
		ProviderNames(String kind, String pkg, String lastPkg) {
			this.fullName = pkg + kind + "." + (lastPkg == null ? this.name() : lastPkg);
		}

		/**
		 * Returns full dotted names, not constant names, because toString is overridden. The array
		 * is built anew on each call, so a caller may change it without affecting later calls.
		 */
		public static String[] getAuthNProviderNames() {
			return new String[] { self.toString(), ldap.toString(), xml.toString(),
								  tivoli.toString(), siteminder.toString(), x509.toString(),
								  wss.toString(),saml.toString(), kerberos.toString(), legacy.toString(), db.toString(), jdbc.toString(), xml.toString() };
		}

		/**
		 * Full dotted names of the credential providers, built with the first package prefix.
		 */
		public static String[] getCredentialProviderNames() {
			return new String[] { keystore.toString(), password.toString(), trinity.toString() };
		}

		/**
		 * Full dotted names of the identity providers.
		 */
		public static String[] getIdentityProviderNames() {
			return new String[] { trust.toString(), subject.toString() };
		}

		/**
		 * Realm names; each ends in its lastPkg segment (db, ldap, jdbc, xml) rather than the
		 * constant name.
		 */
		public static String[] getRealmProviderNames() {
			return new String[] { dbrealm.toString(), ldaprealm.toString(), jdbcrealm.toString(), xmlrealm.toString() };
		}

		/**
		 * Overridden to return fullName, which also changes what string concatenation and println
		 * show for these constants.
		 */
		public String toString() {
			return fullName;
		}
	}
	
	/**
	 * Resource type names that lookupTypeEnum compares, exactly and case-sensitively, against the
	 * fourth colon-separated element of an object id. They are compile-time constants, which is
	 * what lets them serve as String switch labels.
	 */
	public class TrmConstants {
		public static final String TSS_AGENT_TYPE_NAME = "SecurityServerAgent";
		public static final String TSS_AGENT_TYPE_VERSION = "1.0";
		public static final String KERBEROS_AUTHN_RESOURCE_TYPE_NAME = "KerberosAuthNResource";
		public static final String KEYSTORE_CRED_RESOURCE_TYPE_NAME = "KeystoreCredResource";
		public static final String LDAP_AUTHN_RESOURCE_TYPE_NAME = "LdapAuthNResource";
		public static final String PWD_CRED_RESOURCE_TYPE_NAME = "PwdCredResource";
		public static final String SITEMINDER_AUTHN_RESOURCE_TYPE_NAME = "SiteMinderAuthNResource";
		public static final String SUBJECT_IDENTITY_RESOURCE_TYPE_NAME = "SubjectIdentityResource";
		public static final String TRINITY_CRED_RESOURCE_TYPE_NAME = "TrinityCredResource";
		public static final String TRUST_IDENTITY_RESOURCE_TYPE_NAME = "TrustIdentityResource";
		public static final String WSS_AUTHN_RESOURCE_TYPE_NAME = "WssAuthNResource";
		public static final String JDBC_AUTHN_RESOURCE_TYPE_NAME = "JdbcAuthNResource";
		public static final String DATABASE_AUTHN_RESOURCE_TYPE_NAME = "DatabaseAuthNResource";
		public static final String SAML_AUTHN_RESOURCE_TYPE_NAME = "SamlAuthNResource";
		public static final String SELF_AUTHN_RESOURCE_TYPE_NAME = "SelfAuthNResource";
		public static final String X509_AUTHN_RESOURCE_TYPE_NAME = "X509AuthNResource";
		public static final String XML_AUTHN_RESOURCE_TYPE_NAME = "XmlAuthNResource";
	}
	
	/**
	 * The segment updatePropertyBag inserts between the type prefix and the key, so the same
	 * descriptor type reached through different references lands under distinct keys. The constant
	 * name is used as written: privatekeystore gives "<prefix>.privatekeystore.<key>".
	 */
	private static enum TrinityNamespaceModifierEnum {
		truststore,
		credentialstore,
		secretkeystore,
		privatekeystore,
		tcp
	}
	
	/**
	 * Maps each resource descriptor type to the dotted prefix placed at the front of every key it
	 * produces. Each value equals the toString of the matching ProviderNames constant
	 * (AUTHN_LDAP_PREFIX and ldap, AUTHN_DATABASE_PREFIX and db). Nothing links the two, so a
	 * change to one must be repeated in the other.
	 */
	public enum TrinityResDecTypeEnum {

		AUTHN_DATABASE_PREFIX("com.tibco.trinity.realm.core.provider.authn.db"),
		AUTHN_JDBC_PREFIX("com.tibco.trinity.realm.core.provider.authn.jdbc"),
		AUTHN_KERBEROS_PREFIX("com.tibco.trinity.runtime.core.provider.authn.kerberos"),
		AUTHN_LDAP_PREFIX("com.tibco.trinity.runtime.core.provider.authn.ldap"),
	
		AUTHN_SAML_PREFIX("com.tibco.trinity.runtime.core.provider.authn.saml"),
		AUTHN_SITEMINDER_PREFIX("com.tibco.trinity.runtime.core.provider.authn.siteminder"),
		AUTHN_WSS_PREFIX("com.tibco.trinity.runtime.core.provider.authn.wss"),
		AUTHN_X509_PREFIX("com.tibco.trinity.runtime.core.provider.authn.x509"),
		AUTHN_XML_PREFIX("com.tibco.trinity.runtime.core.provider.authn.xml"),
		AUTHN_SELF_PREFIX("com.tibco.trinity.runtime.core.provider.authn.self"),	

		CREDENTIAL_KEYSTORE_PREFIX("com.tibco.trinity.runtime.core.provider.credential.keystore"),
		CREDENTIAL_PASSWORD_PREFIX("com.tibco.trinity.runtime.core.provider.credential.password"),
		CREDENTIAL_TRINITY_PREFIX("com.tibco.trinity.runtime.core.provider.credential.trinity"),

		IDENTITY_SUBJECT_PREFIX("com.tibco.trinity.runtime.core.provider.identity.subject"),
		IDENTITY_TRUST_PREFIX("com.tibco.trinity.runtime.core.provider.identity.trust");		

		private final String value;

		private TrinityResDecTypeEnum(String val) {
			this.value = val;
		}

		/**
		 * The prefix string used both for property keys and for the "class:" entries that record
		 * which type a reference resolved to.
		 */
		public String value() {
			return value;
		}
	}

	
	/**
	 * processes an object closure for the given objectId instance
	 * 
	 * @param objectId the object id (colon separated, the fourth element names the resource type)
	 * @param closure array of json objects that represents the object closure (json array format)
	 * @return a map, key is the property sequence and value is the respective property value
	 * @throws Exception if the closure cannot be parsed or the object does not exist
	 */
	public static HashMap<String, String> processObjectClosure(String objectId, TrinityNamespaceModifierEnum namespacemodifier, String closure) throws Exception {

		HashMap<String, String> thisPropertyBag = null;
		
		// convert json object array to java array of JsonNode
		ObjectMapper objectMapper = new ObjectMapper();
		try 
		{
			// Parses the whole text as a JSON array into a list of nodes. Invalid JSON raises
			// JsonParseException, and a top-level value that is not an array raises
			// JsonMappingException; both are caught below.
			ArrayList<JsonNode> mapObject = (ArrayList<JsonNode>) objectMapper.readValue(closure, new TypeReference<List<JsonNode>>() { });
			// IllegalArgumentException and other runtime exceptions thrown during processing are
			// not IOExceptions, so they pass through the catch blocks unchanged.
			thisPropertyBag = processObjectClosure(objectId, namespacemodifier, mapObject);
		} 
		catch (JsonParseException | JsonMappingException e) 
		{
			// Only the exception's toString becomes the new message; the original is not attached
			// as the cause, so its stack trace is not carried along.
			throw new Exception(e.toString());

		} catch (IOException e) {

			// In this Jackson line both parse and mapping exceptions extend IOException, so this
			// branch covers any other read failure in the same way.
			throw new Exception(e.toString());
		}

		return thisPropertyBag;
	}
	
	/**
	 * processes an object closure for the given objectId instance
	 * 
	 * @param objectId the object id (colon separated, the fourth element names the resource type)
	 * @param closure array of json objects that represents the object closure (java format)
	 * @return a map, key is the property sequence and value is the respective property value
	 * @throws Exception if the object does not exist
	 */
	public static HashMap<String, String> processObjectClosure(String objectId, TrinityNamespaceModifierEnum namespacemodifier, ArrayList<JsonNode> closure) throws Exception {

		HashMap<String, String> thisPropertyBag = null;
		
		// toMap drops nested arrays and keys the remaining nodes by their "@objectId" text, so an
		// id that appears twice keeps the later node.
		thisPropertyBag = processObjectClosure(objectId, namespacemodifier, toMap(closure));
		
		return thisPropertyBag;
	}
	
	/**
	 * processes an object closure for the given objectId instance
	 * 
	 * @param objectId the object id (colon separated, the fourth element names the resource type)
	 * @param closure the Map of objects by objectId
	 * @return a map, key is the property sequence and value is the respective property value
	 * @throws Exception if the object does not exist
	 */
	public static HashMap<String, String> processObjectClosure(String objectId, 
			 												   TrinityNamespaceModifierEnum namespacemodifier, 
															   Map<String, JsonNode> closure) throws Exception {
		
		HashMap<String, String> thisPropertyBag = null;
		
		// get the object
		JsonNode obj = closure.get(objectId);
		// Checked before the type lookup, so a missing id is reported even when its fourth element
		// names no known type.
		if (obj == null) {
			throw  new IllegalArgumentException("objectId:" + objectId + " does not exist");
		}
		
		// The type comes from the id, not from the object's contents. If the fourth element
		// matches no TrmConstants name, the type is null and the switch in processObject throws
		// NullPointerException. An id with fewer than four colon-separated elements throws
		// ArrayIndexOutOfBoundsException in lookupTypeEnum.
		thisPropertyBag = processObject(obj, lookupTypeEnum(objectId), namespacemodifier, closure);
		
		return thisPropertyBag;
	}
	
	/**
	 * processes an object for the given objectId instance
	 * 
	 * @param jsonObj JsonNode a json instance object
	 * @param closure the Map of objects by objectId (for recursive traversal)
	 * @return a map, key is the property sequence and value is the respective property value
	 */
	public static HashMap<String, String> processObject(JsonNode jsonObj, 
														TrinityResDecTypeEnum type,
														TrinityNamespaceModifierEnum namespaceModifier, 
														Map<String, JsonNode> closure) {
		
		// Processors call back into this method for referenced objects, so recursion depth follows
		// the chain of references. Nothing records visited objects, so an object is processed
		// again each time it is referenced, and the references must not form a cycle.
		HashMap<String, String> thisPropertyBag = null;
		
		// A null type throws NullPointerException here. A null jsonObj, which a processor passes
		// when a referenced id is missing from the closure, fails inside the chosen processor when
		// it reads "config".
		switch (type) {
		case AUTHN_DATABASE_PREFIX:
			thisPropertyBag = processDatabaseAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_JDBC_PREFIX:
			thisPropertyBag = processJdbcAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_KERBEROS_PREFIX:
			thisPropertyBag = processKerberosAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_LDAP_PREFIX:
			thisPropertyBag = processLdapAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_SAML_PREFIX:
			thisPropertyBag = processSamlAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_SITEMINDER_PREFIX:
			thisPropertyBag = processSiteminderAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_WSS_PREFIX:
			thisPropertyBag = processWssAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_X509_PREFIX:
			thisPropertyBag = processX509AuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_XML_PREFIX:
			thisPropertyBag = processXmlAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case AUTHN_SELF_PREFIX:
			thisPropertyBag = processSelfAuthNDesc(jsonObj, namespaceModifier, closure);
			break;
		case CREDENTIAL_KEYSTORE_PREFIX:
			thisPropertyBag = processKeystoreCredentialDesc(jsonObj, namespaceModifier, closure);
			break;
		case CREDENTIAL_PASSWORD_PREFIX:
			thisPropertyBag = processPasswordCredentialDesc(jsonObj, namespaceModifier, closure);
			break;
		case CREDENTIAL_TRINITY_PREFIX:
			thisPropertyBag = processTrinityCredentialDesc(jsonObj, namespaceModifier, closure);
			break;
		case IDENTITY_SUBJECT_PREFIX:
			thisPropertyBag = processSubjectIdentityDesc(jsonObj, namespaceModifier, closure);
			break;
		case IDENTITY_TRUST_PREFIX:
			thisPropertyBag = processTrustIdentityDesc(jsonObj, namespaceModifier, closure);
			break;

		// Every TrinityResDecTypeEnum constant has a case above, so this branch is reached only by
		// a constant added without one. It prints and returns null, which the merging overload of
		// updatePropertyBag then ignores.
		default:
			System.out.println("Unknown resource decriptor: " + type);
		}
		
		return thisPropertyBag;
	
	}

	/**
	 * builds a map out of an array of objects representing the object closure
	 * 
	 * @param array of jsonObjects builds a map of objects based on "objectId" key
	 * @return map of objects
	 */
	@SuppressWarnings("rawtypes")
	private static Map<String, JsonNode> toMap(ArrayList array) 
	{

		// Walks a raw list by index. Elements that are not JSON nodes are skipped, and so are
		// arrays.
		Map<String, JsonNode> map = new HashMap<>();

		for (int i = 0; i < array.size(); i++) {

			Object value = array.get(i);
			// Checked before the JsonNode branch because ArrayNode is itself a JsonNode; in the
			// other order, nested arrays would be keyed like objects.
			if (value instanceof ArrayNode) 
			{
				//-- skip this element
			}
			else if (value instanceof JsonNode) 
			{
				JsonNode node = ((JsonNode) value);				
				// Each non-array node must carry "@objectId". If it does not, get returns null and
				// asText throws NullPointerException. A repeated id overwrites the earlier entry.
				map.put(node.get("@objectId").asText(), ((JsonNode) value));
			}
		}
		
		return map;
	}
	
	
	/**
	 * get the type for the objectId (using keywords) returns null if the keyword does not exist
	 * 
	 * @param typeString
	 * @return TrinityResDecTypeEnum
	 */
	private static TrinityResDecTypeEnum lookupTypeEnum(String typeString) 
	{

		// A null id returns null, the same result as an unknown type name.
		if (typeString == null) 
		{
			return null;
		}

		TrinityResDecTypeEnum type = null;

		// Splits on every colon. For "a:b:c:LdapAuthNResource:d", element 3 is
		// "LdapAuthNResource", which selects AUTHN_LDAP_PREFIX. Fewer than four elements throws
		// ArrayIndexOutOfBoundsException.
		String[] objectIdElements = typeString.split(":");
		// The String switch is exact and case-sensitive; a name not listed leaves type null. The
		// processors treat null as a reason to skip the reference.
		switch (objectIdElements[3]) 
		{
		case TrmConstants.DATABASE_AUTHN_RESOURCE_TYPE_NAME: // AuthNDatabaseResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_DATABASE_PREFIX;
			break;
		case TrmConstants.JDBC_AUTHN_RESOURCE_TYPE_NAME: // AuthNJdbcResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_JDBC_PREFIX;
			break;
		case TrmConstants.KERBEROS_AUTHN_RESOURCE_TYPE_NAME: // AuthNKerberosResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_KERBEROS_PREFIX;
			break;
		case TrmConstants.LDAP_AUTHN_RESOURCE_TYPE_NAME: // AuthNLdapResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_LDAP_PREFIX;
			break;
		case TrmConstants.SAML_AUTHN_RESOURCE_TYPE_NAME: // AuthNSamlResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_SAML_PREFIX;
			break;
		case TrmConstants.SITEMINDER_AUTHN_RESOURCE_TYPE_NAME: // AuthNSiteminderResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_SITEMINDER_PREFIX;
			break;
		case TrmConstants.WSS_AUTHN_RESOURCE_TYPE_NAME: // AuthNWssResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_WSS_PREFIX;
			break;
		case TrmConstants.X509_AUTHN_RESOURCE_TYPE_NAME: // AuthNX509ResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_X509_PREFIX;
			break;
		case TrmConstants.XML_AUTHN_RESOURCE_TYPE_NAME: // AuthNXmlResourceDesc
			type = TrinityResDecTypeEnum.AUTHN_XML_PREFIX;
			break;
		case TrmConstants.SELF_AUTHN_RESOURCE_TYPE_NAME:
			type = TrinityResDecTypeEnum.AUTHN_SELF_PREFIX;
			break;
		case TrmConstants.KEYSTORE_CRED_RESOURCE_TYPE_NAME: // CredentialKeyStoreDesc
			type = TrinityResDecTypeEnum.CREDENTIAL_KEYSTORE_PREFIX;
			break;
		case TrmConstants.PWD_CRED_RESOURCE_TYPE_NAME: // CredentialPasswordDesc
			type = TrinityResDecTypeEnum.CREDENTIAL_PASSWORD_PREFIX;
			break;
		case TrmConstants.TRINITY_CRED_RESOURCE_TYPE_NAME: // CredentialTrinityFileStoreDesc
			type = TrinityResDecTypeEnum.CREDENTIAL_TRINITY_PREFIX;
			break;
		case TrmConstants.SUBJECT_IDENTITY_RESOURCE_TYPE_NAME: // IdentitySubjectDesc
			type = TrinityResDecTypeEnum.IDENTITY_SUBJECT_PREFIX;
			break;
		case TrmConstants.TRUST_IDENTITY_RESOURCE_TYPE_NAME: // IdentityTrustDesc
			type = TrinityResDecTypeEnum.IDENTITY_TRUST_PREFIX;
			break;
		}

		return type;
	}

	/**
	 * Finds, by linear scan, the first entry in the "references" array whose "name" equals key,
	 * and returns the text of the first value in its "elements" array; it returns null when
	 * nothing matches. For [{"name":"credential_provider","elements":["id1","id2"]}] and key
	 * credential_provider it returns "id1", and "id2" is ignored.
	 */
	private static String getReference(ArrayNode referenceMap, String key) {
		
		// referenceMap must be non-null here, so a reference key in config fails with
		// NullPointerException when the object's "references" was not an array.
		for (int i = 0; i < referenceMap.size(); i++) {
			
			JsonNode json_data = referenceMap.get(i);
			// Every entry must have a "name"; if one is missing, get returns null and asText
			// throws NullPointerException.
			String name = json_data.get("name").asText();
			
			if (name.equals(key)) {
								
				// A JSON null "elements" keeps the scan going, so a later entry with the same name
				// can still match. A missing "elements" field throws at isNull. An empty array
				// makes get(0) return null, so asText throws.
				ArrayNode elements = json_data.get("elements").isNull()?null:(ArrayNode) json_data.get("elements");
				if (elements != null) {
					return elements.get(0).asText();					
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the "config" object whose field names drive each processor's loop. If the field is
	 * missing, get returns null and the loop throws NullPointerException at getFieldNames.
	 */
	private static JsonNode getConfig(JsonNode object) {
		return object.get("config");
	}
	
	private static ArrayNode getReferences(JsonNode object) {
		// Returns null when "references" holds anything but an array, such as JSON null; a missing
		// field throws NullPointerException at isArray. A null result matters only when a
		// reference key appears in config.
		return object.get("references").isArray()?(ArrayNode) object.get("references"):null;
	}

	/**
	 * Writes one entry whose key joins the type prefix, the optional modifier and the key with
	 * dots. With CREDENTIAL_KEYSTORE_PREFIX, modifier truststore and key keyStoreLocation, the key
	 * is that prefix + ".truststore.keyStoreLocation"; with a null modifier it is the prefix +
	 * ".keyStoreLocation". A later write to the same key replaces the earlier value.
	 */
	private static void updatePropertyBag(HashMap<String, String> propertyBag, 
										  TrinityResDecTypeEnum type, 
										  String key, 
										  String value, 
										  TrinityNamespaceModifierEnum namespaceModifier) {
		// A null value and the literal texts "empty" and "null" produce no entry. A JSON null
		// config value reaches here as "null" through asText, so it is dropped as well.
		if (propertyBag != null && value != null && 
			value != "" && !value.equals("empty") && !value.equals("null")) {
			if (namespaceModifier != null) {
				propertyBag.put(type.value() + "." + namespaceModifier + "." + key, value);
			} else {
				propertyBag.put(type.value() + "." + key, value);
			}
		}
	}
	
	/**
	 * Merges a referenced object's bag into the caller's. putAll overwrites, so on a key clash the
	 * referenced value replaces what the caller already wrote. A null bag from processObject's
	 * default branch is skipped.
	 */
	private static void updatePropertyBag(HashMap<String, String> propertyBag, 
										  HashMap<String, String> refPropertyBag) {
		if (propertyBag != null && refPropertyBag != null) {
			propertyBag.putAll(refPropertyBag);
		}
	}

	
	
	/**
	 * processes a subject identity desc object
	 * 
	 * @param resourceDescJson the json representation
	 * @return a map, key is the property sequence and value is the respective property value
	 */
	private static HashMap<String, String> processSubjectIdentityDesc(JsonNode resourceDescJson, 
																	  TrinityNamespaceModifierEnum namespaceModifier,
																	  Map<String, JsonNode> closure) {

		// Handles three reference keys, each accepted in snake_case or camelCase, but always looks
		// up the snake_case reference name: a config key "trustStoreServiceProvider" still needs a
		// reference named "trust_store_service_provider". This object's own entries carry the
		// namespace modifier only when it is tcp; any other modifier only steers what referenced
		// objects receive.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.IDENTITY_SUBJECT_PREFIX;
	
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();

		// Fields are visited in the order getFieldNames yields them. That order matters, because
		// the branches below reassign namespaceModifier for the rest of the loop.
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {

			final String key = (String) it.next();

			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {

				case "trust_store_service_provider" :
				
				case "trustStoreServiceProvider" :
					
					if (key.equals("trust_store_service_provider") || key.equals("trustStoreServiceProvider")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "trust_store_service_provider");
						
						// A reference that is absent, or whose id names no known type, is skipped
						// silently and adds neither the class entry nor nested keys.
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// Turns any non-null, non-tcp modifier into truststore, and null stays
							// null. The nested call below always passes truststore, so this change
							// only affects the keys handled after this one.
							if (namespaceModifier != null) {
								switch (namespaceModifier) {
								case tcp:
									break;
								default:
									namespaceModifier = TrinityNamespaceModifierEnum.truststore;
									break;
								}
							}																					
							
							// closure.get returns null when the referenced id is not in the
							// closure, and the processor then fails with NullPointerException
							// while reading "config".
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.truststore,
														   closure);							
							
							// Records which descriptor type the reference resolved to, as "class:"
							// plus that type's prefix, under the config key as spelled. A
							// trustStoreServiceProvider pointing at a keystore credential gets the
							// value "class:" + CREDENTIAL_KEYSTORE_PREFIX.value().
							if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {
								updatePropertyBag(thisPropertyBag, 
									   			  type, key, 
												  "class"+":"+typeName.value(), 
												  namespaceModifier);									
							} else {								
								updatePropertyBag(thisPropertyBag, 
										   		  type, 
										   		  key, 
										   	      "class"+":"+typeName.value(), 
										   	      null);									
							}							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);
							
						}
					}
					break;

				case "kerberos_service_provider" :
					
				case "kerberosServiceProvider" :
					
					if (key.equals("kerberos_service_provider") || key.equals("kerberosServiceProvider")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "kerberos_service_provider");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// The kerberos provider is processed with no modifier, so its keys are
							// the bare type prefix plus key, whatever modifier came in.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName,
														   null,
														   closure);
							
							if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {
								updatePropertyBag(thisPropertyBag, 
									   			  type, key, 
												  "class"+":"+typeName.value(), 
												  namespaceModifier);									
							} else {								
								updatePropertyBag(thisPropertyBag, 
										   		  type, 
										   		  key, 
										   	      "class"+":"+typeName.value(), 
										   	      null);									
							}							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);
						}
					}
					break;
					
				case "identity_store_service_provider" :
					
				case "identityStoreServiceProvider" :
					
					if (key.equals("identity_store_service_provider") || key.equals("identityStoreServiceProvider")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "identity_store_service_provider");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// Keeps secretkeystore, privatekeystore and tcp, replaces any other
							// non-null modifier with credentialstore, and leaves null as null; the
							// result is passed to the nested call. Field order changes the
							// outcome: with privatekeystore coming in, a trust store key handled
							// first turns it into truststore, and this branch then yields
							// credentialstore. With the identity store key first, privatekeystore
							// is kept.
							if (namespaceModifier != null) {
								switch (namespaceModifier) {
								case secretkeystore:
								case privatekeystore:
								case tcp:
									break;
								default:
									namespaceModifier = TrinityNamespaceModifierEnum.credentialstore;
									break;
								}
							}
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   namespaceModifier,
														   closure);
							
							if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {
								updatePropertyBag(thisPropertyBag, 
									   			  type, key, 
												  "class"+":"+typeName.value(), 
												  namespaceModifier);									
							} else {								
								updatePropertyBag(thisPropertyBag, 
										   		  type, 
										   		  key, 
										   	      "class"+":"+typeName.value(), 
										   	      null);									
							}							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);
						}
					}				
					break;
					
				// descriptor metadata, not exported
				case "config" :
				case "name" :
				case "key" :
				case "uri" :
				case "type" :
				case "@objectId" :
				case "description" :
				case "members" : 
				case "references" :
				// This processor also ignores both spellings of the security token service
				// provider key. It does not resolve them as references; the trust identity
				// processor does not list them and exports them as text.
				case "securityTokenServiceProvider" :
				case "security_token_service_provider" :
					break;
					
				// any other config entry is exported as is
				default :
					
					// The branches above never turn tcp into anything else and never produce tcp,
					// so this test gives the same answer for every key in the loop.
					if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {							
						updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);						
					} else {
						updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), null);
					}					
					break;
			}			
		}
		
		// The bag holds this object's entries plus every merged nested bag. When nothing passes
		// the filters it is empty, not null.
		return thisPropertyBag;
	}

	private static HashMap<String, String> processTrustIdentityDesc(JsonNode resourceDescJson, 
																	TrinityNamespaceModifierEnum namespaceModifier,
																	Map<String, JsonNode> closure) {

		// Follows the subject identity processor but resolves only trust store and kerberos
		// references. It passes the adjusted modifier to the trust store's nested call instead of
		// a fixed truststore: null stays null, tcp stays tcp, and anything else becomes
		// truststore.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.IDENTITY_TRUST_PREFIX;
	
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();

		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {

			final String key = (String) it.next();

			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;

			switch (key) {

				case "trust_store_service_provider" :
				
				case "trustStoreServiceProvider" :
					
					if (key.equals("trust_store_service_provider") || key.equals("trustStoreServiceProvider")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "trust_store_service_provider");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// The reassignment lasts for the rest of the loop. Because it neither
							// creates nor removes tcp, it does not change how this object's own
							// keys are written.
							if (namespaceModifier != null) {
								switch (namespaceModifier) {
								case tcp:
									break;
								default:
									namespaceModifier = TrinityNamespaceModifierEnum.truststore;
									break;
								}
							}																					
							
							// Unlike the subject processor, a null incoming modifier reaches the
							// referenced object as null, so that object's keys carry no modifier
							// segment.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   namespaceModifier,
														   closure);							
							
							if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {
								updatePropertyBag(thisPropertyBag, 
									   			  type, key, 
												  "class"+":"+typeName.value(), 
												  namespaceModifier);									
							} else {								
								updatePropertyBag(thisPropertyBag, 
										   		  type, 
										   		  key, 
										   	      "class"+":"+typeName.value(), 
										   	      null);									
							}							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);
							
						}
					}
					break;

				case "kerberos_service_provider" :
					
				case "kerberosServiceProvider" :
					
					if (key.equals("kerberos_service_provider") || key.equals("kerberosServiceProvider")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "kerberos_service_provider");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// The kerberos provider is processed with no modifier, regardless of
							// what came in.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName,
														   null,
														   closure);
							
							if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {
								updatePropertyBag(thisPropertyBag, 
									   			  type, key, 
												  "class"+":"+typeName.value(), 
												  namespaceModifier);									
							} else {								
								updatePropertyBag(thisPropertyBag, 
										   		  type, 
										   		  key, 
										   	      "class"+":"+typeName.value(), 
										   	      null);									
							}							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);
						}
					}				
					break;
					
				// descriptor metadata, not exported
				case "config" :
				case "name" :
				case "key" :
				case "uri" :
				case "type" :
				case "@objectId" :
				case "description" :
				case "members" : 
				// No security token service provider keys are listed here, so such a field falls
				// to default and is exported as text.
				case "references" :
					break;
					
				// any other config entry is exported as is
				default :
					
					if (namespaceModifier != null && namespaceModifier.equals(TrinityNamespaceModifierEnum.tcp)) {							
						updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);						
					} else {
						updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), null);
					}					
					break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	/**
	 * processes a keystore credential desc object
	 * 
	 * @param resourceDescJson a JsonNode instance
	 */	
	private static HashMap<String, String> processKeystoreCredentialDesc(JsonNode resourceDescJson,
																		 TrinityNamespaceModifierEnum namespaceModifier,
																		 Map<String, JsonNode> closure) {
		
		// Exports keystore settings under the incoming modifier and renames the keystoreX config
		// keys to keyStoreX with a capital S. Reached from a trust store reference with modifier
		// truststore, config keystoreLocation "/a" becomes keystore prefix +
		// ".truststore.keyStoreLocation" = "/a".
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.CREDENTIAL_KEYSTORE_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);		
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {
			case "ssl_identity_provider" :
				
			case "sslIdentityProvider" :
			
				if (key.equals("ssl_identity_provider") || key.equals("sslIdentityProvider")) {
					
					// prefer snake notation
					refObjectId = getReference(referenceMap, "ssl_identity_provider");
						
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						// The SSL identity provider is always processed with tcp. A subject
						// identity reached this way writes its own keys with a tcp segment and
						// keeps tcp for its identity store reference.
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName, 
													   TrinityNamespaceModifierEnum.tcp, 
													   closure);							
						
						// Unlike in the identity processors, the class entry here carries the
						// incoming modifier, whatever it is.
						updatePropertyBag(thisPropertyBag, 
								   		  type, key, 
								   		  "class"+":"+typeName.value(), 
								   		  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				} 				
				break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// Only these exact camelCase spellings are renamed; any other spelling, such as
			// keyStoreType, falls to default and keeps its own name.
			case "keystoreProvider" :				
				updatePropertyBag(thisPropertyBag, type, "keyStoreProvider", config.get(key).asText(), namespaceModifier);
				break;
				
			case "keystoreType" :						
				updatePropertyBag(thisPropertyBag, type, "keyStoreType", config.get(key).asText(), namespaceModifier);
				break;
				
			case "keystoreLocation" :						
				updatePropertyBag(thisPropertyBag, type, "keyStoreLocation", config.get(key).asText(), namespaceModifier);
				break;
				
			case "keystorePassword" :						
				updatePropertyBag(thisPropertyBag, type, "keyStorePassword", config.get(key).asText(), namespaceModifier);
				break;
				
			case "keystoreRefreshInterval" :							
				updatePropertyBag(thisPropertyBag, type, "keyStoreRefreshInterval", config.get(key).asText(), namespaceModifier);
				break;
				
			case "keystoreCacheLocation" :						
				updatePropertyBag(thisPropertyBag, type, "keyStoreCacheLocation", config.get(key).asText(), namespaceModifier);
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a trinity credential desc object
	 * 
	 * @param resourceDescJson a JsonNode instance
	 */
	private static HashMap<String, String> processTrinityCredentialDesc(JsonNode resourceDescJson,
																		TrinityNamespaceModifierEnum namespaceModifier,
																		Map<String, JsonNode> closure) {
		
		// Exports config fields under the incoming modifier. The referenced provider is processed
		// with secretkeystore, so a keystore credential behind it writes keys with a
		// ".secretkeystore." segment.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.CREDENTIAL_TRINITY_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {
			case "credential_provider" :
				
			case "credentialProvider" :
			
			case "identity_credential_provider" :
					
				if (key.equals("identity_credential_provider") || key.equals("credential_provider") || key.equals("credentialProvider")) {
					
					// all three keys resolve through the identity_credential_provider reference
					refObjectId = getReference(referenceMap, "identity_credential_provider");
					
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName,
													   TrinityNamespaceModifierEnum.secretkeystore, 
													   closure);							
						
						// The class entry is keyed by the spelling found in config. If more than
						// one of the three spellings is present, each adds its own class entry and
						// processes the referenced object again.
						updatePropertyBag(thisPropertyBag, 
										  type, key, 
										  "class"+":"+typeName.value(), 
										  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				}
				break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a password credential desc object
	 * 
	 * @param resourceDescJson a JsonNode instance
	 */
	private static HashMap<String, String> processPasswordCredentialDesc(JsonNode resourceDescJson,
																		 TrinityNamespaceModifierEnum namespaceModifier,
																		 Map<String, JsonNode> closure) {
		
		// Resolves no references: every config field outside the metadata list is exported with
		// the incoming modifier. Reached from an LDAP credential_provider reference, a field
		// password becomes the password prefix + ".secretkeystore.password".
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.CREDENTIAL_PASSWORD_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
		
			final String key = (String) it.next();
			
			switch (key) {
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}


	/**
	 * processes a wss authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processWssAuthNDesc(JsonNode resourceDescJson,
															   TrinityNamespaceModifierEnum namespaceModifier,
															   Map<String, JsonNode> closure) {

		// Resolves four service references, each processed with no modifier, so their keys carry
		// no modifier segment regardless of the one passed in. The class entries and plain values
		// use the incoming modifier.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_WSS_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {					
							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   null,
														   closure);
							
							// The class entry takes the incoming modifier while the nested call
							// got none, so the two can differ in their modifier segment.
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}									
					break;
					
				case "signature_validation_service" :
					
				case "signatureValidationService" :
					
					if (key.equals("signature_validation_service") || key.equals("signatureValidationService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "signature_validation_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   null, 
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;	
					
				case "kerberos_token_validation_service" :
				
				case "kerberosTokenValidationService" :
					if (key.equals("kerberos_token_validation_service") || key.equals("kerberosTokenValidationService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "kerberos_token_validation_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   null, 
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
					
				case "username_token_validation_service" :
				
				case "usernameTokenValidationService" :
				
					if (key.equals("username_token_validation_service") || key.equals("usernameTokenValidationService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "username_token_validation_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   null, 
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
					
				// descriptor metadata, not exported
				case "config" :
				case "name" :
				case "type" :
				case "key" :
				case "uri" :
				case "@objectId" :
				case "description" :
				case "members" : 
				case "references" :
					break;
					
				// any other config entry is exported as is
				default :
					updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
					break;						
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a ldap authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processLdapAuthNDesc(JsonNode resourceDescJson,
																TrinityNamespaceModifierEnum namespaceModifier,
																Map<String, JsonNode> closure) {
		
		// Resolves four references, each with its own modifier: credential provider with
		// secretkeystore, token signing with privatekeystore, SSL and admin identity with none.
		// Keystore credentials behind credential_provider and token_signing_service write keystore
		// prefix + ".secretkeystore.keyStoreLocation" and keystore prefix +
		// ".privatekeystore.keyStoreLocation" side by side, instead of one replacing the other.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_LDAP_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {
			case "credential_provider" :
				
			case "credentialProvider" :
					
				if (key.equals("credential_provider") || key.equals("credentialProvider")) {
					
					// prefer snake notation
					refObjectId = getReference(referenceMap, "credential_provider");
					
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName, 
													   TrinityNamespaceModifierEnum.secretkeystore, 
													   closure);							
						
						updatePropertyBag(thisPropertyBag, 
								   		  type, key, 
								   		  "class"+":"+typeName.value(), 
								   		  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				}
				break;
					
			case "token_signing_service" :
					
			case "tokenSigningService" :
								
				if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {						
					
					// prefer snake notation
					refObjectId = getReference(referenceMap, "token_signing_service");
					
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						// privatekeystore here and secretkeystore for the credential provider keep
						// the two nested keystore bags from overwriting each other when they are
						// merged.
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName,
													   TrinityNamespaceModifierEnum.privatekeystore,
													   closure);							
						
						updatePropertyBag(thisPropertyBag, 
								   		  type, key, 
								   		  "class"+":"+typeName.value(), 
								   		  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				}
				break;
				
			case "ssl_identity_provider" :
				
			case "sslIdentityProvider" :
				
				if (key.equals("ssl_identity_provider") || key.equals("sslIdentityProvider")) {
					
					// prefer snake notation
					refObjectId = getReference(referenceMap, "ssl_identity_provider");
						
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						// With no modifier, a subject identity reached through
						// ssl_identity_provider writes its own keys without a segment, yet still
						// forces truststore onto its trust store reference.
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName,
													   null,
													   closure);							
						
						updatePropertyBag(thisPropertyBag, 
								   		  type, key, 
								   		  "class"+":"+typeName.value(), 
								   		  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				}
				break;
				
			case "admin_identity_provider" :
				
			case "adminIdentityProvider" :
						
				if (key.equals("admin_identity_provider") || key.equals("adminIdentityProvider")) {
					
					// prefer snake notation
					refObjectId = getReference(referenceMap, "admin_identity_provider");
						
					if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
						
						// Also processed with no modifier. If the admin and SSL identities resolve
						// to the same type, their keys coincide, and whichever is merged later
						// wins.
						refPropertyBag = processObject(closure.get(refObjectId), 
													   typeName,
													   null,
													   closure);							
						
						updatePropertyBag(thisPropertyBag, 
								   		  type, key, 
								   		  "class"+":"+typeName.value(), 
								   		  namespaceModifier);							
						
						updatePropertyBag(thisPropertyBag, refPropertyBag);						
					}
				}
				break;
				
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;	
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a kerberos authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processKerberosAuthNDesc(JsonNode resourceDescJson,
																	TrinityNamespaceModifierEnum namespaceModifier,	
																	Map<String, JsonNode> closure) {
		
		// Resolves only token signing, with privatekeystore; other fields outside the metadata
		// list are exported under the incoming modifier. Reached from a subject identity's
		// kerberos reference, that modifier is null, so plain fields get no segment.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_KERBEROS_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {						
							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {						
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
								
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a saml authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processSamlAuthNDesc(JsonNode resourceDescJson,
																TrinityNamespaceModifierEnum namespaceModifier,
																Map<String, JsonNode> closure) {
		
		// Token signing is processed with privatekeystore and token validation with truststore, so
		// keystore credentials behind each write under distinct ".privatekeystore." and
		// ".truststore." segments.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_SAML_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {
				
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
					
				case "token_validation_service" :
				
				case "tokenValidationService" :
					
					if (key.equals("token_validation_service") || key.equals("tokenValidationService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_validation_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.truststore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
					
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}		
		
		return thisPropertyBag;
	}	
	
	
	/**
	 * processes a siteminder authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processSiteminderAuthNDesc(JsonNode resourceDescJson,
																	  TrinityNamespaceModifierEnum namespaceModifier,
																	  Map<String, JsonNode> closure) {
		
		// Same shape as the kerberos processor: one token signing reference processed with
		// privatekeystore, and other fields exported with the incoming modifier.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_SITEMINDER_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();

			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;								
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a x509 authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processX509AuthNDesc(JsonNode resourceDescJson,
																TrinityNamespaceModifierEnum namespaceModifier,
																Map<String, JsonNode> closure) {
		
		// Token signing with privatekeystore and trust validation with truststore, the same pair
		// of modifiers the SAML processor uses for signing and validation.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_X509_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
					
				case "trust_validation_service" :
				
				case "trustValidationService" :
					
					if (key.equals("trust_validation_service") || key.equals("trustValidationService")) {
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "trust_validation_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// A trust store reached here gets truststore, so its keys do not clash
							// with the privatekeystore keys from token signing.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.truststore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
		
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}			
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a database authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processDatabaseAuthNDesc(JsonNode resourceDescJson,
																	TrinityNamespaceModifierEnum namespaceModifier,
																	Map<String, JsonNode> closure) {
		
		// One token signing reference, processed with privatekeystore. This type's own keys start
		// with a prefix that differs from most other authn types in its package part.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_DATABASE_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	/**
	 * processes a jdbc authn desc object
	 * 
	 * @param closure Map of objects (key=objectId) to process if necessary
	 */
	private static HashMap<String, String> processJdbcAuthNDesc(JsonNode resourceDescJson,
																TrinityNamespaceModifierEnum namespaceModifier,
																Map<String, JsonNode> closure) {
		
		// Same handling as the database processor; only the type prefix written on the keys
		// differs.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_JDBC_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {							
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// If the signing service is a keystore credential, its settings appear
							// as keystore prefix + ".privatekeystore.keyStoreLocation" and so on.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes an xml authn desc object
	 * 
	 * @param resourceDescJson the json instance object
	 */
	private static HashMap<String, String> processXmlAuthNDesc(JsonNode resourceDescJson,
															   TrinityNamespaceModifierEnum namespaceModifier,	
															   Map<String, JsonNode> closure) {
	
		// A config key that is neither metadata nor a token signing spelling is exported under the
		// incoming modifier. With null, that is the xml prefix + "." + key.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_XML_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {								
				case "token_signing_service" :
				
				case "tokenSigningService" :
					
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {	
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName, 
														   TrinityNamespaceModifierEnum.privatekeystore,
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :	
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
	
	
	/**
	 * processes a self authn desc object
	 * 
	 * @param resourceDescJson the json instance object
	 */
	private static HashMap<String, String> processSelfAuthNDesc(JsonNode resourceDescJson,
																TrinityNamespaceModifierEnum namespaceModifier,
																Map<String, JsonNode> closure) {
		
		// Config keys are compared exactly, so a field spelled "TokenSigningService" matches
		// neither case label and is exported as plain text.
		TrinityResDecTypeEnum type = TrinityResDecTypeEnum.AUTHN_SELF_PREFIX;								
		
		JsonNode config = getConfig(resourceDescJson);
		ArrayNode referenceMap = getReferences(resourceDescJson);
		
		HashMap<String, String> thisPropertyBag = new HashMap<String, String>();
		
		for (Iterator<?> it = config.getFieldNames(); it.hasNext();) {
			
			final String key = (String) it.next();
			
			HashMap<String, String> refPropertyBag = null;
			String refObjectId = null;
			TrinityResDecTypeEnum typeName = null;
			
			switch (key) {
							
				case "token_signing_service" :
				
				case "tokenSigningService" :
			
					if (key.equals("token_signing_service") || key.equals("tokenSigningService")) {							
						
						// prefer snake notation
						refObjectId = getReference(referenceMap, "token_signing_service");
						
						if (refObjectId != null && (typeName = lookupTypeEnum(refObjectId)) != null) {
							
							// As in the other authn processors, the signing service is processed
							// with privatekeystore whatever modifier this object received.
							refPropertyBag = processObject(closure.get(refObjectId), 
														   typeName,
														   TrinityNamespaceModifierEnum.privatekeystore, 
														   closure);							
							
							updatePropertyBag(thisPropertyBag, 
									   		  type, key, 
									   		  "class"+":"+typeName.value(), 
									   		  namespaceModifier);							
							
							updatePropertyBag(thisPropertyBag, refPropertyBag);						
						}
					}
					break;
			
			// descriptor metadata, not exported
			case "config" :
			case "name" :
			case "type" :
			case "key" :
			case "uri" :
			case "@objectId" :
			case "description" :
			case "members" : 
			case "references" :
				break;
				
			// any other config entry is exported as is
			default :
				updatePropertyBag(thisPropertyBag, type, key, config.get(key).asText(), namespaceModifier);
				break;
			}			
		}
		
		return thisPropertyBag;
	}
}
