package com.tibco.governance.agent.event;

/**
 * Is told of the events registered with the EventManager.
 */
public interface EventListener {

	/**
	 * @return true when the listener has done its work and needs no further events; the
	 *         EventManager then drops it
	 */
	public boolean handleEvent(Event event);
}
