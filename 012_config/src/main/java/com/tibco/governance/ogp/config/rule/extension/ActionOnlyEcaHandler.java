/*
 * Builds the deployment XML for a standalone governance rule whose template holds only actions.
 * generateDeploymentFragment first flattens the rule's parameter groups into one name-to-value
 * map. It then looks up the rule template and each action's template in GovControlCache and
 * renders each action's Velocity configuration fragment against that map. Each non-blank result
 * becomes an action configuration carrying merge settings and execution locations, and all of them
 * are nested under a single PolicyDecisionPoint configuration that XmlBeans serialises to text.
 * The parameter map also drives the ExecutionLocation override, and Velocity is initialised once
 * through a static flag that every instance shares.
 */
package com.tibco.governance.ogp.config.rule.extension;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govcontrol.setting.api.EcaSettingException;
import com.tibco.governance.common.govcontrol.setting.api.EcaSettingHandler;
import com.tibco.governance.common.govcontrol.tpcl.VelocityWrapper;
import com.tibco.governance.ogp.config.rule.api.util.RuleConfigMessageBundle;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamDesc;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.x2011.ActionConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationsType;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationType;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationsType;
import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlOptions;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionOnlyEcaHandler implements EcaSettingHandler {
    private final Logger logger = LoggerFactory.getLogger(ActionOnlyEcaHandler.class);

    /**
     * A separate named logger that records every generated fragment at info level, independent of
     * this class's own trace logging.
     */
    private static Logger _testLogger = LoggerFactory.getLogger("com.tibco.amx.governance.test.ogpservice");

    /**
     * Static, so VelocityWrapper.init runs at most once per class loader however many handlers
     * exist; it is set only after init returns without throwing.
     */
    private static boolean isVelocityInitialized = false;

    public ActionOnlyEcaHandler() {
    }

    @Override
    public void validateParameterSetting(StandaloneRule deployedRule) throws EcaSettingException {
    }

    @Override
    public String generateDeploymentFragment(StandaloneRule deployedRule, String fragmentId, long revisionNo, Calendar lastUpdateTime, boolean isCreatedActionConfigId) throws EcaSettingException {
        String deployXml = "";

        // Built once before the loop so that every action template renders against the same
        // parameter values; the map also carries the ExecutionLocation override read in
        // createActionConfiguration.
        Map<String, Object> inputMap = generateParameterMapForTemplate(deployedRule);

        RuleTemplate ruleTemplate = getTemplate(deployedRule);

        ArrayList<ConfigurationType> configurationList = new ArrayList<ConfigurationType>();

        // The template's ECA must be an ActionsOnlyECA for this cast to succeed.
        ActionsOnlyECA rule = (ActionsOnlyECA) ruleTemplate.getEca();
        // Returning here also skips getDeployedFragment, so the rule gains no DeploymentFragment
        // entry when its template has no ECA.
        if (rule == null) {
            if (logger.isTraceEnabled())
                logger.trace(new StringBuilder("No rule in rule template: ").append(ruleTemplate.getName())
                        .toString());
            return deployXml;
        }

        EList<RuleAction> actions = rule.getActions();

        for (RuleAction rAction : actions) {
            GovernanceRuleAction action = (GovernanceRuleAction) rAction;

            // The action name plus the fixed action-template namespace, together with the action's
            // template version, form the cache lookup key.
            QName actionQName = getActionQName(action.getName());

            String actionVersion = action.getTemplateVersion();
            GovernanceRuleActionTemplate actionTemplate = null;

            actionTemplate = GovControlCache.getGovernanceRuleActionTemplate(actionQName, actionVersion);

            // A single unresolved action fails the whole rule instead of being skipped, and the
            // message names the action and the namespace it was looked up in.
            if (actionTemplate == null) {
                LocalizedMessage msg =
                        new LocalizedMessage(RuleConfigMessageBundle.ERROR_TEMPLATE_NOT_FOUND, new Object[]
                                {
                                        action.getName(), "http://xsd.tns.tibco.com/governance/action/template/2010"
                                });
                throw new EcaSettingException(msg.getLocalizedMessage());
            }
            try {
                // A null blob gives a null string, which evaluateTemplateWithMap returns as null,
                // so that action is skipped without error.
                String velocityTemplate = getString(actionTemplate.getConfigFragment());
                String deployedString = evaluateTemplateWithMap(velocityTemplate, inputMap);
                // Do not generate config if the rendered template is empty.
                if ((deployedString != null) && (!deployedString.isEmpty())) {
                    // Newlines become spaces before trimming, so a rendering like "\n   \n" counts
                    // as blank and is skipped; the untouched deployedString, newlines included, is
                    // what gets stored.
                    String deployedStringCompact = deployedString.replace('\n', ' ').trim();
                    if (deployedStringCompact.isEmpty()) {
                        // skip empty action fragment lines
                        continue;
                    }
                    ActionConfigurationType actionConfigType =
                            createActionConfiguration(rAction, deployedString, isCreatedActionConfigId, inputMap);
                    configurationList.add(actionConfigType);
                }
            } catch (IOException e) {
                // Only blob read failures reach here; rendering failures are already wrapped
                // inside evaluateTemplateWithMap.
                LocalizedMessage msg = new LocalizedMessage(RuleConfigMessageBundle.ERROR_GENERATING_FRAGMENT);
                throw new EcaSettingException(msg.getLocalizedMessageWithoutErrorCode(), e);
            }
        }

        // Called only for its side effect of adding a DeploymentFragment to the rule when it has
        // none; the returned fragment is not used, and an existing fragment keeps its old id and
        // revision.
        getDeployedFragment(deployedRule, fragmentId, revisionNo);
 
        // The wrapping configuration is produced even when every action was skipped, giving a
        // PolicyDecisionPoint element with an empty configurations list.
        deployXml = createDeployConfiguration(deployedRule, configurationList, fragmentId, revisionNo, lastUpdateTime);
        if (logger.isTraceEnabled())
            logger.trace(new StringBuilder("Fragment generated: \n").append(deployXml).toString());

        if (_testLogger.isInfoEnabled())
            _testLogger.info(new StringBuilder("Policy Fragment generated for ").append(deployedRule.getName())
                    .append("\n")
                    .append(deployXml).toString());

        return deployXml;
    }

    /**
     * Reads the whole blob into a byte array sized by blob.length() and decodes it as UTF-8. The
     * loop repeats reads because a single read may return fewer bytes than requested, and it stops
     * once the buffer is full or a read yields no bytes. SQLException is rethrown as IOException
     * so callers handle one exception type.
     */
    private static String getString(Blob blob) throws IOException {
        if (blob == null) return null;

        try {
            InputStream is = blob.getBinaryStream();
            byte[] bytes = new byte[(int) blob.length()];
            int cnt = 0;
            int total = 0;

            do {
                cnt = is.read(bytes, total, bytes.length - total);
                total += cnt;
            } while (total < bytes.length && cnt > 0);

            return new String(bytes, "UTF-8");
        } catch (SQLException e1) {
            throw new IOException("Blob to string conversion failed.", e1);
        }
    }


    /**
     * Returns the rule's first existing deployment fragment, or creates one of type ActionOnlyECA
     * with the given id and revision, attaches it to the rule's list, and returns it; later
     * fragments in the list are ignored.
     */
    private DeploymentFragment getDeployedFragment(StandaloneRule deployedRule, String fragmentId, long revision) {
        DeploymentFragment returnedFragment = null;

        EList<DeploymentFragment> existingFragments = deployedRule.getDeploymentFragments();

        if (existingFragments.size() < 1) {
            returnedFragment = GovcontrolFactory.eINSTANCE.createDeploymentFragment();
            returnedFragment.setFragmentId(fragmentId);
            returnedFragment.setType("ActionOnlyECA");
            returnedFragment.setRevision(revision);
            existingFragments.add(returnedFragment);
        } else {
            returnedFragment = existingFragments.get(0);
        }
        return returnedFragment;
    }

    /**
     * Every action template lives in this one namespace; only the local part varies by action.
     */
    private QName getActionQName(String name) {
        return new QName("http://xsd.tns.tibco.com/governance/action/template/2010", name);
    }

    /**
     * Wraps one rendered action fragment as an action configuration. Merge cardinality, placement,
     * key and processor name come from the rule action. Execution locations are copied from the
     * action's executions, unless the parameter map holds an ExecutionLocation bitmask, in which
     * case that bitmask decides the stages and intervals.
     */
    private ActionConfigurationType createActionConfiguration(RuleAction rule, String deployedString, boolean isCreatedActionConfigId, Map<String, Object> inputMap) {
        GovernanceRuleAction ruleAction = (GovernanceRuleAction) rule;
        ActionConfigurationType actionConfigType = ActionConfigurationType.Factory.newInstance();

        actionConfigType.setConfigurationType("Action");

        if (isCreatedActionConfigId) {
            actionConfigType.setConfigurationId(UUID.randomUUID().toString());
        }

        actionConfigType.setMergeCardinality(getMergeCardinality(ruleAction));
        actionConfigType.setMergePlacement(getMergePlacement(ruleAction));

        // A null merge key leaves the element unset, and so does a QName equal to new QName(""),
        // one with an empty namespace and an empty local part.
        if (ruleAction.getMergeKey() != null) {
            // do not set mergeKey when it is an empty QName
            if (!ruleAction.getMergeKey().equals(new QName(""))) {
                actionConfigType.setMergeKey(ruleAction.getMergeKey());
            } else if (logger.isTraceEnabled())
                logger.trace("mergeKey is an empty QName.");
        }

        actionConfigType.setConfigurationProcessorName(ruleAction.getImplementationId());
        actionConfigType.setConfigurationProcessorInstructions(null);
        actionConfigType.setConfigurationXML(deployedString);

        // The value must be an Integer, as createInputValue produces for INTEGER and
        // EXECUTION_LOCATION parameters; a value of another type makes this cast throw, and null
        // means no override.
        Integer execLocOverride = (Integer) inputMap.get("ExecutionLocation");
        // Used as a set of enforcement points already expanded, so with an override several
        // executions sharing one point yield a single group of locations; the host and section of
        // the first such execution win.
        Map<String, Object> chkMap = new HashMap<String, Object>();

        ExecutionLocationsType executionLocations = actionConfigType.addNewExecutionLocations();
        Iterator<ActionExecution> actionExecutions = ruleAction.getActionExecutions().iterator();
        while (actionExecutions.hasNext()) {
            ActionExecution actionExecution = actionExecutions.next();
            QName host = actionExecution.getHost();
            String section = actionExecution.getSection();
            String pep = actionExecution.getEnforcementPoint().toString();
            // Without an override, each ActionExecution maps to exactly one location with its own
            // stage and interval, duplicates included.
            if (execLocOverride == null) {
                addAnExecLocation(executionLocations, host, section, pep, actionExecution.getStage(), actionExecution.getInterval());
            } else if (chkMap.get(pep) == null) {
                chkMap.put(pep, new Object());
                // A location is added only when both the stage mask and the interval bit are set;
                // an interval bit without its stage mask adds nothing. For example, a value with
                // the receive stage bits plus SI_RECEIVE_BEGIN and SI_RECEIVE_END gives two
                // locations, receive/begin and receive/end.
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_RECEIVE_MASK) != 0) {
                    String stage = "receive";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_RECEIVE_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_RECEIVE_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_RECEIVE_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
                // Stages are tested in a fixed order (receive, crypto, authentication,
                // authorization, credentialmapping, forward) and intervals as begin, middle, end,
                // so the output order depends only on which bits are set.
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_CRYPTO_MASK) != 0) {
                    String stage = "crypto";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CRYPTO_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CRYPTO_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CRYPTO_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_AUTHENTICATION_MASK) != 0) {
                    String stage = "authentication";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHENTICATION_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHENTICATION_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHENTICATION_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_AUTHORIZATION_MASK) != 0) {
                    String stage = "authorization";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHORIZATION_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHORIZATION_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_AUTHORIZATION_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_CREDENTIAL_MAPPING_MASK) != 0) {
                    String stage = "credentialmapping";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CREDENTIAL_MAPPING_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CREDENTIAL_MAPPING_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_CREDENTIAL_MAPPING_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
                // The last stage checked; after it the next execution is processed, and executions
                // whose point is already in chkMap add nothing.
                if ((execLocOverride.intValue() & TemplateParamDesc.STAGE_FORWARD_MASK) != 0) {
                    String stage = "forward";
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_FORWARD_BEGIN) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "begin");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_FORWARD_MIDDLE) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "middle");
                    }
                    if ((execLocOverride.intValue() & TemplateParamDesc.SI_FORWARD_END) != 0) {
                        addAnExecLocation(executionLocations, host, section, pep, stage, "end");
                    }
                }
            }
        }

        return actionConfigType;
    }

    /**
     * Appends one location to the shared ExecutionLocations element, so callers build up all
     * locations of an action by repeated calls.
     */
    private void addAnExecLocation(ExecutionLocationsType executionLocations, QName host, String section, String pep, String stage, String interval) {
        ExecutionLocationType executionLocation = executionLocations.addNewExecutionLocation();
        executionLocation.setPolicyEnforcementHost(host);
        executionLocation.setPolicyEnforcementHostSection(section);
        executionLocation.setPolicyEnforcementPoint(pep);
        executionLocation.setActionExecutionInterval(interval);
        executionLocation.setActionExecutionStage(stage);
    }

    private MergePlacementEnum.Enum getMergePlacement(GovernanceRuleAction actionTemplate) {
        // The stored string must match one of the schema's MergePlacement enumeration values for
        // the lookup to resolve.
        return MergePlacementEnum.Enum.forString(actionTemplate.getMergePlacement());
    }

    private MergeCardinalityEnum.Enum getMergeCardinality(GovernanceRuleAction actionTemplate) {
        // Same lookup as getMergePlacement, against the MergeCardinality enumeration.
        return MergeCardinalityEnum.Enum.forString(actionTemplate.getMergeCardinality());
    }

    private String createDeployConfiguration(StandaloneRule deployedRule, ArrayList<ConfigurationType> configurationList, String fragmentId, long revisionNo) {
        // Stamps the current time as the last-update time.
        return createDeployConfiguration(deployedRule, configurationList, fragmentId, revisionNo, Calendar.getInstance());
    }

    /**
     * Serialises a single PolicyDecisionPoint configuration holding the given action
     * configurations as children. The thread's context class loader is temporarily switched to
     * this class's loader while the XmlBeans objects are built and saved, then put back before
     * returning.
     */
    private String createDeployConfiguration(StandaloneRule deployedRule, ArrayList<ConfigurationType> configurationList, String fragmentId, long revisionNo, Calendar lastUpdateTIme) {
        // Use this class's loader as the context class loader while building the XML.
        ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
        ClassLoader cl = ActionOnlyEcaHandler.class.getClassLoader();
        Thread.currentThread().setContextClassLoader(cl);

        PolicyType policyType = PolicyType.Factory.newInstance();
        // Only configType is serialised further down, so the returned XML is rooted at this
        // configuration element and not at the policy element.
        ConfigurationType configType = policyType.addNewConfigurations().addNewConfiguration();
        configType.setName(deployedRule.getName());
        configType.setConfigurationId(fragmentId);
        configType.setConfigurationType("PolicyDecisionPoint");
        configType.setLastUpdateTime(lastUpdateTIme);
        configType.setRevisionNumber(revisionNo);
        configType.setConfigurationProcessorName(new QName("http://tns.tibco.com/governance/agent", "PolicyDecisionPoint"));

        ConfigurationsType configurations = configType.addNewConfigurations();
        ConfigurationType[] configurationTypes = new ConfigurationType[configurationList.size()];
        // set the revision number for each action
        for (ConfigurationType c : configurationList) {
            c.setRevisionNumber(revisionNo);
        }
        // toArray fills the pre-sized array in list order, keeping the action order from the rule
        // template.
        configurationList.toArray(configurationTypes);
        configurations.setConfigurationArray(configurationTypes);
        XmlOptions opts = new XmlOptions();
        // Setting SAVE_OUTER to be true will save the Root element to the XML_String;
        // otherwise this could only save subnodes to the xml doc.
        opts.setSaveOuter();
        opts.setSaveAggressiveNamespaces();
        opts.setSaveNamespacesFirst();
        opts.setSavePrettyPrint();
        // Indent of three spaces per nesting level in the pretty-printed output.
        opts.setSavePrettyPrintIndent(3);
        String xmlFragment = configType.xmlText(opts);
        // Restores the caller's loader so the swap stays invisible to the rest of the thread.
        Thread.currentThread().setContextClassLoader(threadClassLoader);
        return xmlFragment;
    }

    /**
     * Renders configString with Velocity, using inputMap as the context. Strict reference mode
     * makes a template that names a variable missing from the map fail instead of rendering it
     * literally. Every exception is rethrown as EcaSettingException carrying only the cause's
     * localized message, not the cause itself. A null or empty template yields null.
     */
    private static String evaluateTemplateWithMap(String configString, Map<String, Object> inputMap) throws EcaSettingException {
        try {
            if (!isVelocityInitialized) {
                HashMap<String, Object> properties = new HashMap<String, Object>();
                properties.put("runtime.references.strict", new Boolean(true));
                VelocityWrapper.init(properties);
                isVelocityInitialized = true;
            }

            if ((configString == null) || (configString.isEmpty())) {
                return null;
            } else {
                // A null or empty map is replaced with a fresh empty map, so the wrapper always
                // receives a non-null context.
                if ((inputMap == null) || (inputMap.size() == 0)) {
                    inputMap = new HashMap<String, Object>();
                }
                return VelocityWrapper.evaluateTemplateWithMap(inputMap, "Policy Action Fragment", configString);
            }
        } catch (Exception e) {
            LocalizedMessage msg =
                    new LocalizedMessage(RuleConfigMessageBundle.ERROR_GENERATING_FRAGMENT, new Object[]
                            {
                                    e.getLocalizedMessage()
                            });
            throw new EcaSettingException(msg.getLocalizedMessage());
        }
    }

    private RuleTemplate getTemplate(StandaloneRule rule) {
        // Resolves the rule's template by name and version through the shared GovControlCache.
        return GovControlCache.getRuleTemplate(rule.getTemplate(), rule.getTemplateVersion());
    }

    /**
     * Flattens every non-null parameter group except the one named Default (compared
     * case-insensitively) into one map keyed by parameter name. Because groups share the map, a
     * parameter name repeated in a later group overwrites the earlier value. Setting kinds other
     * than the four handled ones are ignored.
     */
    private Map<String, Object> generateParameterMapForTemplate(StandaloneRule rule) {
        Map<String, Object> pgMap = new HashMap<String, Object>();

        EList<ParameterGroupSetting> parameterGroupSettings = rule.getGroups();
        for (ParameterGroupSetting pg : parameterGroupSettings) {
            if ((pg != null) && (!pg.getParamGroupName().equalsIgnoreCase("Default"))) {

                if (logger.isTraceEnabled())
                    logger.trace(new StringBuilder("Parameter Group [").append(pg.getParamGroupName()).append("] ")
                            .toString());

                EList<BaseParamSetting> paramSettings = pg.getParamSettings();
                for (BaseParamSetting paramSetting : paramSettings) {
                    if (paramSetting instanceof SingleParamSetting) {
                        extractSingleParamSetting((SingleParamSetting) paramSetting, pgMap);
                    } else if (paramSetting instanceof ComplexParamSetting) {
                        extractComplexParamSetting((ComplexParamSetting) paramSetting, pgMap);
                    } else if (paramSetting instanceof UnboundedParamSetting) {
                        extractUnboundedParamSetting((UnboundedParamSetting) paramSetting, pgMap);
                    } else if (paramSetting instanceof UnboundedComplexParamSetting) {
                        extractUnboundedComplexParamSetting((UnboundedComplexParamSetting) paramSetting, pgMap);
                    }
                }
            }
        }

        return pgMap;
    }

    /**
     * Recursively converts a stored value: a SingleVal becomes its raw string with no type
     * conversion, a ComplexVal becomes a map of property name to converted value, and an
     * UnboundedVal becomes a copied list of strings. An empty map or list, and any other value
     * kind, give null.
     */
    private Object getRuleObjectValue(BaseVal value) {

        if (value instanceof SingleVal) {
            return ((SingleVal) value).getValue();
        } else if (value instanceof ComplexVal) {
            Map<String, Object> paramValue = new HashMap<String, Object>();

            EList<PropertyVal> properties = ((ComplexVal) value).getProperties();
            for (PropertyVal property : properties) {
                Object propValue = getRuleObjectValue(property.getValue());
                paramValue.put(property.getPropertyName(), propValue);
            }
            if (paramValue.size() == 0) {
                return null;
            }
            return paramValue;
        } else if (value instanceof UnboundedVal) {
            List<String> paramValue = new ArrayList<String>();

            EList<String> values = ((UnboundedVal) value).getValues();
            for (int i = 0; i < values.size(); i++) {
                paramValue.add(values.get(i));
            }
            if (paramValue.size() == 0) {
                return null;
            }
            return paramValue;
        }

        return null;
    }

    /**
     * A null value leaves the parameter out of the map entirely, so a template that references it
     * fails under strict Velocity references.
     */
    private void extractSingleParamSetting(SingleParamSetting paramSetting, Map<String, Object> paramMap) {
        String paramName = paramSetting.getParamName();
        String paramValue = paramSetting.getValue();

        if (paramValue != null) {

            paramMap.put(paramName, createInputValue(paramSetting, paramValue));

            if (logger.isTraceEnabled())
                logger.trace(new StringBuilder("      Parameter [").append(paramName).append("]: ").append(paramValue)
                        .toString());
        }
    }

    /**
     * Converts the string by declared type: BOOLEAN gives true only for "true" in any case and
     * false otherwise; INTEGER and EXECUTION_LOCATION parse as decimal integers; any other type
     * keeps the string. Unparsable integers become 0, so "12" gives 12 while "abc" or " 5" give 0.
     */
    private Object createInputValue(BaseParamSetting paramSetting, String paramValue) {
        Object returnValue = paramValue;
        try {
            if ((paramSetting.getType().equals("BOOLEAN"))) {
                returnValue = new Boolean(paramValue);
            }
            if (paramSetting.getType().equals("INTEGER") || paramSetting.getType().equals("EXECUTION_LOCATION")) {
                returnValue = Integer.parseInt(paramValue);
            }
        } catch (NumberFormatException e) {
            // return zero for invalid integers.
            returnValue = new Integer(0);
        }
        return returnValue;
    }

    /**
     * Unlike the complex kinds, the list is put into the map even when it is empty.
     */
    private void extractUnboundedParamSetting(UnboundedParamSetting paramSetting, Map<String, Object> paramMap) {
        String paramName = paramSetting.getParamName();
        ArrayList<String> paramValues = new ArrayList<String>();

        EList<String> values = paramSetting.getValues();
        for (String value : values) {
            paramValues.add(value);
        }

        paramMap.put(paramName, paramValues);

        if (logger.isTraceEnabled())
            logger.trace(new StringBuilder("      Parameter [").append(paramName).append("]: ").append(paramValues)
                    .toString());
    }

    /**
     * The map is added only when it has at least one property; properties whose values convert to
     * null are still kept as null entries.
     */
    private void extractComplexParamSetting(ComplexParamSetting complexParamSetting, Map<String, Object> paramMap) {
        String paramName = complexParamSetting.getParamName();
        Map<String, Object> paramValue = new HashMap<String, Object>();

        EList<PropertyVal> properties = complexParamSetting.getProperties();
        for (PropertyVal property : properties) {
            Object propValue = getRuleObjectValue(property.getValue());
            paramValue.put(property.getPropertyName(), propValue);
        }

        if (paramValue.size() > 0) {
            paramMap.put(paramName, paramValue);
        }

        if (logger.isTraceEnabled())
            logger.trace(new StringBuilder("      Parameter [").append(paramName).append("]: ").append(paramValue)
                    .toString());
    }

    /**
     * Each complex value becomes a map through getRuleObjectValue, so the unchecked cast holds;
     * values with no properties come back null and are dropped, and the list is added only when
     * something remains.
     */
    private void extractUnboundedComplexParamSetting(UnboundedComplexParamSetting paramSetting, Map<String, Object> paramMap) {
        String paramName = paramSetting.getParamName();
        EList<ComplexVal> values = paramSetting.getValues();
        List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
        for (ComplexVal value : values) {
            @SuppressWarnings("unchecked") Map<String, Object> paramValue = (Map<String, Object>) getRuleObjectValue(value);
            if (paramValue != null) {
                paramList.add(paramValue);
            }
        }

        if (paramList.size() > 0) {
            paramMap.put(paramName, paramList);
        }
    }
}
