/*
 * Boots and shuts down a governance agent inside an OSGi runtime, but only when a framework
 * property turns it on. It also serves as that runtime's policy service. initialize wires the core
 * agent singletons, the action managers, shared resources from properties files and policy set
 * files from the agent home folder, then announces the start over JMS; destroy undoes this in
 * reverse after sending a stop event. installPolicies deserializes each deployment unit's
 * standalone rules into a cache keyed by unit, version and policy name, and returns the shared
 * resource names they reference. enablePolicy later turns cached rules into runtime policy sets
 * bound to one resource, and uninstallPolicies deletes stored policy sets whose ids fall under the
 * unit's "name__version" prefix. The enabled flag starts true and only initialize changes it, so
 * initialize must run before the other entry points.
 */
package com.tibco.governance.agent.bw6;

import com.tibco.bw.core.model.policy.Policy;
import com.tibco.bw.core.model.policy.PolicyPackage;
import com.tibco.bw.core.model.policy.util.PolicyResourceFactoryImpl;
import com.tibco.bw.core.runtime.api.policy.DeploymentUnitPolicyContext;
import com.tibco.bw.core.runtime.api.policy.ModulePolicies;
import com.tibco.bw.core.runtime.api.policy.PolicyAssociationException;
import com.tibco.bw.core.runtime.api.policy.PolicyInstallException;
import com.tibco.bw.core.runtime.api.policy.PolicyService;
import com.tibco.bw.core.runtime.api.policy.PolicyUnInstallException;
import com.tibco.bw.core.runtime.api.policy.ResourcePolicyContext;
import com.tibco.bw.core.runtime.api.policy.ResourcePolicyEnabler;
import com.tibco.bw.thor.management.spi.DeploymentAdmin;
import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.GovernanceAgent;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.PDPToPEPInterface;
import com.tibco.governance.agent.PolicySetProcessor;
import com.tibco.governance.agent.action.ActionConfigurationProcessor;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.bw6.sharedresource.SharedResourceProviderImpl;
import com.tibco.governance.agent.bw6.transport.JMSTransport;
import com.tibco.governance.agent.core.GovernanceAgentImpl;
import com.tibco.governance.agent.core.PolicyProcessorImpl;
import com.tibco.governance.agent.core.SharedResourceProcessor;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.pdp.PolicyDecisionPointImpl;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreImpl;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.ogp.config.rule.api.util.GovernanceConfigException;
import com.tibco.governance.ogp.config.rule.api.util.RuleConfigUtil;
import com.tibco.governance.ogp.config.rule.api.util.SubstitutionVariableResolver;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasActionManager;
import com.tibco.governance.pa.action.authorization.action.AuthorizationActionManager;
import com.tibco.governance.pa.action.cm.CredentialMappingActionManager;
import com.tibco.governance.pa.action.confidentiality.EncryptionActionManager;
import com.tibco.governance.pa.action.confidentiality.SignatureActionManager;
import com.tibco.governance.pa.action.timestamp.TimestampActionManager;
import com.tibco.governance.pa.action.util.PolicyReader;
import com.tibco.governance.pa.action.util.PolicyWriter;
import com.tibco.governance.pa.action.wss.VerifyAuthenticationActionManager;
import com.tibco.governance.pa.action.wss.VerifyDecryptionActionManager;
import com.tibco.governance.pa.action.wss.VerifySignatureActionManager;
import com.tibco.governance.pa.action.wss.VerifyTimestampActionManager;
import com.tibco.governance.pa.action.wss.WssProcessorActionManager;
import com.tibco.neo.exception.BaseException;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.x2011.AgentStatusType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairSetType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairType;
import com.tibco.tpcl.org.eclipse.emf.OSGiEnabledPackageRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.jms.JMSException;
import javax.xml.namespace.QName;

import org.apache.neethi.PolicyBuilder;
import org.apache.xmlbeans.XmlOptions;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.wiring.BundleWiring;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * GovernanceAgentBootstrapper class.
 * </p>
 */
public class GovernanceAgentBootstrapper implements PolicyService, ResourcePolicyEnabler {

	/**
	 * <p>Constructor for GovernanceAgentBootstrapper.</p>
	 */
	public GovernanceAgentBootstrapper() {
		// Points the thread context class loader at this bundle's loader, so code that resolves
		// classes through the context loader while this instance is built can see this bundle's
		// classes.
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
	}

	/**
	 * <p>initialize.</p>
	 */
	public void initialize() {
		// The bundle context is kept in a field because the failure path at the end of initialize
		// uses it again to find the DeploymentAdmin service.
		_bundleContext = FrameworkUtil.getBundle(this.getClass()).getBundleContext();

		// BundleContext.getProperty checks framework properties first and then falls back to
		// system properties.
		String governanceAgentEnabledString = _bundleContext.getProperty(SYSTEM_PROPERTY_GOVERNANCE_AGENT_ENABLED);

		// A missing property means disabled. Boolean.parseBoolean returns true only for "true" in
		// any letter case, so a value such as "yes" or "1" also leaves the agent disabled.
		if (governanceAgentEnabledString != null) {
			_governanceAgentEnabled = Boolean.parseBoolean(governanceAgentEnabledString);
		}
		else {
			_governanceAgentEnabled = false;
		}

		// When disabled, no component is created. Every public entry point checks this same flag
		// and returns early, so nothing later touches the uninitialized singletons.
		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info("Governance Agent is disabled, so its boot sequence will not be started.");
			}

			return;
		}

		if (_logger.isInfoEnabled()) {
			_logger.info("Governance Agent is starting its boot sequence.");
		}

		try {

			if (_logger.isDebugEnabled()) {
				_logger.debug("Governance Agent is setting up the governance agent environment including the BW environment info and the governance agent work area.");
			}

			// The context loader is set again because initialize may run on a different thread
			// from the one that ran the constructor.
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

			// The environment supplies the agent id, the work area and the home folder that the
			// bootstrap steps and the status events read.
			GovernanceAgentEnvironment environment = GovernanceAgentEnvironment.getInstance();

			environment.initialize();

			// One context object is handed to the core agent, the policy runtime store and the
			// policy processor in bootstrapCoreAgent.
			_governanceAgentContext = new AgentComponentContext();

			_governanceAgentContext.setComponentName("BusinessWorks 6 Governance Agent");

			_governanceAgentContext.setGovernanceAgentId(environment.getGovernanceAgentId());

			_governanceAgentContext.setWorkArea(environment.getWorkareaFolder());

			// A single PolicyBuilder backs both the reader and the writer, and bootstrapAction
			// gives all three to every AbstractActionManager.
			_policyBuilder = new PolicyBuilder();

			_policyReader = new PolicyReader(_policyBuilder);

			_policyWriter = new PolicyWriter(_policyBuilder);

			// Order matters: bootstrapCoreAgent initializes the PolicyDecisionPointImpl that
			// bootstrapAction registers managers with, and policy sets are saved only after the
			// core agent, the action managers and the shared resources are in place.
			bootstrapCoreAgent();

			bootstrapActions();

			// A failure while loading shared resources is logged and boot continues. Only a
			// GovernanceAgentException from the core agent or the policy set step reaches the
			// outer catch and marks the start as failed.
			try {
				bootstrapResources();
			} catch (GovernanceAgentException e) {
				if (_logger.isErrorEnabled()) {
					_logger.error(
							new StringBuilder("Governance Agent encountered an error loading resources. ")
									.append(e.getMessage())
									.toString(), e);
				}

				e.printStackTrace();
			}

			bootstrapPolicySets();

			GovernanceAgentService agentService = GovernanceAgentService.getInstance();

			agentService.initialize();

			try {

				// A failure here is logged only; the transport and start event below still run.
				RuleConfigUtil.init();

			} catch (GovernanceConfigException e) {
				if (_logger.isErrorEnabled()) {
					_logger.error(
							new StringBuilder("Governance Agent encountered an error initializing the Rule Config Util. ")
									.append(e.getMessage())
									.toString(), e);
				}

				e.printStackTrace();
			}

			_sharedResourceTracker = new SharedResourceTracker();

			if (_logger.isInfoEnabled()) {
				_logger.info("Governance Agent is initializing the JMS transport to communicate with PD.");
			}

			// The boolean is only logged. A false result does not stop boot, and the start event
			// below is still attempted.
			boolean isJMSInitialized = JMSTransport.getInstance().initialize();

			if (_logger.isInfoEnabled()) {
				_logger.info(new StringBuilder("JMS transport initialized? ").append(isJMSInitialized).toString());
			}

			// The agent service becomes the status reporter before the start event goes out.
			GovernanceAgentImpl.getInstance().setAgentStatusReporter(agentService);

			// Every Throwable from sending the start event is caught here, so a messaging problem
			// never reaches the outer catch and is never reported to DeploymentAdmin as a failed
			// start.
			try {

				sendAgentStartEvent();

				if (_logger.isInfoEnabled()) {
					_logger.info("Governance Agent boot sequence is complete.");
				}

			} catch (Throwable e) {

				if (_logger.isErrorEnabled()) {
					_logger.error(
							new StringBuilder("Error sending start message. ")
									.append(e.getMessage())
									.toString(), e);
				}

				e.printStackTrace();
			}

		} catch (GovernanceAgentException e) {
			// A failed boot is logged and, when a DeploymentAdmin service is registered, reported
			// to it through startFailed; with no such service it is only logged.
			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Governance Agent initialization failed. ")
								.append(e.getMessage())
								.toString(), e);
			}

			// Find the DeploymentAdmin service by its ServiceReference and report the failed start.
			ServiceReference<?> deploymentAdminReference = _bundleContext.getServiceReference(DeploymentAdmin.class
					.getName());

			if (deploymentAdminReference != null) {

				Object service = _bundleContext.getService(deploymentAdminReference);

				// The cast happens only when the returned object is a DeploymentAdmin as seen by
				// this bundle's class loader.
				if (service != null && service instanceof DeploymentAdmin) {
					DeploymentAdmin deploymentAdmin=(DeploymentAdmin)service;

					deploymentAdmin.startFailed(
							new StringBuilder("Governance Agent initialization failed. ")
									.append(e.getMessage())
									.toString());
				}
			}
		}

	}

	/**
	 * <p>destroy.</p>
	 */
	public void destroy()  {

		// A disabled agent started nothing, so there is nothing to stop.
		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info("Governance Agent is disabled, so its shutdown sequence will not be started.");
			}

			return;
		}

		if (_logger.isInfoEnabled()) {
			_logger.info("Governance Agent is starting its shutdown sequence.");
		}

		// The stop event goes out before the JMS transport is destroyed on the next step, while it
		// can still send. sendAgentStopEvent catches its own errors, so shutdown always goes on.
		sendAgentStopEvent();

		try {
			// A JMS shutdown failure is logged and shutdown continues with the actions and the
			// core agent.
			JMSTransport.getInstance().destroy();
		} catch (JMSException e) {
			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Governance Agent encountered an error trying to shut down the JMS Transport. ")
								.append(e.getMessage())
								.toString(), e);
			}

			e.printStackTrace();
		}

		try {

			// Actions go first because shutdownAction unregisters each manager from the
			// PolicyDecisionPointImpl, and shutdownCoreAgent then destroys that decision point. An
			// exception from shutdownCoreAgent skips its remaining steps.
			shutdownActions();

			shutdownCoreAgent();

			if (_logger.isInfoEnabled()) {
				_logger.info("Governance Agent shutdown sequence is complete.");
			}

		} catch (GovernanceAgentException e) {
			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Governance Agent encountered an error during shutdown. ")
								.append(e.getMessage())
								.toString(), e);
			}

			e.printStackTrace();
		}
	}

	/*
	 * bootstrapCoreAgent
	 */
	private void bootstrapCoreAgent() throws GovernanceAgentException {

		// Builds the core in dependency order: the agent is initialized, then the runtime store
		// and the policy processor are registered with it, then the decision point and the shared
		// resource processor are registered with the processor. shutdownCoreAgent removes them in
		// roughly the reverse order.
		GovernanceAgent governanceAgent = GovernanceAgentImpl.getInstance();

		governanceAgent.initialize(_governanceAgentContext);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Governance Agent Component is initialized.");
		}

		PolicyRuntimeStoreImpl prs = PolicyRuntimeStoreImpl.getInstance();

		// The store receives the same context as the agent, so both see the same agent id and work
		// area.
		prs.initialize(_governanceAgentContext);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Runtime Store is initialized.");
		}

		governanceAgent.registerPolicyRuntimeStore(prs);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Runtime Store is registered with the Governance Agent.");
		}

		PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();

		policyProcessor.initialize(_governanceAgentContext);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Processor is initialized.");
		}

		governanceAgent.registerPolicyProcessor(policyProcessor);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Processor is registered with the Governance Agent.");
		}

		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();

		// The decision point is initialized without the context, unlike the store and the
		// processor.
		pdp.initialize();

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Decision Point is initialized.");
		}

		policyProcessor.registerConfigurationProcessor(pdp);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Decision Point is registered with the Policy Processor.");
		}

		SharedResourceProcessor srp = SharedResourceProcessor.getInstance();

		srp.initialize();

		// The provider is attached after initialize. bootstrapResources later uses the same
		// provider directly to build shared resources.
		srp.setSharedResourceProvider(SharedResourceProviderImpl.getInstance());

		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource Processor is initialized.");
		}

		// Any GovernanceAgentException from these steps leaves the later components unregistered
		// and propagates to initialize, which reports a failed start.
		policyProcessor.registerConfigurationProcessor(srp);

		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource Processor is registered with the Policy Processor.");
		}

	}

	/*
	 * registerPEP
	 */
	/**
	 * <p>registerPEP.</p>
	 *
	 * @param pep a {@link com.tibco.governance.agent.PDPToPEPInterface} object.
	 */
	public void registerPEP(PDPToPEPInterface pep) {
		// The label is built before the enabled check so that even the disabled log line can name
		// the PEP. getPehString calls toString on the PEH name, so getPEHName must not return
		// null. Example: PEH {urn:a}svc, section "in" and PEP names "[p1]" give "{urn:a}svc/in,
		// [p1]".
		QName	peh              = pep.getPEHName();
		String	pehSection       = pep.getPEHSectionName();
		String	pehString        = getPehString(peh, pehSection);
		String	pepString        = new StringBuilder(pehString).append(", ")
													   .append(pep.getPEPNames())
													   .toString();

		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info(
						new StringBuilder("Governance Agent is disabled, so it will not register the PEP: ")
								.append(pepString)
								.toString());
	        }

			return;
		}

		// A registration failure is logged with a localized message and not rethrown, so the
		// caller never sees it.
		try {
			PolicyDecisionPointImpl.getInstance()
								   .registerPEP(pep);
		} catch (GovernanceAgentException e) {
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_PDP_PROCESS_EXTENSION_ATTACHED,
                													        new Object[] { pepString, e.getLocalizedMessage() });
                _logger.error(msg.getLocalizedMessage(), e);
            }
		}

        if (_logger.isDebugEnabled()) {
        	_logger.debug(
					new StringBuilder("Governance Agent registered a PEP with Policy Decision Point: ")
							.append(pepString)
							.toString());
		}

	}

	/*
	 * unregisterPEP
	 */
	/**
	 * <p>unregisterPEP.</p>
	 *
	 * @param pep a {@link com.tibco.governance.agent.PDPToPEPInterface} object.
	 */
	public void unregisterPEP(PDPToPEPInterface pep) {
		// The label is built the same way as in registerPEP, so the log lines for registering and
		// unregistering one PEP match.
		QName	peh              = pep.getPEHName();
		String	pehSection       = pep.getPEHSectionName();
		String	pehString        = getPehString(peh, pehSection);
		String	pepString        = new StringBuilder(pehString).append(", ")
													   .append(pep.getPEPNames())
													   .toString();

		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info(
						new StringBuilder("Governance Agent is disabled, so it need not unregister the PEP: ")
								.append(pepString)
								.toString());
	        }

			return;
		}

		// An unregistration failure is logged and not rethrown.
		try {
			PolicyDecisionPointImpl.getInstance()
								   .unregisterPEP(pep);
		} catch (GovernanceAgentException e) {
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_PDP_PROCESS_EXTENSION_DETACHED,
                														new Object[] { pepString, e.getLocalizedMessage() });
                _logger.error(msg.getLocalizedMessage(), e);
            }
		}

        if (_logger.isDebugEnabled()) {
        	_logger.debug(
					new StringBuilder("Governance Agent unregistered a PEP from Policy Decision Point: ")
							.append(pepString)
							.toString());
		}

	}

	/**
	 * <p>registerAction.</p>
	 *
	 * @param actionConfigurationProcessor a {@link com.tibco.governance.agent.action.ActionConfigurationProcessor} object.
	 */
	public void registerAction(ActionConfigurationProcessor actionConfigurationProcessor) {

		// The class name is the default label. A non-blank QName string replaces it, for example
		// "{urn:x}Audit" instead of the class name. The label is used only for logging.
		String actionName = actionConfigurationProcessor.getClass().getName();

		QName qname = actionConfigurationProcessor.getName();

		if (qname != null) {
			String qnameString = qname.toString();

			if (qnameString != null && qnameString.trim().length() > 0) {
				actionName = qnameString;
			}
		}

		// The label is computed before this check so the disabled message can name the action.
		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info(
						new StringBuilder("Governance Agent is disabled, so it will not register the Action: ")
								.append(actionName)
								.toString());
	        }

			return;
		}

		// This uses _policyBuilder, _policyReader and _policyWriter, which initialize sets. Before
		// initialize runs they are still null.
		bootstrapAction(actionName, actionConfigurationProcessor);

	}

	/*
	 * unregisterAction
	 */
	/**
	 * <p>unregisterAction.</p>
	 *
	 * @param actionConfigurationProcessor a {@link com.tibco.governance.agent.action.ActionConfigurationProcessor} object.
	 */
	public void unregisterAction(ActionConfigurationProcessor actionConfigurationProcessor) {

		// Same labeling rule as registerAction: a non-blank QName string wins over the class name.
		String actionName = actionConfigurationProcessor.getClass().getName();

		QName qname = actionConfigurationProcessor.getName();

		if (qname != null) {
			String qnameString = qname.toString();

			if (qnameString != null && qnameString.trim().length() > 0) {
				actionName = qnameString;
			}
		}

		if ( ! _governanceAgentEnabled) {
			if (_logger.isInfoEnabled()) {
				_logger.info(
						new StringBuilder("Governance Agent is disabled, so it need not unregister the Action: ")
								.append(actionName)
								.toString());
	        }

			return;
		}

		// The manager is unregistered from the decision point and then destroyed.
		shutdownAction(actionName, actionConfigurationProcessor);

	}

	/*
	 * getPehString
	 */
	private String getPehString(QName peh, String pehSection) {
		// Produces "{namespace}local/section". For example, QName {urn:a}svc with section "in"
		// gives "{urn:a}svc/in".
		String pehString = new StringBuilder(peh.toString()).append("/")
												   .append(pehSection)
												   .toString();

		return pehString;
	}

	/*
	 * bootstrapActions
	 */
	private void bootstrapActions() throws GovernanceAgentException {

		// Eleven built-in managers are started here. bootstrapAction catches each failure, so one
		// manager failing does not stop the rest. shutdownActions lists the same eleven in the
		// same order. The string names only label log lines.
		bootstrapAction("AuthenticationByJaas", AuthenticationByJaasActionManager.getInstance());

		bootstrapAction("WssProcessor", WssProcessorActionManager.getInstance());

		bootstrapAction("VerifyAuthentication", VerifyAuthenticationActionManager.getInstance());

		bootstrapAction("VerifyDecryption", VerifyDecryptionActionManager.getInstance());

		bootstrapAction("Encryption", EncryptionActionManager.getInstance());

		bootstrapAction("VerifySignature", VerifySignatureActionManager.getInstance());

		bootstrapAction("Signature", SignatureActionManager.getInstance());

		bootstrapAction("VerifyTimestamp", VerifyTimestampActionManager.getInstance());

		bootstrapAction("Timestamp", TimestampActionManager.getInstance());

		bootstrapAction("Authorization",AuthorizationActionManager.getInstance());

		bootstrapAction("CredentialMapping", CredentialMappingActionManager.getInstance());

	}

	/**
	 * <p>shutdownCoreAgent.</p>
	 */
	private void shutdownCoreAgent() throws GovernanceAgentException {

		// Fetches the components the same way bootstrapCoreAgent obtained them, so the components
		// that were registered are the ones being torn down.
		GovernanceAgent governanceAgent = GovernanceAgentImpl.getInstance();

		PolicyRuntimeStoreImpl prs = PolicyRuntimeStoreImpl.getInstance();

		PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();

		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();

		SharedResourceProcessor srp = SharedResourceProcessor.getInstance();

		// Each configuration processor is unregistered before it is destroyed, so the policy
		// processor never refers to a destroyed processor.
		policyProcessor.unregisterConfigurationProcessor(pdp.getName());

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Decision Point is unregistered from the Policy Processor.");
		}

		pdp.destroy();

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Decision Point has shut down.");
		}

		policyProcessor.unregisterConfigurationProcessor(srp.getName());

		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource Processor is unregistered from the Policy Processor.");
		}

		srp.destroy();

		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource Processor has shut down.");
		}

		// The policy processor is detached and destroyed only after both of its configuration
		// processors have been removed.
		governanceAgent.unregisterPolicyProcessor(policyProcessor.getName());

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Processor is unregistered from the Governance Agent.");
		}

		policyProcessor.destroy();

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Processor has shut down.");
		}

		// The store is removed from the agent before it is destroyed, the same pattern used for
		// the processor.
		governanceAgent.unregisterPolicyRuntimeStore(prs.getName());

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Runtime Store is unregistered from the Governance Agent.");
		}

		prs.destroy();

		if (_logger.isDebugEnabled()) {
			_logger.debug("Policy Runtime Store has shut down.");
		}

		// The agent itself goes last, after everything registered with it has been detached.
		governanceAgent.destroy();

		if (_logger.isInfoEnabled()) {
			_logger.info("Governance Agent has shut down.");
		}

	}

	/*
	 * bootstrapAction
	 */
	private void bootstrapAction(String actionName, ActionConfigurationProcessor actionConfigurationProcessor)  {

		// All managers register with this one decision point, which bootstrapCoreAgent must
		// already have initialized.
		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();

		try {
			// Only AbstractActionManager subclasses receive the shared policy tools. Any other
			// ActionConfigurationProcessor is just initialized and registered.
			if (actionConfigurationProcessor instanceof AbstractActionManager) {
				((AbstractActionManager)actionConfigurationProcessor).setPolicyBuilder(_policyBuilder);

				((AbstractActionManager)actionConfigurationProcessor).setPolicyReader(_policyReader);

				((AbstractActionManager)actionConfigurationProcessor).setPolicyWriter(_policyWriter);
			}

			// initialize runs before registration. If it throws, registration is skipped and the
			// manager is never known to the decision point.
			actionConfigurationProcessor.initialize();

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("Action Configuration Processor is initialized: ")
								.append(actionName)
								.toString());
			}

			pdp.registerActionManager(actionConfigurationProcessor);

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("Governance Agent registered an Action Configuration Processor with Policy Decision Point: ")
								.append(actionName)
								.toString());
			}

		}
		catch (GovernanceAgentException gae) {
			// The failure is logged without its exception object; the stack trace is printed to
			// standard error on the next line instead.
			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Error while loading Action Configuration Processor: ")
								.append(actionName)
								.toString());
			}

			gae.printStackTrace();
		}

	}

	/**
	 * <p>shutdownActions.</p>
	 */
	private void shutdownActions() throws GovernanceAgentException {

		shutdownAction("AuthenticationByJaas", AuthenticationByJaasActionManager.getInstance());

		shutdownAction("WssProcessor", WssProcessorActionManager.getInstance());

		shutdownAction("VerifyAuthentication", VerifyAuthenticationActionManager.getInstance());

		shutdownAction("VerifyDecryption", VerifyDecryptionActionManager.getInstance());

		shutdownAction("Encryption", EncryptionActionManager.getInstance());

		shutdownAction("VerifySignature", VerifySignatureActionManager.getInstance());

		shutdownAction("Signature", SignatureActionManager.getInstance());

		shutdownAction("VerifyTimestamp", VerifyTimestampActionManager.getInstance());

		shutdownAction("Timestamp", TimestampActionManager.getInstance());

		shutdownAction("Authorization", AuthorizationActionManager.getInstance());

		shutdownAction("CredentialMapping", CredentialMappingActionManager.getInstance());

	}

	/*
	 * shutdownAction
	 */
	private void shutdownAction(String actionName, ActionConfigurationProcessor actionConfigurationProcessor) {

		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();

		try {
			// The steps run in the reverse order of bootstrapAction. If unregistering throws,
			// destroy is skipped for that manager.
			pdp.unregisterActionManager(actionConfigurationProcessor);

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("Governance Agent unregistered an Action Configuration Processor from Policy Decision Point: ")
								.append(actionName)
								.toString());
			}

			actionConfigurationProcessor.destroy();

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("Action Configuration Processor has shut down: ")
								.append(actionName)
								.toString());
			}

		}
		catch (GovernanceAgentException gae) {
			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Error while shutting down Action Configuration Processor: ")
								.append(actionName)
								.toString());
			}

			gae.printStackTrace();
		}

	}

	/*
	 * bootstrapResources
	 */
	private void bootstrapResources() throws GovernanceAgentException {

		// Each ".properties" file under "<home>/config/resources" describes one shared resource.
		// The provider builds the resource, and SharedResourceManager stores it under the file's
		// "com.tibco.governance.sharedresource.name" value.
		File homeFolder      = GovernanceAgentEnvironment.getInstance()
													 .getGovernanceAgentHomeFolder();

		File resourcesFolder = new File(homeFolder, "config/resources");

		List<File> resources = loadFiles(resourcesFolder, ".properties");

		int numResources = resources.size();

		// Both a missing folder and a folder with no matching files end up here, with nothing to
		// load.
		if (numResources == 0) {

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("There are no resources to bootstrap.")
								.append("The resources folder does not contain any '.properties' files in: ")
								.append(resourcesFolder.getAbsolutePath())
								.toString());
			}

			return;
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("Ready to load resources in this folder: ")
							.append(resourcesFolder.getAbsolutePath())
							.append(" Number of Resources: ")
							.append(numResources)
							.toString());
		}

		for (File resourceFile : resources) {
			// A GovernanceAgentException from reading a file is not caught inside the loop. It
			// stops the remaining files and reaches initialize, which logs it and goes on booting.
			Map<String, String> resourceProperties = getResourceProperties(resourceFile);

			// If the file lacks this key, the name is null and is passed on as null.
			String resourceName = resourceProperties.get("com.tibco.governance.sharedresource.name");

			try {
				Object resourceObject = SharedResourceProviderImpl.getInstance()
																  .getSharedResource(resourceProperties);

				SharedResourceManager.getInstance()
						  .setSharedResource(resourceName, resourceObject);

			} catch (ActionException e) {
				// An ActionException skips only this resource; the loop moves on to the next file.
				e.printStackTrace();
			}

		}

	}

	/**
	 * <p>getResourceProperties.</p>
	 *
	 * @param resourceFile a {@link java.io.File} object.
	 * @return a {@link java.util.Map} object.
	 * @throws com.tibco.governance.agent.GovernanceAgentException if any.
	 */
	public Map<String, String> getResourceProperties(File resourceFile)  throws GovernanceAgentException {

		if (_logger.isInfoEnabled()) {
			_logger.info(
							new StringBuilder("Loading the Resource properties from ").append(resourceFile.getAbsolutePath())
																											 .toString());
		}

		// Properties.load with an InputStream reads the file as ISO 8859-1 and handles the usual
		// escapes and continuation lines.
		Properties		resourceProperties = new Properties();
		FileInputStream fis                = null;

		try {
			fis = new FileInputStream(resourceFile);

			resourceProperties.load(fis);

			Map<String, String> resourcePropertiesMap = new HashMap<String, String>();

			// Keys are cast to String, which holds for anything loaded from a properties file.
			Set<Object> resourcePropertiesKeys = resourceProperties.keySet();

			for (Object resourcePropertiesKey : resourcePropertiesKeys) {
				String key = (String)resourcePropertiesKey;

				// The result is copied into a plain String map, which is the form
				// SharedResourceProviderImpl.getSharedResource accepts.
				resourcePropertiesMap.put(key, resourceProperties.getProperty(key));
			}

			return resourcePropertiesMap;

		} catch (Exception e) {
			// Any failure, including a missing or unreadable file, is wrapped in
			// GovernanceAgentException for the caller.
			throw new GovernanceAgentException(e);
		}
		finally {
			// The stream is closed in every case; a failure to close is only printed.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/*
	 * bootstrapPolicySets
	 */
	private void bootstrapPolicySets() throws GovernanceAgentException {

		// Loads each ".policyset" XML file under "<home>/config/policysets" into the agent and
		// then renames it, so each file is loaded at most once across restarts.
		File homeFolder       = GovernanceAgentEnvironment.getInstance()
														  .getGovernanceAgentHomeFolder();

		File policySetsFolder = new File(homeFolder, "config/policysets");

		// Matching is by exact suffix, so a file already renamed to "x.policyset.processed" no
		// longer matches and is skipped on the next boot.
		List<File> policySetFiles = loadFiles(policySetsFolder, ".policyset");

		int numPolicySets = policySetFiles.size();

		if (numPolicySets == 0) {

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("There are no policy sets to bootstrap.")
								.append("The policy sets folder does not contain any '.policyset' files in: ")
								.append(policySetsFolder.getAbsolutePath())
								.toString());
			}

			return;
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("Ready to load policy sets in this folder: ")
							.append(policySetsFolder.getAbsolutePath())
							.append(" Number of Policy Sets: ")
							.append(numPolicySets)
							.toString());
		}

		for (File policySetFile : policySetFiles) {

			if (_logger.isDebugEnabled()) {
				_logger.debug(
						new StringBuilder("Loading the Policy Set from ").append(policySetFile.getAbsolutePath())
																					   .toString());
			}

			PolicySetsInDocument doc = null;

			FileInputStream fis = null;

			try {
				fis = new FileInputStream(policySetFile);

				doc = PolicySetsInDocument.Factory.parse(fis, new XmlOptions().setSaveNamespacesFirst());

				if (doc == null && _logger.isDebugEnabled()) {
					_logger.debug("Policy Set Document is null.");
				}

				if (_logger.isInfoEnabled()) {
					_logger.info(
							new StringBuilder("Adding Policy Set Document:\r\n").append(doc.toString())
																							.toString());
				}

				// Each document is handed to the core agent's savePolicySets. This is why the core
				// agent must be bootstrapped before this method runs.
				GovernanceAgentImpl.getInstance()
								   .savePolicySets(doc);

			} catch (Exception e) {
				// A parse or save failure affects only this file. It is printed and the loop goes
				// on to the next one.
				e.printStackTrace();
			}
			finally {

				// The rename depends only on the stream having been opened. A file whose parse or
				// save failed is still renamed and is not retried on the next boot.
				if (fis != null) {
					try {
						String policySetFilePath = policySetFile.getAbsolutePath();

						// The stream is closed before the rename because renaming a file that is
						// still open can fail on some platforms.
						fis.close();

						// For example, "/home/config/policysets/a.policyset" becomes
						// "/home/config/policysets/a.policyset.processed".
						String renamedFileName = new StringBuilder(policySetFilePath).append(".processed")
																					 .toString();

						File renamedFile = new File(renamedFileName);

						// File.renameTo reports failure by returning false rather than throwing,
						// so the result is checked and logged below.
						boolean renamed = policySetFile.renameTo(renamedFile);

						if (renamed) {
							if (_logger.isTraceEnabled()) {
								_logger.trace(
										new StringBuilder("Processed Policy Set and successfully renamed it. Renamed file name: ")
												.append(renamedFileName)
												.toString());
							}
						}
						else {
							if (_logger.isErrorEnabled()) {
								_logger.error(
										new StringBuilder("Processed Policy Set, but could not rename it. Attempted rename: ")
												.append(renamedFileName)
												.toString());
							}
						}

					} catch(IOException e1) {

						if (_logger.isErrorEnabled()) {
							String message = new StringBuilder("Governance Agent caught an exception closing the policy Set file. File: ")
											.append(policySetFile.getAbsolutePath())
											.toString();

							_logger.error(message, e1);
						}
					}
				}

			}

		}

	}

	/*
	 * loadFiles
	 */
	private List<File> loadFiles(File folder, String extension) {
		// A missing folder yields an empty list, which the callers treat as nothing to load.
		if ( ! folder.exists()) {
			return new ArrayList<File>(0);
		}

		// listFiles returns null when the path is not a directory or cannot be read; that case
		// also ends with an empty list.
		File[] files = folder.listFiles();

		int numFiles = 0;

		if (files != null) {
			numFiles = files.length;
		}

		List<File> matchingFiles = new ArrayList<File>(numFiles);

		if (files != null) {
			for (File file : files) {
				// The test is case-sensitive and looks only at the name, so "A.PROPERTIES" is
				// skipped while a subdirectory named "x.properties" would be included. listFiles
				// gives no particular order.
				if (file.getName().endsWith(extension)) {
					matchingFiles.add(file);
				}
			}
		}

		return matchingFiles;
	}

	/*
	* sendAgentStartEvent
	*/
	private void sendAgentStartEvent() throws InstantiationException, IOException, IllegalAccessException, JMSException {

		// The status element is built through a GetAgentStatusOutDocument and then placed into a
		// ReceiveAgentStatusIn document, which is what gets sent.
		GetAgentStatusOutDocument	getAgentStatusOutDocument	= GetAgentStatusOutDocument.Factory.newInstance();
		AgentStatusType				agentStatusType				= getAgentStatusOutDocument.addNewGetAgentStatusOut();

		GovernanceAgentEnvironment environment = GovernanceAgentEnvironment.getInstance();

		String agentId = environment.getGovernanceAgentId();

		agentStatusType.setAgentId(agentId);

		// The start time is taken when the event is built, after every bootstrap step has
		// finished.
		agentStatusType.setStartedAtTime(Calendar.getInstance());
		agentStatusType.setGovernanceAgentId(agentId);
		agentStatusType.setEvent(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Start.toString());

		NameValuePairSetType nvSetType;
		nvSetType = agentStatusType.addNewAgentProperties();

		NameValuePairType nvType;
		nvType = nvSetType.addNewNameValuePair();
		// The version property is a fixed literal that is also sent with the stop event.
		nvType.setName("agentVersion");
		nvType.setStringValue("3.0.0");

		// Only the start event carries the firstStart flag, which the runtime store reports as
		// "true" or "false".
		boolean isFirstStart = PolicyRuntimeStoreImpl.getInstance().isFirstStart();

		nvType = nvSetType.addNewNameValuePair();
		nvType.setName("com.tibco.governance.agent.bw.firstStart");
		nvType.setStringValue(Boolean.toString(isFirstStart));

		ReceiveAgentStatusInDocument	receiveAgentStatusInDocument	= ReceiveAgentStatusInDocument.Factory.newInstance();
		receiveAgentStatusInDocument.addNewReceiveAgentStatusIn();
		receiveAgentStatusInDocument.setReceiveAgentStatusIn(agentStatusType);

		// The document is sent as XML text to the "receiveAgentStatus" destination. Any exception
		// propagates to initialize, which catches every Throwable around this call.
		String message = receiveAgentStatusInDocument.toString();
		JMSTransport.getInstance()
					.sendMessage("receiveAgentStatus", message);

	}

	/**
	 * <p>sendAgentStopEvent.</p>
	 */
	private void sendAgentStopEvent() {

		// Mirrors sendAgentStartEvent with a stop time, the Stop event and no firstStart pair.
		// Every Throwable is caught here, so destroy always goes on to close the transport.
		try {

			GetAgentStatusOutDocument	getAgentStatusOutDocument	= GetAgentStatusOutDocument.Factory.newInstance();
			AgentStatusType				agentStatusType				= getAgentStatusOutDocument.addNewGetAgentStatusOut();

			GovernanceAgentEnvironment environment = GovernanceAgentEnvironment.getInstance();

			String agentId = environment.getGovernanceAgentId();

			agentStatusType.setAgentId(agentId);

			agentStatusType.setStoppedAtTime(Calendar.getInstance());
			agentStatusType.setGovernanceAgentId(agentId);
			agentStatusType.setEvent(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Stop.toString());

			NameValuePairSetType nvSetType;
			nvSetType = agentStatusType.addNewAgentProperties();

			NameValuePairType nvType;
			nvType = nvSetType.addNewNameValuePair();
			nvType.setName("agentVersion");
			nvType.setStringValue("3.0.0");

			ReceiveAgentStatusInDocument	receiveAgentStatusInDocument	= ReceiveAgentStatusInDocument.Factory.newInstance();
			receiveAgentStatusInDocument.addNewReceiveAgentStatusIn();
			receiveAgentStatusInDocument.setReceiveAgentStatusIn(agentStatusType);

			String message = receiveAgentStatusInDocument.toString();
			JMSTransport.getInstance()
						.sendMessage("receiveAgentStatus", message);

		} catch (Throwable t) {

			if (_logger.isErrorEnabled()) {
				_logger.error(
						new StringBuilder("Governance Agent encountered a problem sending the shutdown event message. ")
										.append(t.getMessage())
										.toString());
			}

			t.printStackTrace();
		}

	}

	/*
	 * Implementation of the PolicyService interface.
	 */
	/** {@inheritDoc} */
	@Override
	public Collection<String> installPolicies(DeploymentUnitPolicyContext deploymentUnitPolicyContext) throws PolicyInstallException {

		String deploymentUnitName    = deploymentUnitPolicyContext.getDeploymentUnitName();
		String deploymentUnitVersion = deploymentUnitPolicyContext.getDeploymentUnitVersion();

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("PolicyService.installPolicies. DeploymentUnitName: ")
							.append(deploymentUnitName)
							.append(", DeploymentUnitVersion: ")
							.append(deploymentUnitVersion)
							.toString());
		}

		// Collects the shared resource names referenced across all modules and policies. It is a
		// List, so a name referenced twice appears twice.
		List<String> resourceDependencies = new ArrayList<String>();

		// When disabled, this returns an empty list and logs at error level, and no rule is
		// cached.
		if ( ! _governanceAgentEnabled) {
			String msg = new StringBuilder(
										"Governance Agent is disabled, so it will not install policies. DeploymentUnitName: ")
							  .append(deploymentUnitName)
							  .append(", DeploymentUnitVersion: ")
							  .append(deploymentUnitVersion)
							  .toString();

	        if (_logger.isErrorEnabled()) {
	        	_logger.error(msg);
	        }

	        return resourceDependencies;
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder(
								"PolicyService.installPolicies. ")
								.append("Cleaning up existing policies before installing new ones. ")
								.append("DeploymentUnitName: ")
								.append(deploymentUnitName)
								.append(", DeploymentUnitVersion: ")
								.append(deploymentUnitVersion)
								.toString());
		}
		//
		// Clean up any existing policies before installing new ones.
		//
		try {
			// Deletes previously installed policy sets for this unit and version before
			// reinstalling. Because the module list is passed, only policy sets whose ids contain
			// one of these module names are deleted. Any failure aborts the install.
			Collection<ModulePolicies> policies = deploymentUnitPolicyContext.getModulePolicies();
			uninstallPolicies(deploymentUnitName, deploymentUnitVersion, policies);
		}
		catch (PolicyUnInstallException e) {
			if (_logger.isErrorEnabled()) {
				_logger.debug(
						new StringBuilder(
									"PolicyService.installPolicies. ")
									.append("Error encountered while cleaning up existing policies before installing new ones. ")
									.append("DeploymentUnitName: ")
									.append(deploymentUnitName)
									.append(", DeploymentUnitVersion: ")
									.append(deploymentUnitVersion)
									.toString(),
								e);
			}

			throw new PolicyInstallException(null, e);
		}

		Collection<ModulePolicies> modulePoliciesCollection = deploymentUnitPolicyContext.getModulePolicies();

		if (modulePoliciesCollection != null && ! modulePoliciesCollection.isEmpty()) {
			for (ModulePolicies modulePolicies : modulePoliciesCollection) {
				String moduleName    = modulePolicies.getModuleName();
				String moduleVersion = modulePolicies.getModuleVersion();

				//
				// One Module Property Tracker per module, keyed by module name and version.
				//
				String			  		modulePropertyTrackerKey = getModulePropertyTrackerKey(moduleName, moduleVersion);
				// One tracker per module name and version is created on first sight and reused
				// after that. It stays in the map so enablePolicy can later use it as the
				// substitution variable resolver.
				ModulePropertyTracker	modulePropertyTracker    = _modulePropertyTrackers.get(modulePropertyTrackerKey);

				if (modulePropertyTracker == null) {
					modulePropertyTracker = new ModulePropertyTracker(moduleName, moduleVersion);

					_modulePropertyTrackers.put(modulePropertyTrackerKey, modulePropertyTracker);
				}

				SubstitutionVariableResolver substitutionVariableResolver = modulePropertyTracker;

				if (_logger.isDebugEnabled()) {
					_logger.debug(
							new StringBuilder("PolicyService.installPolicies: Looking for policies for Module: ")
									.append(moduleName)
									.append(", Version: ")
									.append(moduleVersion)
									.toString());
				}

				Collection<URL> policyURLs = modulePolicies.getPolicies();

				// A module without policies is skipped; the other modules are still processed.
				if (policyURLs == null || policyURLs.isEmpty()) {
					if (_logger.isDebugEnabled()) {
						_logger.debug(
								new StringBuilder("PolicyService.installPolicies: ")
										.append("Module: ")
										.append(moduleName)
										.append(", Version: ")
										.append(moduleVersion)
										.append(" has no policies. Continuing to next module.")
										.toString());
					}

					continue;
				}

				for (URL policyURL : policyURLs) {

					if (_logger.isDebugEnabled()) {
						_logger.debug(
								new StringBuilder("PolicyService.installPolicies: Ready to load policy at URL: ")
										.append(policyURL)
										.toString());
					}

					Policy			policy 	= null;
					StandaloneRule	rule 	= null;

					try {
						// Loads the EMF model behind the URL and takes its first Policy object.
						policy = (Policy)deserializeStandaloneRule(policyURL, deploymentUnitPolicyContext);

						rule = (StandaloneRule)policy.getConfiguration();

						QName template = rule.getTemplate();

						template = new QName("http://xsd.tns.tibco.com/governance/rule/template/2010", template.getLocalPart());

						rule.setTemplate(template);

						String policyName = policy.getName();

						String key = getStandaloneRuleKey(
																  deploymentUnitName,
																  deploymentUnitVersion,
																  policyName);

						// A reinstall of the same unit, version and policy name replaces the
						// cached rule. enablePolicy looks the rule up with the same key, using the
						// policy id as the name.
						_standaloneRules.put(key, rule);

						if (_logger.isDebugEnabled()) {
							_logger.debug(
									new StringBuilder("Adding a rule to the Map of Standalone Rules. Key: ")
											.append(key)
											.toString());
						}

						// The module's tracker resolves substitution variables while the
						// referenced shared resource names are collected.
						Collection<String> ruleResourceDependencies = RuleConfigUtil.getReferencedSharedResourceNames(rule, substitutionVariableResolver);

						if (ruleResourceDependencies != null && ! ruleResourceDependencies.isEmpty()) {
							resourceDependencies.addAll(ruleResourceDependencies);
						}

					}
					catch (GovernanceConfigException | BaseException e) {

						if (_logger.isErrorEnabled()) {
							_logger.error(
									new StringBuilder("PolicyService.installPolicies: Exception loading policy resource: ")
											.append(policyURL)
											.toString(),
									e);
						}

						// The first policy that fails aborts the whole install. Rules cached
						// before it stay in _standaloneRules.
						throw new PolicyInstallException(null, e);
					}

				}

			}

		}
		else {

			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyService.installPolicies: There are no module policies. Nothing to do.");
			}

			// With no module policies there is nothing to cache, and the empty list is returned.
			return resourceDependencies;
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("PolicyService.installPolicies returning resource dependencies: ")
							.append(resourceDependencies)
							.toString());
		}

		return resourceDependencies;
	}

	/*
	 * getStandaloneRuleKey
	 */
	private String getStandaloneRuleKey(String deploymentUnitName, String deploymentUnitVersion, String policyName) {
		// For example, unit "du", version "1.0" and policy "p1" give
		// "DeploymentUnitName=du,DeploymentUnitVersion=1.0,PolicyName=p1". installPolicies and
		// enablePolicy must both build keys through this method so that their keys match.
		String key = new StringBuilder("DeploymentUnitName=").append(deploymentUnitName)
															 .append(",DeploymentUnitVersion=")
															 .append(deploymentUnitVersion)
															 .append(",PolicyName=")
															 .append(policyName)
															 .toString();

		return key;
	}

	/*
	 * getModulePropertyTrackerKey
	 */
	private String getModulePropertyTrackerKey(String moduleName, String moduleVersion) {
		// For example, module "m" at version "1.0" gives "ModuleName=m,ModuleVersion=1.0".
		String key = new StringBuilder("ModuleName=").append(moduleName)
													 .append(",ModuleVersion=")
													 .append(moduleVersion)
													 .toString();

		return key;
	}

	/** {@inheritDoc} */
	@Override
	public void uninstallPolicies(String deploymentUnitName, String deploymentUnitVersion) throws PolicyUnInstallException {

		// A null module collection means every policy set under the unit's prefix is deleted.
		uninstallPolicies(deploymentUnitName, deploymentUnitVersion, null);

	}

	/**
	 * <p>uninstallPolicies.</p>
	 *
	 * @param deploymentUnitName a {@link java.lang.String} object.
	 * @param deploymentUnitVersion a {@link java.lang.String} object.
	 * @param modulePoliciesCollection the modules whose policy sets are removed, or null for all of them.
	 * @throws com.tibco.bw.core.runtime.api.policy.PolicyUnInstallException if any.
	 */
	public void uninstallPolicies(String deploymentUnitName, String deploymentUnitVersion, Collection<ModulePolicies> modulePoliciesCollection) throws PolicyUnInstallException {

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("GovernanceAgentBootstrapper: PolicyService.uninstallPolicies.")
							.append(" DeploymentUnitName: ")
							.append(deploymentUnitName)
							.append(", DeploymentUnitVersion: ")
							.append(deploymentUnitVersion)
							.toString());
		}

		if ( ! _governanceAgentEnabled) {
			String msg = new StringBuilder(
										"Governance Agent is disabled, so it will not uninstall policies. DeploymentUnitName: ")
						  				  .append(deploymentUnitName)
						  				  .append(", DeploymentUnitVersion: ")
						  				  .append(deploymentUnitVersion)
						  				  .toString();

	        if (_logger.isDebugEnabled()) {
	        	_logger.debug(msg);
	        }

	        return;
		}

		// For example, unit "du" and version "1.0" give "du__1.0". A null name or version appears
		// as "null". enablePolicy builds the same prefix when generating policy sets, which is how
		// this method finds them again.
		String policySetIdPrefix = new StringBuilder(String.valueOf(deploymentUnitName)).append("__")
																						.append(deploymentUnitVersion)
																						.toString();

		try {
			// The runtime store is asked for the policy sets under this prefix; an empty or null
			// answer means there is nothing to delete.
			List<PolicySet> policySets = PolicyRuntimeStoreImpl.getInstance().getPolicySets(policySetIdPrefix);

			if (policySets == null || policySets.isEmpty()) {
				if (_logger.isDebugEnabled()) {
					_logger.debug(
							new StringBuilder("GovernanceAgentBootstrapper: PolicyService.uninstallPolicies. There are no policies to uninstall.")
									.append(" DeploymentUnitName: ")
									.append(deploymentUnitName)
									.append(", DeploymentUnitVersion: ")
									.append(deploymentUnitVersion)
									.toString());
				}

				return;
			}

			for (PolicySet policySet : policySets) {
				// The processor is taken from the core agent on each pass through the loop.
				PolicySetProcessor policySetProcessor = GovernanceAgentImpl.getInstance().getPolicySetProcessor();

				if (modulePoliciesCollection != null) {
					boolean found = false;

					for (ModulePolicies modulePolicies : modulePoliciesCollection) {
						// This is a plain substring test. With module "orders", an id such as
						// "du__1.0_ordersV2_x" also counts as a match.
						if (policySet.getPolicySetId().contains(modulePolicies.getModuleName())) {
							found = true;

							break;
						}
					}

					// A policy set that matches none of the given modules is kept.
					if ( ! found) {
						continue;
					}

				}

				if (_logger.isDebugEnabled()) {
					_logger.debug(
							new StringBuilder("Ready to delete Policy Set: ")
								.append(policySet.getPolicySetId())
								.toString());
				}

				policySetProcessor.delete(policySet);

				if (_logger.isDebugEnabled()) {
					_logger.debug(
							new StringBuilder("Successfully deleted Policy Set: ")
							.append(policySet.getPolicySetId())
							.toString());
				}
			}

		} catch (GovernanceAgentException e) {
			// Any store or processor failure stops the loop and is wrapped for the caller. Policy
			// sets deleted before the failure stay deleted.
			throw new PolicyUnInstallException(null, e);
		}

	}

	/* (non-Javadoc)
	 * The Governance Agent Bootstrapper will return itself as the ResourcePolicyEnabler.
	 * @see com.tibco.bw.core.runtime.api.policy.PolicyService#getResourcePolicyEnabler()
	 */
	/** {@inheritDoc} */
	@Override
	public ResourcePolicyEnabler getResourcePolicyEnabler() {

		if (_logger.isDebugEnabled()) {
			_logger.debug("GovernanceAgentBootstrapper: ResourcePolicyEnabler.getResourcePolicyEnabler.");
		}


		// Returns this same instance, so enablePolicy reads the rule cache and the module trackers
		// that installPolicies filled.
		return this;
	}

	/* (non-Javadoc)
	 * @see com.tibco.bw.core.runtime.api.policy.ResourcePolicyEnabler#enablePolicy(com.tibco.bw.core.runtime.api.policy.ResourcePolicyContext)
	 */
	/** {@inheritDoc} */
	@Override
	public void enablePolicy(ResourcePolicyContext resourcePolicyContext) throws PolicyAssociationException {

		String					resourceId           = resourcePolicyContext.getResourceId();
		String					deploymentUnitName   = resourcePolicyContext.getDeploymentUnitName();
		String					deploymentUnitVersion= resourcePolicyContext.getDeploymentUnitVersion();
		String					moduleName           = resourcePolicyContext.getModuleName();
		String					moduleVersion        = resourcePolicyContext.getModuleVersion();
		Collection<String>		policyIds            = resourcePolicyContext.getPolicyId();

		// When disabled, nothing is enabled and the request is logged at error level.
		if ( ! _governanceAgentEnabled) {
			String msg = new StringBuilder("Governance Agent is disabled, so it will not enable policies. Resource: ")
											.append(resourceId)
											.append(", DeploymentUnitName: ")
											.append(deploymentUnitName)
											.append(", DeploymentUnitVersion: ")
											.append(deploymentUnitVersion)
											.append(", Module: ")
											.append(moduleName)
											.append(", Module Version: ")
											.append(moduleVersion)
											.append(", Policies to enable: ")
											.append(policyIds)
											.toString();

			if (_logger.isErrorEnabled()) {
				_logger.error(msg);
			}

			return;
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug(
					new StringBuilder("GovernanceAgentBootstrapper: ResourcePolicyEnabler.enablePolicy. Resource: ")
							.append(resourceId)
							.append(", DeploymentUnitName: ")
							.append(deploymentUnitName)
							.append(", DeploymentUnitVersion: ")
							.append(deploymentUnitVersion)
							.append(", Module: ")
							.append(moduleName)
							.append(", Module Version: ")
							.append(moduleVersion)
							.append(", Policies to enable: ")
							.append(policyIds)
							.toString());
		}

		String modulePropertyTrackerKey = getModulePropertyTrackerKey(moduleName, moduleVersion);

		// The tracker exists only if installPolicies saw this module and version. Otherwise a null
		// resolver is passed to the rule generator.
		ModulePropertyTracker modulePropertyTracker = _modulePropertyTrackers.get(modulePropertyTrackerKey);

		SubstitutionVariableResolver substitutionVariableResolver = null;

		if (modulePropertyTracker != null) {
			substitutionVariableResolver = modulePropertyTracker;
		}

		for (String policyId : policyIds) {

			String		key  = getStandaloneRuleKey(deploymentUnitName, deploymentUnitVersion, policyId);
			StandaloneRule rule = _standaloneRules.get(key);

			// A policy id with no cached rule is logged and skipped; the remaining ids are still
			// processed.
			if (rule == null) {
				if (_logger.isErrorEnabled()) {
					_logger.error(
							new StringBuilder("Could not find the rule matching the key: ")
									.append(key)
									.toString());
				}

				continue;
			}

			try {
				// This is the same "name__version" prefix that uninstallPolicies searches under,
				// so policy sets generated here are deleted when the unit is uninstalled.
				String policySetIdPrefix = new StringBuilder(String.valueOf(deploymentUnitName)).append("__")
																								.append(deploymentUnitVersion)
																								.toString();

				// Generates the runtime policy set text from the cached rule, bound to this
				// resource id and named under the prefix.
				String policySet = RuleConfigUtil.generateRuntimePolicySet(rule, resourceId, policySetIdPrefix, substitutionVariableResolver);

				GovernanceAgentService.getInstance()
									  .addPolicySets(policySet);
			} catch (GovernanceConfigException e) {
				if (_logger.isErrorEnabled()) {
					_logger.error("Error generating runtime PolicySet.",e);
				}

				e.printStackTrace();

				// The first generation failure stops the loop. Policy sets already added for
				// earlier ids remain.
				throw new PolicyAssociationException(null, e);
			}

		}

	}

	/**
	 * <p>deserializeStandaloneRule.</p>
	 *
	 * @param policyURL a {@link java.net.URL} object.
	 * @param deploymentUnitPolicyContext a {@link com.tibco.bw.core.runtime.api.policy.DeploymentUnitPolicyContext} object.
	 * @return a {@link org.eclipse.emf.ecore.EObject} object.
	 * @throws com.tibco.neo.exception.BaseException if any.
	 */
	private EObject deserializeStandaloneRule(URL policyURL, DeploymentUnitPolicyContext deploymentUnitPolicyContext) throws BaseException {
		// Saves both the context class loader and the registry's thread-local bundle, because both
		// are switched to the deployment unit's bundle while the model loads. The outer finally
		// restores both.
		ClassLoader		originalClassLoader	= Thread.currentThread().getContextClassLoader();
		// The bundle that supplies the class loader is the one that defined the context object's
		// class, so that class must come from an OSGi bundle.
		Bundle			bundle				= FrameworkUtil.getBundle(deploymentUnitPolicyContext.getClass());
		Object          previousBundle      = OSGiEnabledPackageRegistry.setThreadLocalBundle(bundle);

		try {
			BundleWiring wiring = bundle.adapt(BundleWiring.class);
			ClassLoader newClassLoader = wiring.getClassLoader();
			Thread.currentThread().setContextClassLoader(newClassLoader);
			// The URL text is decoded before the EMF URI is built, so percent escapes become plain
			// characters.
			URI emfUri = URI.createURI(URI.decode(policyURL.toString()));

			PolicyResourceFactoryImpl	resourceFactory	= new PolicyResourceFactoryImpl();

			ResourceSet resourceSet 	= new ResourceSetImpl();

			// Both packages are registered on this local resource set, so loading does not depend
			// on a global registry entry for their namespace URIs.
			resourceSet.getPackageRegistry()
					   .put(GovcontrolPackage.eINSTANCE.getNsURI(), GovcontrolPackage.eINSTANCE);

			resourceSet.getPackageRegistry()
					   .put(PolicyPackage.eINSTANCE.getNsURI(),
							PolicyPackage.eINSTANCE);

			// The factory is chosen by file extension, so only URLs ending in ".policy" get it.
			// For any other URL, createResource can return null, and that case is handled just
			// below.
			resourceSet.getResourceFactoryRegistry()
					   .getExtensionToFactoryMap()
					   .put("policy", resourceFactory);

			Resource resource = resourceSet.createResource(emfUri);

			if (resource == null) {
				throw new BaseException("Policy resource is null.");
			}

			EObject			eObject				= null;
			Class<?>		classToFetch		= Policy.class;
			InputStream		inputStream 		= null;

			try {
				// The content is read from the URL's own stream. The URI only selects the factory
				// and names the resource.
				inputStream = policyURL.openStream();
				boolean found = false;

				resource.load(inputStream, Collections.EMPTY_MAP);

			    // Walks the whole content tree and stops at the first object assignable to Policy.
			    // If none is found, null is returned.
			    for (@SuppressWarnings("rawtypes")
				Iterator contents = resource.getAllContents(); contents.hasNext() && ! found;) {

			    	EObject o = (EObject)contents.next();

			        if (classToFetch.isAssignableFrom(o.getClass())) {
			          eObject = o;
			          found = true;
			        }
			    }

			} catch (Exception e) {
				// Any load or read failure is wrapped in a BaseException that names the Policy
				// class and the URL.
				throw new BaseException(
										new StringBuilder("Class Loading exception trying to load policy resource ")
										.append(classToFetch.getName())
										.append(", policy URL: ")
										.append(policyURL)
										.toString(),
										e);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return eObject;
		} finally {
			// Restores the previous bundle and class loader even when loading throws, so the
			// calling thread is left as it was.
			OSGiEnabledPackageRegistry.setThreadLocalBundle(previousBundle);
			Thread.currentThread().setContextClassLoader(originalClassLoader);
		}
	}

	/**
	 * The name of the framework property that turns the agent on; see initialize.
	 */
	private static final String SYSTEM_PROPERTY_GOVERNANCE_AGENT_ENABLED = "bw.governance.enabled";

	/**
	 * Set in initialize and passed to the core agent, the store and the processor.
	 */
	private AgentComponentContext _governanceAgentContext = null;

	private Logger _logger = LoggerFactory.getLogger(GovernanceAgentBootstrapper.class);

	/**
	 * Starts true and is set only by initialize, which makes it false when the property is absent
	 * or not "true".
	 */
	private boolean _governanceAgentEnabled = true;

	/**
	 * Set in initialize; its failure path uses it to look up DeploymentAdmin.
	 */
	private BundleContext				_bundleContext		= null;

	/**
	 * Created once in initialize and shared with every AbstractActionManager that bootstrapAction
	 * handles.
	 */
	private PolicyBuilder				_policyBuilder		= null;
	private PolicyReader				_policyReader		= null;
	private PolicyWriter				_policyWriter		= null;

	/**
	 * The cache of standalone rules, keyed by getStandaloneRuleKey. installPolicies fills it and
	 * enablePolicy reads it; no method here removes entries.
	 */
	private Map<String, StandaloneRule>	_standaloneRules		= new HashMap<String, StandaloneRule>();

	/**
	 * One tracker per module, keyed by getModulePropertyTrackerKey. installPolicies creates them
	 * and enablePolicy reuses them as substitution variable resolvers.
	 */
	private Map<String, ModulePropertyTracker> _modulePropertyTrackers = new HashMap<String, ModulePropertyTracker>();

	@SuppressWarnings("unused")
	private SharedResourceTracker _sharedResourceTracker = null;

}
