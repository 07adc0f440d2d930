/*
 * Tests the authorization action against users registered in a temporary folder, with one JAAS
 * sign-in action deployed for the whole class. request runs that sign-in and then a given
 * authorization action on one test context carrying a Basic header and the operation, returning
 * the authorization's exception or null. byRole builds a role policy whose default rule's
 * condition uses a given function id; each test deploys a policy and checks that null means
 * permitted and SecurityException means refused.
 */
package com.tibco.governance.pa.action;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AuthenticationByJaasActionManager;
import com.tibco.governance.pa.action.authorization.action.AuthorizationActionManager;

import org.apache.commons.codec.binary.Base64;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuthorizationJobTest {
	/**
	 * The temporary folder holds the registered users for all tests of the class.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Namespace declaration inserted into each xacml:Rule element so the policy fragments parse.
	 */
	static final String XACML = "xmlns:xacml=\"urn:oasis:names:tc:xacml:2.0:policy:schema:os\"";
	static String signIn;

	@BeforeClass
	public static void users() throws Exception {
		Jobs.registerUsers(dir.getRoot());
		// Deployed once; its id is reused by every request call.
		signIn = Jobs.deploy(AuthenticationByJaasActionManager.getInstance(), AuthenticationJobsTest.jaas(false));
	}

	/** The PDP's actions on an inbound HTTP request: sign-in, then the authorization action. */
	static Exception request(String id, String user, String password, String method) throws Exception {
		// Inbound service flow with no other context; the same ctx carries the signed-in identity
		// into the authorization action.
		TestActionContext ctx = new TestActionContext("serviceInFlow", null);
		ctx.requestHeaders.put("Authorization", "Basic " + Base64.encodeBase64String((user + ":" + password).getBytes()));
		ctx.addProperty(ActionConstants.ACTION_OPERATION, method);
		// Sign-in must succeed, so a later SecurityException comes from authorization alone.
		assertNull(Jobs.execute(AuthenticationByJaasActionManager.getInstance(), signIn, ctx));
		return Jobs.execute(AuthorizationActionManager.getInstance(), id, ctx);
	}

	@Test
	public void byRole() throws Exception {
		// AuthorizationByRole.xml's configFragment with $DefaultPermissionRoles = "admin, operators"
		String id = Jobs.deploy(AuthorizationActionManager.getInstance(), byRole("is-in"));
		assertNull(request(id, "alice", "secret", "GET"));
		// The second user's password signs in, but the is-in role condition refuses it.
		assertTrue(request(id, "bob", "pw", "GET") instanceof SecurityException);

		// a condition function that is not known does not count as always true
		String unknown = Jobs.deploy(AuthorizationActionManager.getInstance(), byRole("is-member-of"));
		assertTrue(request(unknown, "bob", "pw", "GET") instanceof SecurityException);
	}

	@Test
	public void moduleThatAnswersNoRefuses() throws Exception {
		// the OAuth module answers false instead of throwing
		String id = Jobs.deploy(AuthorizationActionManager.getInstance(),
				Jobs.policy("<tpa:Authorization><tpa:ByOAuth TokenEndpoint=\"token\"/></tpa:Authorization>"));
		assertTrue(request(id, "alice", "secret", "GET") instanceof SecurityException);
	}

	/**
	 * The function id is inserted unescaped into the FunctionId attribute; the role list is fixed.
	 */
	static String byRole(String functionId) {
		return Jobs.policy("<tpa:Authorization><tpa:ByRole><tpa:Default>"
				+ "<xacml:Rule " + XACML + " RuleId=\"default\" Effect=\"Permit\"><xacml:Condition><xacml:Apply FunctionId=\""
				+ functionId + "\"><xacml:AttributeValue>admin, operators</xacml:AttributeValue></xacml:Apply></xacml:Condition>"
				+ "</xacml:Rule></tpa:Default></tpa:ByRole></tpa:Authorization>");
	}

	@Test
	public void ruleWithoutConditionOrSelector() throws Exception {
		// default: permit everyone (no Condition); POST: admin only (ActionMatch without AttributeSelector)
		String id = Jobs.deploy(AuthorizationActionManager.getInstance(), Jobs.policy("<tpa:Authorization><tpa:ByRole><tpa:Default>"
				+ "<xacml:Rule " + XACML + " RuleId=\"default\" Effect=\"Permit\"/></tpa:Default><tpa:Operation>"
				+ "<xacml:Rule " + XACML + " RuleId=\"post\" Effect=\"Permit\"><xacml:Target><xacml:Actions><xacml:Action>"
				+ "<xacml:ActionMatch MatchId=\"string-equal\"><xacml:AttributeValue>POST</xacml:AttributeValue></xacml:ActionMatch>"
				+ "</xacml:Action></xacml:Actions></xacml:Target><xacml:Condition><xacml:Apply FunctionId=\"is-in\">"
				+ "<xacml:AttributeValue>admin</xacml:AttributeValue></xacml:Apply></xacml:Condition></xacml:Rule>"
				+ "</tpa:Operation></tpa:ByRole></tpa:Authorization>"));
		// A GET matches no Operation rule and falls to the default rule, which has no condition,
		// so it is permitted.
		assertNull(request(id, "bob", "pw", "GET"));
		// A POST matches the post rule, whose admin condition refuses this user, so the permissive
		// default does not apply.
		assertTrue(request(id, "bob", "pw", "POST") instanceof SecurityException);
	}
}
