/*
 * Gives duplicate-template failures their own GCBaseException subtype, with the message formatted
 * from a bundle message and its arguments.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import com.tibco.neo.localized.BundleMessage;

public class GCBaseDuplicateTemplateException extends GCBaseException {

	public GCBaseDuplicateTemplateException(BundleMessage bmsg, Object[] args) {
		super(bmsg, args);
	}
	

}
