/*
 * Tests the inbound WS-Security actions against requests built by WSS4J, and the outbound actions
 * by letting WSS4J read their output. keys() runs once before any test: it creates the client and
 * service key stores through Jobs and a shared trust store holding both certificates. It then
 * registers three shared resources (WssIn, WssSigner and WssTrust) and deploys one policy per
 * inbound action, keeping the deployment ids in ids. receive runs the inbound actions in array
 * order over one TestActionContext and stops at the first refusal. Each variant that request
 * builds differs from the good request in one respect.
 */
package com.tibco.governance.pa.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.confidentiality.EncryptionActionManager;
import com.tibco.governance.pa.action.confidentiality.SignatureActionManager;
import com.tibco.governance.pa.action.timestamp.TimestampActionManager;
import com.tibco.governance.pa.action.wss.VerifyAuthenticationActionManager;
import com.tibco.governance.pa.action.wss.VerifyDecryptionActionManager;
import com.tibco.governance.pa.action.wss.VerifySignatureActionManager;
import com.tibco.governance.pa.action.wss.VerifyTimestampActionManager;
import com.tibco.governance.pa.action.wss.WssProcessorActionManager;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSDataRef;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.components.crypto.Merlin;
import org.apache.ws.security.message.WSSecEncrypt;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.message.WSSecTimestamp;
import org.apache.ws.security.message.WSSecUsernameToken;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** WS-Security on SOAP envelopes, checked against messages WSS4J builds and reads itself. */
public class WssJobsTest {
	/**
	 * Created before keys() and deleted after the last test; every key store, the trust store and
	 * users.properties live under its root.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	static final String BODY = "<order xmlns=\"urn:shop\">42</order>";
	/**
	 * Holds the client's private key and the shared trust store; service holds the service's key
	 * and the same trust store.
	 */
	static Merlin client;
	static Merlin service;
	/** The inbound actions in their flow order (PolicyProperties' inFlow order). */
	static final AbstractActionManager[] IN = { WssProcessorActionManager.getInstance(),
			VerifyAuthenticationActionManager.getInstance(), VerifyDecryptionActionManager.getInstance(),
			VerifySignatureActionManager.getInstance(), VerifyTimestampActionManager.getInstance() };
	/**
	 * ids[i] is the deployment id of IN[i]; it is filled in keys() and indexed in step with IN in
	 * receive.
	 */
	static final String[] ids = new String[IN.length];

	/**
	 * Wraps an in-memory key store and trust store in a WSS4J Merlin crypto, which WSS4J uses to
	 * sign, encrypt, decrypt and verify.
	 */
	static Merlin crypto(KeyStore keys, KeyStore trust) {
		Merlin crypto = new Merlin();
		crypto.setKeyStore(keys);
		crypto.setTrustStore(trust);
		return crypto;
	}

	/**
	 * keys may be null for a trust-only provider, in which case no key store location or password
	 * is set; more holds key, value pairs, and an odd count throws ArrayIndexOutOfBoundsException
	 * on more[i + 1].
	 */
	static ConnectorConnectionFactory provider(String name, File keys, File trust, String... more) {
		String prefix = KeyStoreOptions.CORE_KEYSTORE;
		Map<String, String> options = new HashMap<String, String>();
		if (keys != null) {
			options.put(prefix + KeyStoreOptions.LOCATION, keys.getAbsolutePath());
			options.put(prefix + KeyStoreOptions.PASSWORD, "changeit");
		}
		// Trust store options insert ".truststore" between the CORE_KEYSTORE prefix and the
		// LOCATION or PASSWORD suffix.
		options.put(prefix + ".truststore" + KeyStoreOptions.LOCATION, trust.getAbsolutePath());
		options.put(prefix + ".truststore" + KeyStoreOptions.PASSWORD, "changeit");
		for (int i = 0; i < more.length; i += 2) {
			options.put(more[i], more[i + 1]);
		}
		return new ConnectorConnectionFactory("com.tibco.trinity.runtime.core.provider." + name, options);
	}

	@BeforeClass
	public static void keys() throws Exception {
		// WSS4J must be initialised before any WSSec builder or the security engine runs.
		WSSConfig.init();
		// The usersFile option given to WssIn below points at users.properties in this same
		// folder.
		Jobs.registerUsers(dir.getRoot());
		File clientStore = Jobs.keystore(dir.getRoot(), "client");
		File serviceStore = Jobs.keystore(dir.getRoot(), "service");
		KeyStore clientKeys = Jobs.load(clientStore);
		KeyStore serviceKeys = Jobs.load(serviceStore);
		// both sides trust both certificates
		KeyStore trust = KeyStore.getInstance("JKS");
		// Loading with null creates an empty key store that is ready for entries.
		trust.load(null, null);
		trust.setCertificateEntry("client", clientKeys.getCertificate("client"));
		trust.setCertificateEntry("service", serviceKeys.getCertificate("service"));
		File trustStore = new File(dir.getRoot(), "trust.jks");
		// The providers read this file, while WSS4J uses the in-memory trust store passed to
		// crypto.
		FileOutputStream out = new FileOutputStream(trustStore);
		trust.store(out, "changeit".toCharArray());
		out.close();
		client = crypto(clientKeys, trust);
		service = crypto(serviceKeys, trust);

		SharedResourceManager resources = SharedResourceManager.getInstance();
		// WssIn is the ResourceInstance named by the WssProcessor policy. It carries the service
		// key store, the trust store and the users file.
		resources.setSharedResource("WssIn", provider("authn.wss", serviceStore, trustStore,
				"com.tibco.trinity.runtime.core.provider.authn.wss.usersFile",
				new File(dir.getRoot(), "users.properties").getAbsolutePath()));
		// WssSigner and WssTrust are named by the outbound Signature and Encryption policies;
		// WssTrust has only a trust store, since keys is null.
		resources.setSharedResource("WssSigner", provider("identity.subject", serviceStore, trustStore));
		resources.setSharedResource("WssTrust", provider("identity.trust", null, trustStore));

		// the WssProvider rule's actions, as their templates render them
		String[] assertions = { "<tpa:WssProcessor ResourceInstance=\"WssIn\" ResourceInstanceProperty=\"WssAuthentication\"/>",
				"<tpa:VerifyAuthentication><tpa:SecurityToken><tpa:ExactlyOne><wssp:UsernameToken/></tpa:ExactlyOne>"
						+ "</tpa:SecurityToken></tpa:VerifyAuthentication>",
				"<tpa:VerifyDecryption/>",
				"<tpa:VerifySignature><wssp:SignedParts><wssp:Body/></wssp:SignedParts></tpa:VerifySignature>",
				"<tpa:VerifyTimestamp/>" };
		// assertions[i] is deployed for IN[i], so the two arrays must keep the same order and
		// length.
		for (int i = 0; i < IN.length; i++) {
			ids[i] = Jobs.deploy(IN[i], Jobs.policy(assertions[i]));
		}
	}

	/**
	 * Passes as long as deploying does not throw; nothing is executed.
	 */
	@Test
	public void assertionsWithANestedPolicyAreBuilt() throws Exception {
		// the builders look up the assertion's own wsp:Policy child after reading the assertion
		Jobs.deploy(VerifyAuthenticationActionManager.getInstance(), Jobs.policy(
				"<tpa:VerifyAuthentication><wsp:Policy><wssp:UsernameToken/></wsp:Policy></tpa:VerifyAuthentication>"));
		Jobs.deploy(VerifyTimestampActionManager.getInstance(), Jobs.policy(
				"<tpa:VerifyTimestamp><wsp:Policy><wssp:Basic256/></wsp:Policy></tpa:VerifyTimestamp>"));
	}

	/** A request as a WSS4J client sends it: UsernameToken, Timestamp, Body signed by the client and encrypted for the service. */
	static Document request(String password, boolean timestamp, boolean sign, boolean tamper) throws Exception {
		Document doc = Jobs.soap("", BODY);
		WSSecHeader header = new WSSecHeader();
		header.insertSecurityHeader(doc);
		WSSecUsernameToken token = new WSSecUsernameToken();
		token.setUserInfo("alice", password);
		// The UsernameToken goes in first; the timestamp and signature are added after it in the
		// same header.
		token.build(doc, header);
		if (timestamp) {
			new WSSecTimestamp().build(doc, header);
		}
		if (sign) {
			WSSecSignature signature = new WSSecSignature();
			signature.setUserInfo("client", "changeit");
			signature.setKeyIdentifierType(WSConstants.BST_DIRECT_REFERENCE);
			// BST_DIRECT_REFERENCE puts the client's certificate in the message as a
			// BinarySecurityToken that the signature points at.
			signature.build(doc, client, header);
		}
		if (tamper) {
			// Changing 42 to 4200 after signing breaks the Body digest, while encrypting
			// afterwards still succeeds.
			doc.getElementsByTagNameNS("urn:shop", "order").item(0).setTextContent("4200");
		}
		// Encryption runs last, over the message as signed or tampered; by default WSS4J encrypts
		// the Body content for the "service" certificate.
		WSSecEncrypt encrypt = new WSSecEncrypt();
		encrypt.setUserInfo("service");
		encrypt.build(doc, service, header);
		return doc;
	}

	/** Runs the inbound actions, stopping at the first refusal as the decision point does. */
	static Exception receive(TestActionContext ctx) throws Exception {
		for (int i = 0; i < IN.length; i++) {
			// Jobs.execute gives the refusal as an exception, or null when the action lets the
			// message pass.
			Exception refused = Jobs.execute(IN[i], ids[i], ctx);
			if (refused != null) {
				return refused;
			}
		}
		return null;
	}

	@Test
	public void inbound() throws Exception {
		// The good request: right password, with a timestamp and a signature, and no tampering.
		TestActionContext in = new TestActionContext("serviceInFlow", request("secret", true, true, false));
		assertNull(receive(in));
		Node body = (Node) in.getObject(ActionConstants.DECRYPTED_MESSAGE_BODY);
		assertEquals("42", body.getTextContent());
		// Besides decrypting, the inbound actions mark the security header for removal.
		assertEquals(Boolean.TRUE, in.getObject(ActionConstants.REMOVE_SECURITY_HEADER));
	}

	@Test
	public void inboundRefusals() throws Exception {
		// Each case gets a fresh context, because a context keeps the tokens it has already
		// extracted.
		assertNotNull("tampered", receive(new TestActionContext("serviceInFlow", request("secret", true, true, true))));
		assertNotNull("unsigned", receive(new TestActionContext("serviceInFlow", request("secret", true, false, false))));
		assertNotNull("no timestamp", receive(new TestActionContext("serviceInFlow", request("secret", false, true, false))));
		// Differs from the good request only in the password.
		assertNotNull("wrong password", receive(new TestActionContext("serviceInFlow", request("guess", true, true, false))));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void outbound() throws Exception {
		// the WssConsumer rule's actions, as their templates render them (KeyAlias names the partner's certificate)
		TestActionContext out = new TestActionContext("referenceOutFlow", Jobs.soap("", BODY));
		// The timestamp action's result is not asserted, but the signing and encryption that
		// follow it are.
		Jobs.execute(TimestampActionManager.getInstance(), Jobs.deploy(TimestampActionManager.getInstance(),
				Jobs.policy("<tpa:Timestamp TimeToLive=\"300\"/>")), out);
		assertNull(Jobs.execute(SignatureActionManager.getInstance(), Jobs.deploy(SignatureActionManager.getInstance(),
				Jobs.policy("<tpa:Signature ResourceInstance=\"WssSigner\" ResourceInstanceProperty=\"WssAuthentication\">"
						+ "<wssp:SignedParts><wssp:Body/></wssp:SignedParts></tpa:Signature>")), out));
		// KeyAlias="client" encrypts for the client's certificate from the trust store, which is
		// why the reader below uses the client crypto.
		assertNull(Jobs.execute(EncryptionActionManager.getInstance(), Jobs.deploy(EncryptionActionManager.getInstance(),
				Jobs.policy("<tpa:Encryption ResourceInstance=\"WssTrust\" ResourceInstanceProperty=\"WssAuthentication\" "
						+ "KeyAlias=\"client\"><wssp:EncryptedParts><wssp:Body/></wssp:EncryptedParts></tpa:Encryption>")), out));

		// the partner reads it with WSS4J: decrypts the Body with its key, checks the signature and timestamp
		Document doc = (Document) out.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		// The callback answers the first callback with "changeit", the password of the client's
		// private key; the client crypto serves both for decryption and for signature checks.
		List<WSSecurityEngineResult> results = new WSSecurityEngine().processSecurityHeader(doc, null,
				callbacks -> ((org.apache.ws.security.WSPasswordCallback) callbacks[0]).setPassword("changeit"),
				client, client);
		// Mixes Integer action codes from TAG_ACTION with "signed X" strings, where X is the local
		// name of each signed element.
		Set<Object> found = new HashSet<Object>();
		for (WSSecurityEngineResult result : results) {
			found.add(result.get(WSSecurityEngineResult.TAG_ACTION));
			// Only signature results are searched for data references.
			if (WSConstants.SIGN == (Integer) result.get(WSSecurityEngineResult.TAG_ACTION)) {
				for (WSDataRef ref : (List<WSDataRef>) result.get(WSSecurityEngineResult.TAG_DATA_REF_URIS)) {
					found.add("signed " + ref.getName().getLocalPart());
				}
			}
		}
		// Requires timestamp, signature and encryption results, and that both Body and Timestamp
		// were signed; extra results are allowed, and found is printed on failure.
		assertTrue(found.toString(), found.containsAll(Arrays.asList(WSConstants.TS, WSConstants.SIGN, WSConstants.ENCR,
				"signed Body", "signed Timestamp")));
		// The order reads 42 only because the engine decrypted the Body in place in doc.
		assertEquals("42", doc.getElementsByTagNameNS("urn:shop", "order").item(0).getTextContent());
	}
}
