/*
 * Waits for a set of required events and, once every one of them has been seen, builds one
 * aggregate event and passes it to a downstream listener. The constructor computes the aggregate
 * id and drops the ids of events that EventManager already reports as fired. It then either marks
 * itself triggered or registers itself with EventManager. After that, handleEvent removes each
 * incoming event id from the required set, and the removal that empties the set fires the
 * aggregate event. The required-id set is the caller's own object and is changed in place.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventListener;
import com.tibco.governance.agent.event.EventManager;

import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

public class AggregateEventProvider implements EventListener {

	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.AggregateEventProvider");
	private String _aggregateEventType = null;
	private String _aggregateEventName = null;
	private QName _aggregateEventSource = null;
	private Set<String> _requiredEventIds = null;
	private EventListener _eventListener = null;
	private String _aggregateEventId = null;
	/**
	 * Set only in the constructor, when every required id had already fired before registration;
	 * handleEvent does not change it.
	 */
	private boolean hasTriggered = false;

	public AggregateEventProvider(String aggregateEventType, String aggregateEventName, QName aggregateEventSource,
			Set<String> requiredEventIds, EventListener listener) {
		// All five arguments must be non-null; the exception message lists every value so the null
		// one can be spotted.
		if (aggregateEventType == null || aggregateEventName == null || aggregateEventSource == null
				|| requiredEventIds == null || listener == null) {
			throw new IllegalArgumentException(
					"AggregateEventProvider must be constructed with non-null arguments. Event Type: "
							+ aggregateEventType + ", Event Name: " + aggregateEventName + ", Source Name: "
							+ aggregateEventSource + ", Required Event Ids: " + requiredEventIds
							+ ", Event Listener: " + listener);
		}
		_aggregateEventType = aggregateEventType;
		_aggregateEventName = aggregateEventName;
		_aggregateEventSource = aggregateEventSource;
		// The same computed id is what getName returns and what the debug messages show.
		_aggregateEventId = Event.computeId(aggregateEventType, aggregateEventName, aggregateEventSource);
		// The set is kept by reference, so the removals below and in handleEvent shrink the
		// caller's set too.
		_requiredEventIds = requiredEventIds;
		_eventListener = listener;
		if (_logger.isDebugEnabled()) {
			_logger.debug("Aggregate Event '" + _aggregateEventId + "' created for the following event IDs: "
					+ requiredEventIds);
		}
		// Some of the required events may already have fired before this
		// provider was created, so drop those before registering for the rest.
		List<Event> triggeredEvents = EventManager.getInstance().getEvents(null);
		// A null list from EventManager is treated as no events having fired yet.
		if (triggeredEvents != null) {
			for (Event triggeredEvent : triggeredEvents) {
				String id = triggeredEvent.getId();
				_requiredEventIds.remove(id);
			}
		}

		// If no required event Ids remain, all of them have already fired,
		// so there is nothing left to register a listener for.
		if (_requiredEventIds.isEmpty()) {
			hasTriggered = true;
			if (_logger.isDebugEnabled()) {
				_logger.debug(
						"The required events for the Aggregate Event '" + _aggregateEventId + "' have already triggered.");
			}
		} else {
			if (_logger.isDebugEnabled()) {
				_logger.debug(
						"Aggregate Event '" + _aggregateEventId + "' is waiting for these events: " + _requiredEventIds);
			}
			// Registration happens only when at least one required id is still outstanding.
			EventManager.getInstance().registerEventListener(this);
		}
	}

	@Override
	public boolean handleEvent(Event event) {
		String id = event.getId();
		// removed is false for events that are not required and for a repeat of an id already
		// removed.
		boolean removed = _requiredEventIds.remove(id);
		if (_logger.isTraceEnabled()) {
			_logger.trace("Found and removed Event '" + id + "' from the list of required Events? " + removed
					+ ". Remaining required Events: " + _requiredEventIds);
		}
		// Example: required {a, b}. Event a leaves {b} and returns false. Event b empties the set,
		// fires the aggregate and returns true. A second b removes nothing, so the aggregate is
		// not fired again.
		if (removed && _requiredEventIds.isEmpty()) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("The Aggregate Event Provider is prepared to trigger the aggregate event: " + _aggregateEventId);
			}
			// All of the required events have been seen, trigger the aggregate event
			Event aggregateEvent = new Event(_aggregateEventType, _aggregateEventName, _aggregateEventSource);
			// The downstream listener is called directly on the thread that delivered the last
			// required event, before this method returns.
			_eventListener.handleEvent(aggregateEvent);
			return true;
		}
		return false;
	}

	public boolean hasTriggered() {
		return hasTriggered;
	}
	
	
	public String getAggregateEventType() {
		return _aggregateEventType;
	}
	
	public String getAggregateName() {
		return _aggregateEventName;
	}
	
	public QName getAggregateEventSource() {
		return _aggregateEventSource;
	}
	
	/**
	 * Returns the computed aggregate id, not the plain aggregate name.
	 */
	public String getName() {
		return _aggregateEventId;
	}

}
