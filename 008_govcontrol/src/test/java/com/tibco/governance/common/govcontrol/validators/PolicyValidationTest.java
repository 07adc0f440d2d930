/*
 * Builds standalone rules in memory through the EMF factory and validates them with
 * GovControlCacheUtil, which returns a list of error maps that is empty when nothing is wrong. One
 * test checks a single rule's parameter against its template; the other merge-validates several
 * rules on one governed object.
 */
package com.tibco.governance.common.govcontrol.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.util.GovControlCacheUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.Test;

/** A standalone rule is validated against its template; rules on one governed object are merge-validated. */
public class PolicyValidationTest {

	static final String RT_NS = "http://xsd.tns.tibco.com/governance/rule/template/2010";
	static final String SR_NS = "http://xsd.tns.tibco.com/governance/sharedresource";

	/**
	 * Every rule gets the same AuthenticationByJAAS group holding one IdentityProvider setting
	 * with the value myIdP. Only the name, template and resource type vary, so each case changes
	 * one thing; no template version is set.
	 */
	static StandaloneRule rule(String name, String template, String resourceType) {
		StandaloneRule rule = GovcontrolFactory.eINSTANCE.createStandaloneRule();
		rule.setName(name);
		rule.setTemplate(new QName(RT_NS, template));
		ParameterGroupSetting group = GovcontrolFactory.eINSTANCE.createParameterGroupSetting();
		group.setParamGroupName("AuthenticationByJAAS");
		SingleParamSetting idp = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
		idp.setParamName("IdentityProvider");
		idp.setValue("myIdP");
		// Validation compares this type with what the template allows for the parameter.
		idp.setResourceType(new QName(SR_NS, resourceType));
		group.getParamSettings().add(idp);
		rule.getGroups().add(group);
		return rule;
	}

	@Test
	public void validatesPolicyParameters() throws Exception {
		assertTrue(GovControlCacheUtil.validatePolicy(rule("good", "BasicAuthentication", "IdentityProvider")).isEmpty());

		// JdbcResource is not accepted for this parameter, which gives exactly one error.
		List<Map<String, String>> errors = GovControlCacheUtil.validatePolicy(rule("bad", "BasicAuthentication", "JdbcResource"));
		assertEquals(1, errors.size());
		// The text sits under the MESSAGE key and names the parameter in its display form,
		// Identity Provider.
		assertTrue(errors.get(0).get(GovControlCacheUtil.MESSAGE).contains("Identity Provider"));
	}

	@Test
	public void reportsTwoSingletonActionsOnOnePep() throws Exception {
		StandaloneRule basic = rule("basic", "BasicAuthentication", "IdentityProvider");
		assertTrue(GovControlCacheUtil.validatePoliciesOnGovernedObjectByStandaloneRules(Arrays.asList(basic), null).isEmpty());

		// both templates place AuthenticationByJaas (SingletonInPEP) on http/default/serviceInFlow
		StandaloneRule http = rule("http", "HttpProvider", "IdentityProvider");
		List<Map<String, String>> errors = GovControlCacheUtil
				.validatePoliciesOnGovernedObjectByStandaloneRules(Arrays.asList(basic, http), null);
		// The clash gives one error for the pair of rules, not one for each rule.
		assertEquals(1, errors.size());
		// The message names http, the second rule in the list.
		assertTrue(errors.get(0).get(GovControlCacheUtil.MESSAGE).startsWith("Policy http "));
	}
}
