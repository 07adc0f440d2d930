package com.tibco.governance.agent.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every event registered since the last clearEvents and tells the registered listeners of
 * each new one. An event is stored before it is dispatched, so a listener that looks at getEvents
 * before it registers misses none. Listeners may register, and events may be registered, while a
 * dispatch is running: each dispatch goes over the listeners registered when it began.
 */
public class EventManager {

	/**
	 * One shared instance; tests must clear events between runs.
	 */
	private static EventManager _instance = new EventManager();

	private List<Event> _events = new CopyOnWriteArrayList<Event>();

	private List<EventListener> _listeners = new CopyOnWriteArrayList<EventListener>();

	public static EventManager getInstance() {
		return _instance;
	}

	private EventManager() {
	}

	public void registerEvent(Event event) {
		_events.add(event);
		// Walks a snapshot: a listener added during this loop misses this event, and removal
		// throws no ConcurrentModificationException.
		for (EventListener listener : _listeners) {
			// A nested registerEvent finishes first, so later listeners may hear it before this
			// event, and one dropped there is still called here.
			if (listener.handleEvent(event)) {
				_listeners.remove(listener);
			}
		}
	}

	public void registerEventListener(EventListener listener) {
		_listeners.add(listener);
	}

	/**
	 * @param eventId the id of the events to return, or null for all
	 */
	public List<Event> getEvents(String eventId) {
		// A fresh list each call; changing it leaves the stored events alone.
		List<Event> events = new ArrayList<Event>();
		for (Event event : _events) {
			if (eventId == null || eventId.equals(event.getId())) {
				events.add(event);
			}
		}
		return events;
	}

	public void clearEvents() {
		_events.clear();
	}
}
