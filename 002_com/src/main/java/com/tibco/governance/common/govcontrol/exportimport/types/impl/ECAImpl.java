/*
 * Binds the ECA schema type to its implementation; all behaviour is inherited from BaseECAImpl,
 * and this class only passes the schema type on.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.ECA;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.impl.BaseECAImpl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML ECA.
 *
 * This is a complex type.
 */
public class ECAImpl extends BaseECAImpl implements ECA {
	private static final long serialVersionUID = 1L;

	public ECAImpl(SchemaType sType) {
		super(sType);
	}

}
