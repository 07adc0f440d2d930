/*
 * Deploys credential-mapping policies on CredentialMappingActionManager and runs them on outbound
 * referenceOutFlow contexts. Each test checks the credential the action adds: a Basic header from
 * a credential store, a fixed username token in the SOAP envelope, a role-dependent credential, an
 * HMAC Authorization header, or a SAML assertion in the WS-Security header. Role- and SAML-based
 * mappings depend on the caller's subject, so those tests first run the JAAS sign-in action
 * deployed in resources(). That action leaves the user's subject on the thread for the outbound
 * action to read.
 */
package com.tibco.governance.pa.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasActionManager;
import com.tibco.governance.pa.action.cm.CredentialMappingActionManager;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CredentialMappingJobsTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	/**
	 * One manager instance is shared by every test, and each deploy adds another action to it
	 * under a fresh id.
	 */
	static final CredentialMappingActionManager CM = CredentialMappingActionManager.getInstance();
	static String signIn;

	@BeforeClass
	public static void resources() throws Exception {
		Jobs.registerUsers(dir.getRoot());
		// Reuses the HTTP Basic JAAS policy from AuthenticationJobsTest; the id is kept so signIn
		// can run it.
		signIn = Jobs.deploy(AuthenticationByJaasActionManager.getInstance(), AuthenticationJobsTest.jaas(false));
		// an identity provider whose credential store holds "svc:pw" under the default alias
		KeyStore store = KeyStore.getInstance("JCEKS");
		store.load(null, null);
		store.setEntry("default", new KeyStore.SecretKeyEntry(new SecretKeySpec("svc:pw".getBytes("UTF-8"), "RAW")),
				new KeyStore.PasswordProtection("default".toCharArray()));
		File file = new File(dir.getRoot(), "credentials.jceks");
		FileOutputStream out = new FileOutputStream(file);
		store.store(out, "changeit".toCharArray());
		out.close();
		Map<String, String> options = new HashMap<String, String>();
		// Each option key joins the credential-store prefix with a KeyStoreOptions suffix for the
		// location, the password and the type.
		String prefix = KeyStoreOptions.CORE_KEYSTORE + ".credentialstore";
		options.put(prefix + KeyStoreOptions.LOCATION, file.getAbsolutePath());
		options.put(prefix + KeyStoreOptions.PASSWORD, "changeit");
		options.put(prefix + KeyStoreOptions.TYPE, "JCEKS");
		SharedResourceManager.getInstance().setSharedResource("ServiceAccount", new ConnectorConnectionFactory(
				"com.tibco.trinity.runtime.core.provider.identity.subject", options));
	}

	/** An inbound HTTP request signed in as the user: the thread then carries the user's Subject. */
	static void signIn(String user, String password) throws Exception {
		TestActionContext in = new TestActionContext("serviceInFlow", null);
		// The user and password are joined with a colon and Base64-encoded, as HTTP Basic expects;
		// assertNull stops the test at once if the sign-in is refused.
		in.requestHeaders.put("Authorization", "Basic " + Base64.encodeBase64String((user + ":" + password).getBytes()));
		assertNull(Jobs.execute(AuthenticationByJaasActionManager.getInstance(), signIn, in));
	}

	static String basic(String userPassword) {
		return "Basic " + Base64.encodeBase64String(userPassword.getBytes());
	}

	static WssUsernameTokenHelper usernameToken(TestActionContext ctx) throws Exception {
		WssUsernameTokenHelper token = new WssUsernameTokenHelper();
		// Reads the username token back out of the envelope the action left in the context.
		token.extractUsernamePassword((Document) ctx.getDocument(ActionConstants.MESSAGE_ENVELOPE));
		return token;
	}

	@Test
	public void fixedHttpHeader() throws Exception {
		// CredentialMappingFixed.xml's configFragment with $IspCredentialMappingDefault.IdentityProvider = "ServiceAccount"
		String id = Jobs.deploy(CM, Jobs.policy("<tpa:CredentialMapping><tpa:Fixed><tpa:IdentityProvider ResourceInstance="
				+ "\"ServiceAccount\" ResourceInstanceProperty=\"IdentityProvider\"/></tpa:Fixed></tpa:CredentialMapping>"));
		TestActionContext out = new TestActionContext("referenceOutFlow", null);
		Jobs.execute(CM, id, out);
		// The mapping takes svc:pw from the ServiceAccount store and sends it as HTTP Basic,
		// because this context has no SOAP envelope.
		assertEquals(basic("svc:pw"), out.requestHeaders.get("Authorization"));
	}

	@Test
	public void fixedSoapUsernameToken() throws Exception {
		String id = Jobs.deploy(CM, Jobs.policy("<tpa:CredentialMapping><tpa:Fixed><wssp:UsernameToken><wssp:Username>svc"
				+ "</wssp:Username><wssp:Password>pw</wssp:Password></wssp:UsernameToken></tpa:Fixed></tpa:CredentialMapping>"));
		TestActionContext out = new TestActionContext("referenceOutFlow", Jobs.soap("", "<order/>"));
		// With an envelope present, the fixed username token goes into the SOAP message instead of
		// an HTTP header.
		Jobs.execute(CM, id, out);
		WssUsernameTokenHelper token = usernameToken(out);
		assertEquals("svc", token.getUsername());
		assertEquals("pw", token.getPassword());
	}

	@Test
	public void forRole() throws Exception {
		String id = Jobs.deploy(CM, Jobs.policy("<tpa:CredentialMapping><tpa:For><tpa:Role Name=\"admin\"><wssp:UsernameToken>"
				+ "<wssp:Username>root</wssp:Username><wssp:Password>r00t</wssp:Password></wssp:UsernameToken></tpa:Role>"
				+ "<tpa:Default><tpa:NoCredentials/></tpa:Default></tpa:For></tpa:CredentialMapping>"));
		// alice has the admin role, so the Role entry's credentials apply and are sent as a Basic
		// header on this non-SOAP request.
		signIn("alice", "secret");
		TestActionContext admin = new TestActionContext("referenceOutFlow", null);
		Jobs.execute(CM, id, admin);
		assertEquals(basic("root:r00t"), admin.requestHeaders.get("Authorization"));

		// Signing in as bob replaces alice's subject on the thread; his only role is guests, so
		// the Default branch with NoCredentials adds no header.
		signIn("bob", "pw");
		TestActionContext guest = new TestActionContext("referenceOutFlow", null);
		Jobs.execute(CM, id, guest);
		assertNull(guest.requestHeaders.get("Authorization"));
	}

	@Test
	public void hmac() throws Exception {
		// Headers lists method and Date but not the URI, and Parts=Body adds the body to the
		// signature.
		String id = Jobs.deploy(CM, Jobs.policy("<tpa:CredentialMapping><tpa:HMAC ID=\"client1\" Key=\"k3y\" Algorithm="
				+ "\"HmacSHA256\" Parts=\"Body\" Headers=\"method:Date\"/></tpa:CredentialMapping>"));
		TestActionContext out = new TestActionContext("referenceOutFlow", null);
		out.requestHeaders.put("Date", "Sat, 12 Dec 2026 10:00:00 GMT");
		out.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":1}");
		Jobs.execute(CM, id, out);
		String authorization = out.requestHeaders.get("Authorization");
		// The header starts with the HMAC scheme and the key id taken from the ID attribute.
		assertTrue(authorization, authorization.startsWith("HMAC kid=client1,"));

		// the provider checks it with the shared key
		TestActionContext in = new TestActionContext("serviceInFlow", null);
		in.requestHeaders.putAll(out.requestHeaders);
		in.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":1}");
		// The verifying key sets only the shared key and the algorithm, and verification passes
		// with those alone.
		HmacAssertion key = HmacAssertion.Factory.newInstance();
		key.setKey("k3y");
		key.setAlgorithm("HmacSHA256");
		assertTrue(HmacUtils.verifyAuthenticator(in, key));
	}

	@Test
	public void samlToken() throws Exception {
		String id = Jobs.deploy(CM, Jobs.policy("<tpa:CredentialMapping><tpa:Saml><tpa:WSS IssuerName=\"agent\" ValidPeriod=\"300\"/>"
				+ "</tpa:Saml><wssp:SupportingTokens><wssp:SamlToken><wssp:WssSamlV20Token11/></wssp:SamlToken>"
				+ "</wssp:SupportingTokens></tpa:CredentialMapping>"));
		// SAML mapping needs a signed-in subject, so alice signs in first.
		signIn("alice", "secret");
		TestActionContext out = new TestActionContext("referenceOutFlow", Jobs.soap("", "<order/>"));
		Jobs.execute(CM, id, out);
		Document envelope = (Document) out.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		// NameID is looked up in the SAML 2.0 assertion namespace; its text must be the signed-in
		// user.
		Element nameId = (Element) envelope.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion", "NameID").item(0);
		assertEquals("alice", nameId.getTextContent());
		// Going up from NameID through Subject and Assertion reaches the WS-Security Security
		// element, which shows the assertion was placed in the SOAP header.
		assertEquals("Security", ((Element) nameId.getParentNode().getParentNode().getParentNode()).getLocalName());
	}
}
