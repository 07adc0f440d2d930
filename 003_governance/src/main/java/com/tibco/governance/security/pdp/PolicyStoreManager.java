/*
 * Loads a map file of policy entries, reads the policy file each entry names, and turns every
 * assertion of that policy's first alternative into an initialised Action, stored in policyMap
 * under the entry's policy ID. The constructor gives one PolicyBuilder, reader and writer to
 * thirteen action managers, keyed by the assertion local names they serve, and then fills the map
 * through reset. Each action gets a SecurityActionConfiguration holding the policy ID, the policy
 * file text and one shared SharedConnectionProvider. A failing entry is logged and skipped, and
 * loading goes on with the next line.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityActionConfiguration;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.authentication.AuthenticationAction;
import com.tibco.governance.pa.action.authentication.AuthenticationActionManager;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasAction;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasActionManager;
import com.tibco.governance.pa.action.authentication.AuthenticationBySamlActionManager;
import com.tibco.governance.pa.action.authorization.action.AuthorizationActionManager;
import com.tibco.governance.pa.action.cm.CredentialMappingAction;
import com.tibco.governance.pa.action.cm.CredentialMappingActionManager;
import com.tibco.governance.pa.action.confidentiality.EncryptionAction;
import com.tibco.governance.pa.action.confidentiality.EncryptionActionManager;
import com.tibco.governance.pa.action.confidentiality.SignatureAction;
import com.tibco.governance.pa.action.confidentiality.SignatureActionManager;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.runtime.PolicyProperties;
import com.tibco.governance.pa.action.timestamp.TimestampAction;
import com.tibco.governance.pa.action.timestamp.TimestampActionManager;
import com.tibco.governance.pa.action.util.FileUtil;
import com.tibco.governance.pa.action.util.PolicyReader;
import com.tibco.governance.pa.action.util.PolicyWriter;
import com.tibco.governance.pa.action.util.PropertyLoader;
import com.tibco.governance.pa.action.wss.VerifyAuthenticationAction;
import com.tibco.governance.pa.action.wss.VerifyAuthenticationActionManager;
import com.tibco.governance.pa.action.wss.VerifyDecryptionAction;
import com.tibco.governance.pa.action.wss.VerifyDecryptionActionManager;
import com.tibco.governance.pa.action.wss.VerifySignatureAction;
import com.tibco.governance.pa.action.wss.VerifySignatureActionManager;
import com.tibco.governance.pa.action.wss.VerifyTimestampAction;
import com.tibco.governance.pa.action.wss.VerifyTimestampActionManager;
import com.tibco.governance.pa.action.wss.WssProcessorAction;
import com.tibco.governance.pa.action.wss.WssProcessorActionManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.neethi.All;
import org.apache.neethi.Assertion;
import org.apache.neethi.ExactlyOne;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyBuilder;

/**
 * Holds a registry of all policies
 * 
 *
 */
public class PolicyStoreManager {
	
	private final PolicyLogger logger = PolicyLogger.getLogger(PolicyStoreManager.class);

	private PolicyProperties securityRuntimeProperties;

	private PolicyBuilder policyBuilder;

	private PolicyReader policyReader;

	private PolicyWriter policyWriter;

	/**
	 * Keys are assertion local names such as Signature, and registerPolicy fails any entry whose
	 * assertion name has no key here. The constructor fills it once, before any policy is read.
	 */
	private HashMap<String, AbstractActionManager> actionMgrMap = null;

	/**
	 * Maps each policy ID to its actions in assertion order. getPolicyMap returns this same
	 * object, and refreshPolicies holds its monitor while clearing and refilling it.
	 */
	private HashMap<String, List<Action>> policyMap = new HashMap<String, List<Action>>();

	/**
	 * One provider is shared by every action configuration this store builds, and it loads its
	 * resources when it is constructed.
	 */
	private SharedConnectionProvider connectionFactoryManager;

	public PolicyStoreManager(PolicyProperties securityRuntimeProperties) {
		super();
		this.securityRuntimeProperties = securityRuntimeProperties;

		// Build the policy objects
		policyBuilder = new PolicyBuilder();

		// The reader and writer are built on the same PolicyBuilder that is later handed to every
		// action manager.
		policyReader = new PolicyReader(policyBuilder);
		policyWriter = new PolicyWriter(policyBuilder);

		// This must exist before reset, because building each action's configuration reads this
		// field.
		connectionFactoryManager = new SharedConnectionProvider();
		// registerPolicy looks managers up in actionMgrMap, so this must run before reset, or
		// every assertion lookup would fail.
		registerActionManagers();

		reset();
	}

	/**
	 * Clears the map and reloads every policy from the map file. If the file is missing, the map
	 * is left empty.
	 */
	public void reset() {
		// Refresh all policies
		refreshPolicies();
	}

	/**
	 * @return the policyWriter
	 */
	public PolicyWriter getPolicyWriter() {
		return policyWriter;
	}

	/**
	 * @return the policyReader
	 */
	public PolicyReader getPolicyReader() {
		return policyReader;
	}

	public HashMap<String, List<Action>> getPolicyMap() {
		return policyMap;
	}

	/**
	 * Returns null for a policy ID that was never registered or whose registration failed.
	 */
	public List<Action> getPolicyActions(String policy) {
		return policyMap.get(policy);
	}

	private void registerActionManagers() {

		actionMgrMap = new HashMap<String, AbstractActionManager>();

		// Each key must equal the local part of the assertion QName used in policy files, because
		// registerPolicy looks managers up by that string.
		actionMgrMap.put("Authentication",
				registerActionManagers(AuthenticationActionManager
						.getInstance()));
		actionMgrMap.put("AuthenticationByJaas",
				registerActionManagers(AuthenticationByJaasActionManager
						.getInstance()));
		actionMgrMap.put("AuthenticationBySaml",
				registerActionManagers(AuthenticationBySamlActionManager
						.getInstance()));
		actionMgrMap.put("WssProcessor",
				registerActionManagers(WssProcessorActionManager.getInstance()));
		actionMgrMap.put("Authorization",
				registerActionManagers(AuthorizationActionManager.getInstance()));
		actionMgrMap.put(
				"VerifyAuthentication",
				registerActionManagers(VerifyAuthenticationActionManager
						.getInstance()));
		actionMgrMap.put("VerifyDecryption", registerActionManagers(
				VerifyDecryptionActionManager.getInstance()));
		actionMgrMap.put("Encryption",
				registerActionManagers(EncryptionActionManager.getInstance()));
		actionMgrMap.put("VerifySignature", registerActionManagers(
				VerifySignatureActionManager.getInstance()));
		actionMgrMap.put("Signature",
				registerActionManagers(SignatureActionManager.getInstance()));
		actionMgrMap.put("VerifyTimestamp", registerActionManagers(
				VerifyTimestampActionManager.getInstance()));
		actionMgrMap.put("Timestamp",
				registerActionManagers(TimestampActionManager.getInstance()));
		actionMgrMap.put(
				"CredentialMapping",
				registerActionManagers(CredentialMappingActionManager
						.getInstance()));

	}

	/**
	 * Sets this store's builder, reader and writer on the manager before calling initialize. It
	 * returns the manager so the call can be used inline as the map value.
	 */
	private AbstractActionManager registerActionManagers(AbstractActionManager actionManager) {
		actionManager.setPolicyBuilder(policyBuilder);
		actionManager.setPolicyReader(policyReader);
		actionManager.setPolicyWriter(policyWriter);
		actionManager.initialize();
		
		return actionManager;
	}
	
	/**
	 * Finds an action's manager QName by checking types in a fixed order. The first match wins, so
	 * if one type extends another, the earlier check decides. Any other type, and a null action,
	 * yields null.
	 */
	static QName getActionQName(Action a)
	{
		if (a instanceof AuthenticationAction){
			return AuthenticationActionManager.getInstance().getActionQName();
		}
		if (a instanceof AuthenticationByJaasAction){
			return AuthenticationByJaasActionManager.getInstance().getActionQName();
		}
		if (a instanceof CredentialMappingAction){
			return CredentialMappingActionManager.getInstance().getActionQName();
		}
		if (a instanceof WssProcessorAction){
			return WssProcessorActionManager.getInstance().getActionQName();
		}
		if (a instanceof VerifyAuthenticationAction){
			return VerifyAuthenticationActionManager.getInstance().getActionQName();
		}
		if (a instanceof SignatureAction){
			return SignatureActionManager.getInstance().getActionQName();
		}
		if (a instanceof VerifySignatureAction){
			return VerifySignatureActionManager.getInstance().getActionQName();
		}
		if (a instanceof EncryptionAction){
			return EncryptionActionManager.getInstance().getActionQName();
		}
		if (a instanceof VerifyDecryptionAction){
			return VerifyDecryptionActionManager.getInstance().getActionQName();
		}
		if (a instanceof TimestampAction){
			return TimestampActionManager.getInstance().getActionQName();
		}
		if (a instanceof VerifyTimestampAction){
			return VerifyTimestampActionManager.getInstance().getActionQName();
		}
		
		return null;
	}
	
	private void refreshPolicies() {

		// Other code that synchronizes on policyMap waits until the whole rebuild has finished.
		synchronized (policyMap) {
			policyMap.clear();

			InputStream in = null;

			String policyStoreMapFile = securityRuntimeProperties
					.getPolicyStoreMap();
			File checkFile = new File(policyStoreMapFile);

			// A missing map file only produces a warning, and the map stays empty after the clear
			// above.
			if (!checkFile.exists()) {
				logger.warn("Policy mapping [" + policyStoreMapFile
						+ "] is not found.");
				return;
			}

			try {
				logger.debug("Processing policies from: [" + policyStoreMapFile
						+ "]");
				policyStoreMapFile = PropertyLoader
						.getCanonicalPath(null, policyStoreMapFile);
				in = new FileInputStream(policyStoreMapFile);
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(in));
				String policyEntry = null;

				while ((policyEntry = bufferedReader.readLine()) != null) {
					policyEntry = policyEntry.trim();
					if (policyEntry.isEmpty()) {
						continue;
					}
					if (policyEntry.startsWith("#")) {
						continue;
					}

					// policyID | intent | qualifier | file
					String[] actionToken = policyEntry.split("\\|");

					// For example, "p1|auth|inbound|p1.xml" gives four tokens and is registered.
					// "p1|auth|inbound|" gives three, because split drops trailing empty strings,
					// so it is skipped. Tokens are not trimmed one by one, so spaces around a bar
					// stay in the values.
					if (actionToken.length != 4) {
						logger.warn("Invalid policy mapping entry: "
								+ policyEntry);
						continue;
					}
					logger.debug("Processing policy : [" + policyEntry + "]");
					// Errors are also caught inside registerPolicy. This catch keeps one bad entry
					// from ending the loop.
					try {
						registerPolicy(actionToken[0], actionToken[1], actionToken[2],
								actionToken[3]);
					} catch (Exception e) {
						logger.error("Failed to register: policy:["
								+ actionToken[0] + "]   actionManager"
								+ actionToken[3] + "]", e);
					}
				}

				bufferedReader.close();
				logger.debug("Registered policy count: " + policyMap.size());

			} catch (Exception e) {
				logger.error("Failed to load policy mapping from "
						+ policyStoreMapFile, e);
			} finally {
				// This also closes the stream when an exception skipped the reader close above.
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException ie) {
					// Ignore this exception
				}
			}
		}
	}

	/**
	 * Any failure, including an unknown assertion name, is logged and swallowed here, so the
	 * caller never sees the declared ActionException. On failure, every action stored for this
	 * policy ID is removed from the map.
	 */
	private void registerPolicy(String policyID, String intent,
			String qualifier, String policyFile) throws ActionException {

		try {

			// policyXml holds the resolved file path, not XML text. It is passed to readPolicy
			// and, once per assertion, to readPolicyXml, which returns the file content.
			String policyXml = getPolicyStoreFile(policyFile);
			Policy policy = policyReader.readPolicy(policyXml);
			if (policy == null) {
				throw new ActionException(
						"Failed to read policy from file: " + policyFile);
			}

			Iterator<List<Assertion>> alternatives = policy.getAlternatives();
			List<Assertion> assertions = null;
			Assertion assertion = null;
			// A policy with no alternatives adds nothing to the map.
			if (alternatives.hasNext()) {
				assertions = alternatives.next();

				// Register an action for every assertion of the first alternative
				for (Iterator<Assertion> it = assertions.iterator(); it
						.hasNext();) {
					assertion = it.next();
					// The assertion's local name, for example Signature, selects the manager.
					// Namespaces are ignored, so assertions with the same local name share a
					// manager.
					String action = assertion.getName().getLocalPart();
					ActionManager actionManager = (ActionManager) actionMgrMap.get(action);
					if (actionManager == null) {
						throw new ActionException("Action Manager for "
								+ action + " not found.");
					}

					// The file is read again for each assertion, so each action receives a freshly
					// read string.
					registerAction(policyID, actionManager, policy,
							readPolicyXml(policyXml), assertion);
				}
			}
		} catch (Throwable e) {
			// Removing the ID drops the actions of earlier assertions of this policy, and also
			// those of any earlier map line with the same ID.
			policyMap.remove(policyID);
			logger.error("Failed register policies.", e);
		}
	}

	private String readPolicyXml(String filename) throws IOException {

		InputStream is = FileUtil.getInputStream(filename);
		return readPolicyXml(is);
	}

	/**
	 * All bytes are collected first and decoded once, so a multi-byte UTF-8 character across a
	 * 1024-byte boundary stays whole.
	 */
	private String readPolicyXml(InputStream in) throws IOException {

		BufferedInputStream bufferedReader = new BufferedInputStream(in);
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = bufferedReader.read(buffer)) != -1) {
			content.write(buffer, 0, n);
		}
		in.close();
		bufferedReader.close();
		return content.toString("UTF-8");
	}

	private void registerAction(String policyID, ActionManager actionManager,
			Policy policy, String policyXml, Assertion assertion)
					throws ActionException {

		// Actions are appended to any list already stored under this ID, so a policy ID listed
		// twice in the map file collects the actions of both files.
		List<Action> actions = policyMap.get(policyID);
		if (actions == null) {
			actions = new ArrayList<Action>();
		}

		// newActionInstance is declared on AbstractActionManager, so the manager must be one, as
		// every value in actionMgrMap is.
		Action a = ((AbstractActionManager) actionManager).newActionInstance();
		a.setActionManager(actionManager);
		SecurityActionConfiguration configuration = buildSecurityActionConfiguration(
				policyID, a, policy, policyXml, assertion);

		// The single-assertion policy is cleared before initialisation, so the action starts with
		// the policy ID, the XML text and the shared resources.
		configuration.setPolicy(null);

		a.initialize(configuration);

		actions.add(a);
		// On first use this stores the new list. For an existing list it stores the same object
		// again.
		policyMap.put(policyID, actions);
	}

	private String getPolicyStoreFile(String policyFile) throws IOException {

		// Absolute path case
		String canonicalPath = PropertyLoader.getCanonicalPath(null, policyFile);
		// A path that exists, relative or absolute, is returned in canonical form.
		File file = new File(canonicalPath);
		if (file.exists()) {
			return file.getCanonicalPath();
		}

		// Otherwise the name is appended to the store path by plain concatenation, so the store
		// path must end with a separator: "/opt/store/" plus "p1.xml" gives "/opt/store/p1.xml".
		return securityRuntimeProperties.getPolicyStorePath() + policyFile;
	}

	private SecurityActionConfiguration buildSecurityActionConfiguration(
			String policyID, Action a, Policy policy, String policyXml,
			Assertion assertion) throws RuntimeException {

		try {
			SecurityActionConfiguration configuration = new SecurityActionConfiguration(
					policyID);
			configuration
			.setSharedResourceManager(connectionFactoryManager);
			// Build the configuration policy

			configuration.setPolicy(buildActionPolicy(assertion));

			configuration.setPolicyXML(policyXml);
			logger.debug("Policy: " + configuration.getPolicyXML());
			return configuration;

		} catch (Exception e) {
			logger.error("Failed to convert policy to string.", e);
		}

		// On any exception null is returned. The caller's setPolicy call then throws, and
		// registerPolicy drops the policy ID.
		return null;
	}

	/**
	 * Wraps one assertion as Policy, then ExactlyOne, then All. The result is a policy with
	 * exactly one alternative, and that alternative holds only this assertion.
	 */
	private org.apache.neethi.Policy buildActionPolicy(
			Assertion assertion) {
		org.apache.neethi.Policy policy = new org.apache.neethi.Policy();

		ExactlyOne exactlyOne = new ExactlyOne();
		All all = new All();

		policy.addPolicyComponent(exactlyOne);
		exactlyOne.addPolicyComponent(all);
		all.addPolicyComponent(assertion);

		return policy;
	}
}
