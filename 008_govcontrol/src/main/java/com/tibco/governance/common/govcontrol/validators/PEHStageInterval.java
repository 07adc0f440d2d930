/*
 * Pairs an interval name with its sequence number. Equality needs both to match, and hashing
 * combines them as name hash times 31 plus the number. Ordering looks only at the number,
 * ascending. The -1 default is always overwritten, since the only constructor sets both fields.
 */
package com.tibco.governance.common.govcontrol.validators;

public class PEHStageInterval implements Comparable<PEHStageInterval>{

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

    public int hashCode() {
 		return (_interval == null ? 0 : _interval.hashCode()) * 31 + _intervalSequenceNumber;
 	}

 	public boolean equals(Object obj) {
 		PEHStageInterval pehStageInterval = (PEHStageInterval) obj;
 		if(this.getInterval().equals(pehStageInterval.getInterval()) && _intervalSequenceNumber == pehStageInterval.getIntervalSequenceNumber()) {
 			return true;
 		} else {
 			return false;
 		}
 	}

 	public int compareTo(PEHStageInterval pehStageInterval) {
 		// Example: number 4 against number 1 gives 4-1 = 3, so 4 sorts after 1.
 		return _intervalSequenceNumber - pehStageInterval.getIntervalSequenceNumber();
	}
}
