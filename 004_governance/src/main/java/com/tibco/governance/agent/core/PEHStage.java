/*
 * Pairs a stage name with a sequence number; equality needs both to match, while ordering looks
 * only at the number.
 */
package com.tibco.governance.agent.core;

public class PEHStage implements Comparable<PEHStage> {

	private String _stage = null;
	private int _stageSequenceNumber = -1;
	public PEHStage(String stage, int stageSequenceNumber) {
		_stageSequenceNumber = stageSequenceNumber;
		_stage = stage;
	}
	
	public String getStage() {
		return _stage;
	}
	
	public int getStageSequenceNumber() {
		return _stageSequenceNumber;
	}
	
	@Override
	public int hashCode() {
		return (_stage == null ? 0 : _stage.hashCode()) * 31 + _stageSequenceNumber;
	}
	
	@Override
	public boolean equals(Object obj) {
		PEHStage pehStage = (PEHStage) obj;
		if (_stage.equals(pehStage.getStage()) && _stageSequenceNumber == pehStage.getStageSequenceNumber()) {
			return true;
		}
		return false;
	}

	@Override
	public int compareTo(PEHStage pehStage) {
		// Example: sequence 2 against 5 gives -3, so stage 2 sorts first; two stages with
		// different names but the same number compare as 0.
		return _stageSequenceNumber - pehStage.getStageSequenceNumber();
	}
}
