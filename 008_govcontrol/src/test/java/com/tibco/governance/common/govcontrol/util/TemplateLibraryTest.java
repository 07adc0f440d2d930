/*
 * Loads the action and rule templates named in two list files into GovControlCache and checks
 * lookups through the cache and through GovControlCacheUtil. It also checks that XMLImport rejects
 * broken copies of a shipped rule template. Each test calls init itself, so neither depends on the
 * other having run first.
 */
package com.tibco.governance.common.govcontrol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseException;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govcontrol.exportimport.util.per.XMLImport;

import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

/** The shipped templates are imported into the model and found by QName, category and applicability. */
public class TemplateLibraryTest {

	/**
	 * Namespace of rule template QNames; it is paired with a local name for each lookup.
	 */
	static final String RT_NS = "http://xsd.tns.tibco.com/governance/rule/template/2010";
	/**
	 * Namespace of action template QNames, by which rule actions name their template.
	 */
	static final String AT_NS = "http://xsd.tns.tibco.com/governance/action/template/2010";

	@Test
	public void importsShippedTemplatesAndFindsThem() throws Exception {
		GovControlCache.init(1, null, "resources/templates/actions/bw6Actionlist.txt",
				"resources/templates/rules/bw6Templatelist.txt");
		// a template that fails to import is only logged, so the counts show all were imported
		assertEquals(11, GovControlCache.governanceRuleActionTemplateMap.size());
		assertEquals(6, GovControlCache.getAllRuleTemplates().size());

		// The lookup takes the QName and a version; 1.0.0 is the version element that the second
		// test strips from the same file.
		RuleTemplate basicAuth = GovControlCache.getRuleTemplate(new QName(RT_NS, "BasicAuthentication"), "1.0.0");
		assertEquals("Basic Authentication", basicAuth.getName());
		// The first action of the template's ECA is cast to GovernanceRuleAction; any other ECA or
		// action kind would fail with a ClassCastException.
		GovernanceRuleAction action = (GovernanceRuleAction) ((ActionsOnlyECA) basicAuth.getEca()).getActions().get(0);
		// The action names its template by QName, and that QName is then the key for the action
		// template lookup below.
		assertEquals(new QName(AT_NS, "AuthenticationByJaas"), action.getTemplate());
		assertEquals(2, action.getActionExecutions().size());
		GovernanceRuleActionTemplate jaas = GovControlCache.getGovernanceRuleActionTemplate(action.getTemplate());
		// SingletonInPEP is the merge cardinality that the policy validation test depends on when
		// two rules place this action on one point.
		assertEquals("SingletonInPEP", jaas.getMergeCardinality());
		// Applicability info is looked up by QName alone, without a version.
		assertNotNull(GovControlCache.getApplicabilityInfo(basicAuth.getQName()));

		assertEquals(3, GovControlCacheUtil.getRuleTemplateDescriptionsByCategory("Security", "SOAP Security").size());
		// The subcategory list comes with no promised order, so it is sorted before it is
		// compared.
		assertEquals(Arrays.asList("HTTP Security", "SOAP Security"),
				sorted(GovControlCacheUtil.getRuleTemplateSubcategories("Security")));
		List<RuleTemplateDesc> consumer = GovControlCacheUtil
				.getRuleTemplateDescriptionsByApplicability(Arrays.asList("ReferenceInstance"));
		assertEquals(2, consumer.size());
		// Lookup by name takes only the QName, unlike getRuleTemplate above.
		assertTrue(GovControlCacheUtil.getRuleTemplateByName(new QName(RT_NS, "WssConsumer")) != null);
	}

	@Test
	public void refusesInvalidTemplateAndUnknownAction() throws Exception {
		GovControlCache.init(1, null, "resources/templates/actions/bw6Actionlist.txt",
				"resources/templates/rules/bw6Templatelist.txt");
		// Raw XML of the shipped template, which the lines below break by plain text replacement.
		String xml = GovControlCache.loadContent("resources/templates/rules/BasicAuthentication.xml");
		assertImportFails(xml.replace("<base:version>1.0.0</base:version>", ""), "not valid");
		// Renaming the action's template to a QName that is not in the cache makes import fail
		// with a message naming it.
		assertImportFails(xml.replace("at:AuthenticationByJaas", "at:NoSuchAction"), "NoSuchAction");
	}

	/**
	 * Passes only if import throws a GCBaseException whose message contains the given text. A
	 * normal return reaches fail, and its AssertionError is not caught here.
	 */
	private static void assertImportFails(String xml, String text) {
		try {
			new XMLImport().importRuleTemplateXML(xml, false);
			fail();
		} catch (GCBaseException e) {
			// The message doubles as the assertion text, so a mismatch shows what import reported.
			assertTrue(e.getMessage(), e.getMessage().contains(text));
		}
	}

	/**
	 * Sorts an array copy and returns a fixed-size list backed by that array; the argument list is
	 * left unchanged.
	 */
	private static List<String> sorted(List<String> l) {
		String[] a = l.toArray(new String[0]);
		Arrays.sort(a);
		return Arrays.asList(a);
	}
}
