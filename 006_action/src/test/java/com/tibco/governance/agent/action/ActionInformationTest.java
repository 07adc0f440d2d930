/*
 * Checks that ActionInformation instances compare and hash by their first constructor argument
 * alone. A probe built with only that id, and null for the other four arguments, therefore matches
 * the stored instance in List.indexOf, List.remove and HashSet.contains.
 */
package com.tibco.governance.agent.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.junit.Test;

public class ActionInformationTest {

	/**
	 * Every stored instance gets this one value for both QName arguments; the cfg-3 probe below
	 * carries it too and still finds nothing.
	 */
	private static final QName MANAGER = new QName("http://xsd.tns.tibco.com/governance/policy/action/2009", "Authentication");

	/**
	 * The merge cache finds, removes and de-duplicates ordered actions by probing with a new
	 * instance that carries only the action id.
	 */
	@Test
	public void aProbeWithOnlyTheIdFindsTheStoredAction() {
		ActionInformation first = new ActionInformation("cfg-1", MANAGER, MANAGER, "SingletonInPEP", "FirstInInterval");
		ActionInformation second = new ActionInformation("cfg-2", MANAGER, MANAGER, "SingletonInPEP", "LastInInterval");
		List<ActionInformation> ordered = new ArrayList<ActionInformation>();
		ordered.add(first);
		ordered.add(second);

		// Index 1 shows the probe matched second even though its QNames and strings are all null.
		int index = ordered.indexOf(new ActionInformation("cfg-2", null, null, null, null));
		assertEquals(1, index);
		assertSame(second, ordered.get(index));
		assertEquals(-1, ordered.indexOf(new ActionInformation("cfg-3", MANAGER, MANAGER, null, null)));

		// List.remove also goes through equals, so the probe removes first and one element is
		// left.
		assertTrue(ordered.remove(new ActionInformation("cfg-1", null, null, null, null)));
		assertEquals(1, ordered.size());

		Set<ActionInformation> executed = new HashSet<ActionInformation>();
		executed.add(second);
		// HashSet looks in the bucket of the probe's hashCode, so this passes only if hashCode,
		// like equals, ignores the other four fields.
		assertTrue(executed.contains(new ActionInformation("cfg-2", null, null, null, null)));
		// A bare String holding the id does not equal an instance.
		assertFalse(second.equals("cfg-2"));
	}
}
