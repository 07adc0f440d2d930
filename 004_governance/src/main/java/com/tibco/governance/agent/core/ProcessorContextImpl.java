/*
 * Holds the data a processor reads for one Policy Set: the distributor and Policy Set Ids, the
 * governed objects split into unchanged, added and removed lists, and the resources. Callers fill
 * it through the setters before handing it on. Every field starts null, and each getter returns
 * exactly the reference last set.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.ProcessorContext;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Resource;

import java.util.List;

public class ProcessorContextImpl implements ProcessorContext
{
	private String _distributorId = null;

	private String _policySetId = null;

	/**
	 * The three governed-object lists are kept separately, and nothing here checks that an object
	 * appears in only one of them.
	 */
	private List<GovernedObject> _unchangedGovernedObjects = null;

	private List<GovernedObject> _addedGovernedObjects = null;

	private List<GovernedObject> _removedGovernedObjects = null;

	private List<Resource> _resources = null;

	/**
	 * @param distributorId
	 *            the distributorId to set
	 */
	public void setDistributorId(String distributorId)
	{
		// A null value is accepted and simply stored.
		_distributorId = distributorId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDistributorId()
	{
		return _distributorId;
	}

	/**
	 * @param policySetId
	 *            the policySetId to set
	 */
	public void setPolicySetId(String policySetId)
	{
		_policySetId = policySetId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPolicySetId()
	{
		return _policySetId;
	}

	/**
	 * @param addedGovernedObjects
	 *            the addedGovernedObjects to set
	 */
	public void setAddedGovernedObjects(List<GovernedObject> addedGovernedObjects)
	{
		// The list is stored by reference, not copied, so later changes the caller makes to it
		// show through the getter.
		_addedGovernedObjects = addedGovernedObjects;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<GovernedObject> getAddedGovernedObjects()
	{
		return _addedGovernedObjects;
	}

	/**
	 * @param removedGovernedObjects
	 *            the removedGovernedObjects to set
	 */
	public void setRemovedGovernedObjects(List<GovernedObject> removedGovernedObjects)
	{
		_removedGovernedObjects = removedGovernedObjects;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<GovernedObject> getRemovedGovernedObjects()
	{
		return _removedGovernedObjects;
	}

	/**
	 * @param unchangedGovernedObjects
	 *            the unchangedGovernedObjects to set
	 */
	public void setUnchangedGovernedObjects(List<GovernedObject> unchangedGovernedObjects)
	{
		_unchangedGovernedObjects = unchangedGovernedObjects;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<GovernedObject> getUnchangedGovernedObjects()
	{
		return _unchangedGovernedObjects;
	}

	/**
	 * @return the _resources
	 */
	public List<Resource> getResources()
	{
		// Returns null if setResources was never called; unlike the other getters, this one
		// carries no @Override.
		return _resources;
	}

	/**
	 * @param resources
	 *            the resources to set
	 */
	public void setResources(List<Resource> resources)
	{
		this._resources = resources;
	}

}
