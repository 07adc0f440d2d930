package com.tibco.governance.agent.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Before;
import org.junit.Test;

public class EventManagerTest {

	private static final QName SOURCE = new QName(GovernanceAgentConstants.GOVERNANCE_AGENT_NS, "EventManagerTest");

	/**
	 * Records the events it gets until it sees the one it waits for, then is done.
	 */
	private static class Waiter implements EventListener {
		final List<String> seen = new ArrayList<String>();
		final String doneId;

		Waiter(String doneId) {
			this.doneId = doneId;
		}

		public boolean handleEvent(Event event) {
			seen.add(event.getId());
			return event.getId().equals(doneId);
		}
	}

	@Before
	public void clear() {
		// The manager is a shared singleton; stale events would skew the counts. Listeners are not
		// cleared.
		EventManager.getInstance().clearEvents();
	}

	/**
	 * A listener that registers another listener and raises a further event while it is being told
	 * of one (as the agent does when it opens for business) breaks no dispatch; the new listener
	 * hears the later events, and listeners that are done are dropped.
	 */
	@Test
	public void listenersMayRegisterAndRaiseEventsDuringDispatch() {
		final EventManager manager = EventManager.getInstance();
		final String open = Event.computeId("System", "Open", SOURCE);
		final String registered = Event.computeId("ComponentLifecycle", "ComponentRegistered", SOURCE);
		final String end = Event.computeId("System", "End", SOURCE);
		final Waiter late = new Waiter(end);
		EventListener opener = new EventListener() {
			public boolean handleEvent(Event event) {
				if (event.getId().equals(open)) {
					manager.registerEventListener(late);
					// Nested dispatch: it runs to the end before the outer Open dispatch resumes.
					manager.registerEvent(new Event("ComponentLifecycle", "ComponentRegistered", SOURCE));
					// Returning true drops the opener, so later events do not register late again.
					return true;
				}
				return false;
			}
		};
		Waiter early = new Waiter(end);
		manager.registerEventListener(opener);
		manager.registerEventListener(early);

		// The opener runs first, so early hears ComponentRegistered before Open; hence contains,
		// not order.
		manager.registerEvent(new Event("System", "Open", SOURCE));
		// Both waiters are done at the first End, so the second End reaches neither.
		manager.registerEvent(new Event("System", "End", SOURCE));
		manager.registerEvent(new Event("System", "End", SOURCE));

		assertTrue(early.seen.contains(open));
		assertTrue(early.seen.contains(registered));
		// End is the last entry, i.e. heard once and nothing after.
		assertEquals(1, early.seen.size() - early.seen.indexOf(end));
		// late joined inside the Open dispatch, so it missed Open and first heard
		// ComponentRegistered.
		assertEquals(registered, late.seen.get(0));
		assertEquals(1, late.seen.size() - late.seen.indexOf(end));
		assertEquals(2, manager.getEvents(end).size());
		// Open, ComponentRegistered and two Ends: every event is stored, even one no listener
		// hears.
		assertEquals(4, manager.getEvents(null).size());
	}

	/**
	 * A policy set that names a shared resource waits for the event id that the shared resource
	 * manager raises when the resource is set.
	 */
	@Test
	public void settingASharedResourceRaisesTheEventPolicySetsWaitFor() {
		// The source name the shared resource manager uses for resource "ldap1".
		QName srQName = new QName(GovernanceAgentConstants.GOVERNANCE_AGENT_NS, "SharedResource#ldap1");
		String waitedFor = Event.computeId("ComponentLifecycle", "ComponentRegistered", srQName);
		Waiter waiter = new Waiter(waitedFor);
		EventManager.getInstance().registerEventListener(waiter);

		SharedResourceManager.getInstance().setSharedResource("ldap1", "connection");

		// Exactly one: the waiter joined after the clear and is dropped once it sees its id.
		assertEquals(1, waiter.seen.size());
		assertEquals(waitedFor, waiter.seen.get(0));
		assertEquals(1, EventManager.getInstance().getEvents(waitedFor).size());
	}
}
