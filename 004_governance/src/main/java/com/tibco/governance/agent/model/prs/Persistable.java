package com.tibco.governance.agent.model.prs;

/**
 * A model object that the store writes: its persist type says what the next save does with it.
 */
public interface Persistable {

	/**
	 * What the next save does with the object.
	 */
	public enum PersistType {
		ADD, UPDATE, DELETE
	}

	/**
	 * @return null (nothing to write) until set
	 */
	public PersistType getPersistType();

	public void setPersistType(PersistType persistType);
}
