/*
 * Calls VelocityWrapper.init twice, without and then with strict references, to show that the
 * later init's properties govern later renders.
 */
package com.tibco.governance.common.govcontrol.tpcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The properties given to init reach the engine that renders (strict references, as ActionOnlyEcaHandler sets them). */
public class VelocityWrapperTest {

	@Test
	public void strictReferencesRejectUndefinedParameter() throws Exception {
		VelocityWrapper.init(null);
		// Without strict references an undefined reference renders as its own text.
		assertEquals("$IdentityProvider", VelocityWrapper.evaluateTemplateWithMap(null, "t", "$IdentityProvider"));

		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("runtime.references.strict", Boolean.TRUE);
		VelocityWrapper.init(properties);
		Map<String, Object> params = Collections.<String, Object>singletonMap("IdentityProvider", "idp");
		// Under strict mode an undefined reference used only as an #if condition is allowed, so
		// only idp is output.
		assertEquals("idp", VelocityWrapper.evaluateTemplateWithMap(params, "t", "#if($Token)x#end$IdentityProvider"));
		try {
			// Used outside a condition, undefined $Token must throw.
			VelocityWrapper.evaluateTemplateWithMap(params, "t", "$Token");
			fail();
		} catch (Exception expected) {
		}
	}
}
