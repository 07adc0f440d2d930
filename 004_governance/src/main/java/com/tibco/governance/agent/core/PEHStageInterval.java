/*
 * Pairs an interval name with a sequence number; equality and hashing use both, while ordering
 * uses only the number, so intervals sort by sequence.
 */
package com.tibco.governance.agent.core;

public class PEHStageInterval implements Comparable<PEHStageInterval> {

	private String _interval = null;
	private int _intervalSequenceNumber = -1;
	public PEHStageInterval(String interval, int intervalSequenceNumber) {
		_interval = interval;
		_intervalSequenceNumber = intervalSequenceNumber;
	}
	
	public String getInterval() {
		return _interval;
	}
	
	public int getIntervalSequenceNumber() {
		return _intervalSequenceNumber;
	}
	
	@Override
	public int hashCode() {
		return (_interval == null ? 0 : _interval.hashCode()) * 31 + _intervalSequenceNumber;
	}
	
	@Override
	public boolean equals(Object obj) {
		PEHStageInterval pehStageInterval = (PEHStageInterval) obj;
		if (getInterval().equals(pehStageInterval.getInterval()) && _intervalSequenceNumber == pehStageInterval.getIntervalSequenceNumber()) {
			return true;
		}
		return false;
	}

	@Override
	public int compareTo(PEHStageInterval pehStageInterval) {
		// Example: interval 4 against 1 gives 3, so interval 4 sorts after interval 1; equal
		// numbers give 0 even when the names differ.
		return _intervalSequenceNumber - pehStageInterval.getIntervalSequenceNumber();
	}
}
