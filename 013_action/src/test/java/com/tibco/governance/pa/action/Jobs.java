package com.tibco.governance.pa.action;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.api.ActionConfigurationImpl;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.util.PolicyReader;
import com.tibco.governance.pa.action.util.PolicyWriter;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyStore;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.neethi.PolicyBuilder;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Plays the agent's part for the action managers: the bootstrapper's set-up of a manager (shared
 * policy builder, reader, writer, initialize) and the decision point's createAction / addAction /
 * executeAction on a configuration built from the stored policy XML.
 */
final class Jobs {
	static final String WSP = "xmlns:wsp=\"http://schemas.xmlsoap.org/ws/2004/09/policy\" "
			+ "xmlns:tpa=\"http://xsd.tns.tibco.com/governance/policy/action/2009\" "
			+ "xmlns:wssp=\"http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702\"";
	static final String USERS_PROVIDER = "IdentityProvider";
	private static final PolicyBuilder builder = new PolicyBuilder();
	/**
	 * Counts deploys across every test class in the JVM, so each action gets a fresh id ("action3"
	 * with "policy3").
	 */
	private static int ids;

	private Jobs() {
	}

	/** A users file (alice: admin, users; bob: guests) behind a user-name/password shared resource. */
	static void registerUsers(File dir) throws IOException {
		File users = new File(dir, "users.properties");
		FileWriter w = new FileWriter(users);
		w.write("alice.password=secret\nalice.roles=admin,users\nbob.password=pw\nbob.roles=guests\n");
		w.close();
		SharedResourceManager.getInstance().setSharedResource(USERS_PROVIDER, new ConnectorConnectionFactory(
				"com.tibco.trinity.runtime.core.provider.authn.ldap",
				Collections.singletonMap("com.tibco.trinity.runtime.core.provider.authn.ldap.usersFile",
						users.getAbsolutePath())));
	}

	/** The manager as GovernanceAgentBootstrapper.bootstrapAction sets it up. */
	static <M extends AbstractActionManager> M boot(M manager) {
		// Managers are singletons. They are set up only while no builder is set, so later deploys
		// reuse the first set-up and initialize runs once.
		if (manager.getPolicyBuilder() == null) {
			manager.setPolicyBuilder(builder);
			manager.setPolicyReader(new PolicyReader(builder));
			manager.setPolicyWriter(new PolicyWriter(builder));
			manager.initialize();
		}
		return manager;
	}

	/** PolicyDecisionPointImpl.addActionConfiguration: the stored configuration XML becomes an action. */
	static String deploy(AbstractActionManager manager, String policyXML) throws ActionException {
		// Pre-increment makes the first id "action1". The policy id reuses the same number.
		String id = "action" + (++ids);
		ActionConfigurationImpl config = new ActionConfigurationImpl(id);
		config.setPolicyId("policy" + ids);
		config.setPolicySetId("policySet");
		config.setStartMode(ActionConfiguration.StartMode.FirstStart);
		config.setPolicyXML(policyXML);
		Action action = boot(manager).createAction(config);
		manager.addAction(id, action);
		return id;
	}

	/** Runs the action as the decision point does; returns the security exception it left, if any. */
	static Exception execute(AbstractActionManager manager, String id, TestActionContext ctx) throws Exception {
		// PepToPdpProxy.enforcePolicies prepares the context before the decision point runs the actions
		ctx.extractActionProperties();
		ctx.extractSecurityContext();
		manager.executeAction(id, ctx);
		// A refusal is left as the SECURITY_EXCEPTION object, not thrown. Null means the action
		// let the message pass.
		return (Exception) ctx.getObject(ActionConstants.SECURITY_EXCEPTION);
	}

	/** A JKS keystore (password "changeit") with one self-signed RSA key under the alias, made by keytool. */
	static File keystore(File dir, String alias) throws Exception {
		File store = new File(dir, alias + ".jks");
		// Uses keytool from the running JDK. Store and key passwords are both "changeit", which
		// load and the WSS tests depend on. "-validity 2" keeps the certificate valid for two
		// days.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", alias,
				"-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + alias, "-validity", "2", "-storetype", "JKS",
				"-keystore", store.getAbsolutePath(), "-storepass", "changeit", "-keypass", "changeit")
				.redirectErrorStream(true).start();
		// A nonzero exit means no usable store, so the caller gets an exception instead of a
		// missing file.
		if (p.waitFor() != 0) {
			throw new IOException("keytool failed for " + alias);
		}
		return store;
	}

	static KeyStore load(File store) throws Exception {
		KeyStore ks = KeyStore.getInstance("JKS");
		FileInputStream in = new FileInputStream(store);
		ks.load(in, "changeit".toCharArray());
		in.close();
		return ks;
	}

	static String policy(String assertion) {
		// Declares the wsp, tpa and wssp prefixes that every assertion passed in may use.
		return "<wsp:Policy " + WSP + ">" + assertion + "</wsp:Policy>";
	}

	static Document soap(String header, String body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Needed for the getElementsByTagNameNS lookups and for WSS4J, which match elements by
		// namespace.
		f.setNamespaceAware(true);
		String xml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soapenv:Header>" + header + "</soapenv:Header><soapenv:Body>" + body
				+ "</soapenv:Body></soapenv:Envelope>";
		return f.newDocumentBuilder().parse(new InputSource(new java.io.StringReader(xml)));
	}
}
