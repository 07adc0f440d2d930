/*
 * Builds a BasicAuthentication standalone rule whose IdentityProvider parameter is a
 * resource-instance setting holding a %%name%% placeholder, and runs it through RuleConfigUtil
 * after the one-time init. The shared RESOLVER knows only IdpName, so one rule builder yields
 * either a resolvable rule or, given any other name, a rule whose compile must fail with
 * GovernanceConfigException. The compiled text is parsed back as a policy-sets document to check
 * the governed object, and is also searched as plain text for the rendered action.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;

import java.util.Arrays;

import javax.xml.namespace.QName;

import org.junit.BeforeClass;
import org.junit.Test;

/** A standalone rule is compiled through its templates into a policy set. */
public class RuleConfigUtilTest {

	static final String RT_NS = "http://xsd.tns.tibco.com/governance/rule/template/2010";
	static final String SR_NS = "http://xsd.tns.tibco.com/governance/sharedresource";

	/** Resolves only IdpName. */
	static final SubstitutionVariableResolver RESOLVER = new SubstitutionVariableResolver() {
		// null stands for an unknown variable; returning it for any name but IdpName is what
		// drives the error test.
		public String resolveSubstitutionVariable(String name) {
			return "IdpName".equals(name) ? "corpIdP" : null;
		}
	};

	@BeforeClass
	public static void init() throws Exception {
		RuleConfigUtil.init();
	}

	/**
	 * subVar becomes both the %%...%% placeholder in the value and the name of the
	 * substitution-variable reference, so the two always agree.
	 */
	static StandaloneRule basicAuthentication(String subVar) {
		StandaloneRule rule = GovcontrolFactory.eINSTANCE.createStandaloneRule();
		rule.setName("basicAuth");
		rule.setTemplate(new QName(RT_NS, "BasicAuthentication"));
		rule.setTemplateVersion("1.0.0");
		ParameterGroupSetting group = GovcontrolFactory.eINSTANCE.createParameterGroupSetting();
		group.setParamGroupName("AuthenticationByJAAS");
		SingleParamSetting idp = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
		idp.setParamName("IdentityProvider");
		idp.setType("RESOURCE_INSTANCE");
		idp.setValue("%%" + subVar + "%%");
		idp.setResourceType(new QName(SR_NS, "IdentityProvider"));
		SubstitutionVariableRef ref = GovcontrolFactory.eINSTANCE.createSubstitutionVariableRef();
		ref.setName(subVar);
		idp.getSubVarRefs().add(ref);
		group.getParamSettings().add(idp);
		rule.getGroups().add(group);
		return rule;
	}

	@Test
	public void compilesRuleIntoPolicySet() throws Exception {
		// The resource path /res/app comes back as the governed object's name with a uri== prefix,
		// as the next assertion shows.
		String doc = RuleConfigUtil.generateRuntimePolicySet(basicAuthentication("IdpName"), "/res/app", "du__1.0", RESOLVER);
		PolicySetsInDocument parsed = PolicySetsInDocument.Factory.parse(doc);
		assertEquals("uri==/res/app", parsed.getPolicySetsIn().getPolicySetArray(0).getPolicyArray(0)
				.getGovernedObjects().getGovernedObjectArray(0).getName());
		// the placeholder configuration was replaced by the fragment with the rendered action
		assertFalse(doc.contains("configurationId=\"" + "\"/>"));
		// PolicyDecisionPoint and the resolved corpIdP in the output show the template action was
		// rendered with the value RESOLVER gave for IdpName.
		assertTrue(doc, doc.contains("PolicyDecisionPoint"));
		assertTrue(doc, doc.contains("SharedResourceLoginModule ResourceInstance=\"corpIdP\""));
		// No %% left anywhere means every placeholder was substituted.
		assertFalse(doc, doc.contains("%%"));
	}

	@Test
	public void unresolvedSubstitutionVariableIsAnError() throws Exception {
		try {
			RuleConfigUtil.generateRuntimePolicySet(basicAuthentication("Unknown"), "/res/app", "du__1.0", RESOLVER);
			fail();
		} catch (GovernanceConfigException e) {
			// The message must name the variable that could not be resolved.
			assertTrue(e.getMessage(), e.getMessage().contains("Unknown"));
		}
	}

	@Test
	public void listsReferencedSharedResources() throws Exception {
		// The list holds the resolved value, corpIdP, not the variable name IdpName.
		assertEquals(Arrays.asList("corpIdP"),
				RuleConfigUtil.getReferencedSharedResourceNames(basicAuthentication("IdpName"), RESOLVER));
	}
}
