/*
 * Immutable record of one action: its id, configuration processor name, merge key, merge
 * cardinality and merge placement. Equality and hashing use only the action id, so instances with
 * the same id but different merge settings count as one in hash-based collections.
 */
package com.tibco.governance.common.govcontrol.validators;

import javax.xml.namespace.QName;

public class ActionInformation {

	private String _actionId;
    private QName _configurationProcessorName;
    private QName _mergeKey;
    private String _mergePlacement;
    private String _mergeCardinality;

    /**
     * The arguments come in the order cardinality then placement, which is not the order the
     * getters are declared in.
     */
    public ActionInformation(String actionId, QName configurationProcessorName, QName mergeKey, String mergeCardinality, String mergePlacement) {
    	_actionId = actionId;
    	_mergeCardinality = mergeCardinality;
    	_mergePlacement = mergePlacement;
        _configurationProcessorName = configurationProcessorName;
        _mergeKey = mergeKey;
    }

    public int hashCode() {
		// A null id hashes to 0.
		return (_actionId == null) ? 0 : _actionId.hashCode();
	}

	public boolean equals(Object obj) {
		ActionInformation amo = (ActionInformation) obj;
		return (this.getActionId().equals(amo.getActionId()));
	}

	public String getActionId() {
		return _actionId;
	}

	public QName getConfigurationProcessorName() {
		return _configurationProcessorName;
	}

	public QName getMergeKey() {
		return _mergeKey;
	}

	public String getMergeCardinality() {
		return _mergeCardinality;
	}

	public String getMergePlacement() {
		return _mergePlacement;
	}
}
