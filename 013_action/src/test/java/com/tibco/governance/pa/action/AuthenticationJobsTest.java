/*
 * Deploys authentication policies through Jobs on the JAAS and general authentication managers and
 * runs them against TestActionContext requests. A caller passes when execute returns null and
 * fails when a SecurityException is left in the context. The class set-up registers the users
 * file, makes two self-signed keystores, and registers a SAML validator shared resource that
 * trusts only the signer's store, so assertions signed with the stranger's key must be rejected.
 * The tests cover HTTP Basic, WS-Security username tokens, HMAC-signed requests, and SAML
 * assertions found through SecurityContextThreadLocal, and they also read a policy file back into
 * configuration XML.
 */
package com.tibco.governance.pa.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasActionManager;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;

import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.authentication.AuthenticationActionManager;
import com.tibco.governance.pa.action.security.SecurityContextThreadLocal;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;
import com.tibco.trinity.runtime.core.provider.authn.SamlTokens;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

import java.io.File;
import java.security.KeyStore;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opensaml.saml2.core.Assertion;
import org.w3c.dom.Document;

public class AuthenticationJobsTest {
	/**
	 * As a class rule, the folder lives for every test in the class, so the users file and
	 * keystores written in users() stay available until the class finishes.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	/** AuthenticationByJaas.xml's configFragment, rendered with and without $UsernameTokenSelected. */
	static String jaas(boolean usernameToken) {
		// With usernameToken set, a SecurityToken requirement is added, so the action expects a
		// username token in the SOAP header instead of an HTTP Authorization header. The login
		// module names the users shared resource registered in users().
		return Jobs.policy("<tpa:AuthenticationByJaas>"
				+ (usernameToken ? "<tpa:SecurityToken><wssp:UsernameToken/></tpa:SecurityToken>" : "")
				+ "<tpa:SharedResourceLoginModule ResourceInstance=\"" + Jobs.USERS_PROVIDER
				+ "\" ResourceInstanceProperty=\"IdentityProvider\"/></tpa:AuthenticationByJaas>");
	}

	/**
	 * The SAML validator trusts signer; stranger is a separate self-signed store with no trust,
	 * used for the rejection case.
	 */
	static KeyStore signer;
	static KeyStore stranger;

	@BeforeClass
	public static void users() throws Exception {
		Jobs.registerUsers(dir.getRoot());
		File signerStore = Jobs.keystore(dir.getRoot(), "signer");
		signer = Jobs.load(signerStore);
		stranger = Jobs.load(Jobs.keystore(dir.getRoot(), "stranger"));
		// the SAML sign-in provider, trusting the signer's certificate
		Map<String, String> options = new HashMap<String, String>();
		// Both truststore entries point at the signer's store file, so the validator trusts only
		// the certificate found there.
		options.put(KeyStoreOptions.CORE_KEYSTORE + ".truststore.keyStoreLocation", signerStore.getAbsolutePath());
		options.put(KeyStoreOptions.CORE_KEYSTORE + ".truststore.keyStorePassword", "changeit");
		SharedResourceManager.getInstance().setSharedResource("SamlValidator",
				new ConnectorConnectionFactory("com.tibco.trinity.runtime.core.provider.authn.saml", options));
	}

	/**
	 * Collects principal names of any principal type, so user names and roles can be checked in
	 * one containsAll.
	 */
	static Set<String> names(Subject subject) {
		Set<String> names = new HashSet<String>();
		for (Principal p : subject.getPrincipals()) {
			names.add(p.getName());
		}
		return names;
	}

	@Test
	public void jaasHttpBasic() throws Exception {
		AuthenticationByJaasActionManager m = AuthenticationByJaasActionManager.getInstance();
		String id = Jobs.deploy(m, jaas(false));

		TestActionContext ok = new TestActionContext("serviceInFlow", null);
		ok.requestHeaders.put("Authorization", "Basic YWxpY2U6c2VjcmV0"); // alice:secret
		// null means no security exception was left; the caller's subject is then in the
		// SECURITY_TOKEN slot.
		assertNull(Jobs.execute(m, id, ok));
		Subject subject = ((SecurityContext) ok.getObject(ActionConstants.SECURITY_TOKEN)).getSubject();
		// alice's roles admin and users come from the users file written by Jobs.registerUsers.
		assertTrue(names(subject).containsAll(java.util.Arrays.asList("alice", "admin", "users")));

		TestActionContext wrong = new TestActionContext("serviceInFlow", null);
		wrong.requestHeaders.put("Authorization", "Basic YWxpY2U6d3Jvbmc="); // alice:wrong
		// A wrong password yields a SecurityException and status 401.
		assertTrue(Jobs.execute(m, id, wrong) instanceof SecurityException);
		assertEquals(401, wrong.status);

		TestActionContext none = new TestActionContext("serviceInFlow", null);
		// With no Authorization header at all, the action also answers 401 with a BASIC challenge
		// and an error page.
		assertTrue(Jobs.execute(m, id, none) instanceof SecurityException);
		assertEquals(401, none.status);
		assertEquals("BASIC", none.responseHeaders.get("WWW-Authenticate"));
		assertTrue(none.page.toString().contains("Error 401"));
	}

	@Test
	public void jaasUsernameToken() throws Exception {
		AuthenticationByJaasActionManager m = AuthenticationByJaasActionManager.getInstance();
		String id = Jobs.deploy(m, jaas(true));

		// The SOAP header starts empty; addUsernameToken then inserts the token into it.
		Document envelope = Jobs.soap("", "<hello/>");
		WssUsernameTokenHelper.addUsernameToken(envelope, "bob", "pw");
		TestActionContext ok = new TestActionContext("serviceInFlow", envelope);
		assertNull(Jobs.execute(m, id, ok));
		// In the username-token path the subject is read from SECURITY_SUBJECT, not from
		// SECURITY_TOKEN.
		Subject subject = (Subject) ok.getObject(ActionConstants.SECURITY_SUBJECT);
		assertTrue(names(subject).containsAll(java.util.Arrays.asList("bob", "guests")));

		Document bad = Jobs.soap("", "<hello/>");
		WssUsernameTokenHelper.addUsernameToken(bad, "bob", "nope");
		// A wrong password only has to leave some exception, whereas a message with no token at
		// all must leave a SecurityException.
		assertNotNull(Jobs.execute(m, id, new TestActionContext("serviceInFlow", bad)));
		assertTrue(Jobs.execute(m, id, new TestActionContext("serviceInFlow", Jobs.soap("", "<hello/>")))
				instanceof SecurityException);
	}

	@Test
	public void hmac() throws Exception {
		AuthenticationActionManager m = AuthenticationActionManager.getInstance_2();
		// The token names the key id, the shared key, the algorithm and the headers to sign: the
		// method, the URI and Date.
		String hmacToken = "<tpa:HmacToken ID=\"client1\" Key=\"k3y\" Algorithm=\"HmacSHA256\" Headers=\"method:uri:Date\"/>";
		String id = Jobs.deploy(m, Jobs.policy("<tpa:Authentication><wssp:SupportingTokens>" + hmacToken
				+ "</wssp:SupportingTokens></tpa:Authentication>"));

		// the caller signs its request with the shared key
		TestActionContext client = new TestActionContext("referenceOutFlow", null);
		client.requestHeaders.put("Date", "Sat, 12 Dec 2026 10:00:00 GMT");
		client.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":1}");
		HmacAssertion key = HmacAssertion.Factory.newInstance();
		key.setID("client1");
		key.setKey("k3y");
		key.setAlgorithm("HmacSHA256");
		key.setHeaders("method:uri:Date");
		key.setParts("Body");
		// The client key also signs the body (Parts=Body), so the inbound side must see the same
		// Date header and the same body for the check to pass.
		String authorization = HmacUtils.buildAuthenticator(client, key);

		TestActionContext ok = new TestActionContext("serviceInFlow", null);
		// Copying the client's headers carries Date over, because it is part of the signature.
		ok.requestHeaders.putAll(client.requestHeaders);
		ok.requestHeaders.put("Authorization", authorization);
		ok.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":1}");
		assertNull(Jobs.execute(m, id, ok));

		TestActionContext tampered = new TestActionContext("serviceInFlow", null);
		tampered.requestHeaders.putAll(ok.requestHeaders);
		// The Authorization header is kept but the body changes, so the signature no longer
		// matches and the request is refused.
		tampered.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":2}");
		assertTrue(Jobs.execute(m, id, tampered) instanceof SecurityException);

		// the token among the signed supporting tokens alone
		String signed = Jobs.deploy(m, Jobs.policy("<tpa:Authentication><wssp:SignedSupportingTokens>" + hmacToken
				+ "</wssp:SignedSupportingTokens></tpa:Authentication>"));
		TestActionContext signedOk = new TestActionContext("serviceInFlow", null);
		signedOk.requestHeaders.putAll(ok.requestHeaders);
		signedOk.addObject(ActionConstants.MESSAGE_BODY, "{\"order\":1}");
		assertNull(Jobs.execute(m, signed, signedOk));
	}

	/** A Subject as the sign-in that carried the SAML assertion leaves it on the thread. */
	static TestActionContext samlCaller(KeyStore keys, String alias) throws Exception {
		// The assertion is signed with the given store's key, so it passes the validator only when
		// that store is the trusted signer.
		Assertion assertion = SamlTokens.issue("carol", "urn:oasis:names:tc:SAML:2.0:ac:classes:Password",
				java.util.Arrays.asList("users"), new HashMap<String, String>());
		SamlTokens.sign(assertion, keys, alias, "changeit");
		Subject subject = new Subject();
		subject.getPrincipals().add(new AuthNSAML20Principal("carol", new AuthNSAML20Assertion(assertion)));
		subject.getPublicCredentials().add(assertion);
		TestActionContext ctx = new TestActionContext("serviceInFlow", null);
		// The subject is put on the thread, not in the context, and it stays there until it is
		// replaced. The action finds it through SecurityContextThreadLocal, as it would after an
		// inbound sign-in.
		SecurityContextThreadLocal.getPepThreadLocalInstance().setSubject(subject);
		return ctx;
	}

	@Test
	public void signedSaml() throws Exception {
		AuthenticationActionManager m = AuthenticationActionManager.getInstance_2();
		// The login module points at the SamlValidator shared resource registered in users().
		String id = Jobs.deploy(m, Jobs.policy("<tpa:Authentication><tpa:SharedResourceLoginModule ResourceInstance=\"SamlValidator\"/>"
				+ "<wssp:SignedSupportingTokens><wssp:SamlToken><wssp:WssSamlV20Token11/></wssp:SamlToken>"
				+ "</wssp:SignedSupportingTokens></tpa:Authentication>"));

		TestActionContext ok = samlCaller(signer, "signer");
		assertNull(Jobs.execute(m, id, ok));
		Subject subject = ((SecurityContext) ok.getObject(ActionConstants.SECURITY_TOKEN)).getSubject();
		assertTrue(names(subject).containsAll(java.util.Arrays.asList("carol", "users")));

		// An assertion signed by the untrusted stranger store must be rejected.
		assertTrue(Jobs.execute(m, id, samlCaller(stranger, "stranger")) instanceof SecurityException);
	}

	@Test
	public void policyFileConfigurationKeepsAssertion() throws Exception {
		// The policy is written to a real file because buildSecurityActionConfiguration takes a
		// file path.
		File file = new File(dir.getRoot(), "jaas.policy");
		java.io.FileWriter w = new java.io.FileWriter(file);
		w.write(jaas(true));
		w.close();
		// boot is enough here: the manager is only initialized, and no action is deployed.
		String xml = Jobs.boot(AuthenticationByJaasActionManager.getInstance())
				.buildSecurityActionConfiguration(file.getAbsolutePath()).getPolicyXML();
		// The configuration read from the file must keep both the assertion name and the login
		// module's resource instance.
		assertTrue(xml, xml.contains("AuthenticationByJaas") && xml.contains("ResourceInstance=\"" + Jobs.USERS_PROVIDER + "\""));
	}
}
