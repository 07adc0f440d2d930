/*
 * Declares a single setter through which an implementer is handed an ISharedResourceManager.
 */
package com.tibco.governance.agent.action.sharedresource;

import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

public interface SharedResourceLookup {
	public void setSharedResourceManager(ISharedResourceManager sharedResourceManager);
}
