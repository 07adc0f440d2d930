package com.tibco.governance.ogp.config.template.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

/**
 * Template description used as input, adding parameter groups, allowed object types and two flags.
 * Both flags default to false, so a template counts as neither hidden nor a factory unless set.
 */
public class TemplateInputDesc extends TemplateDesc {
	
	/**
	 * Both arrays are kept by reference and may be null when unset.
	 */
	private TemplateParamGroupDesc[] paramGroups;
	private QNameDesc[] allowedObjectTypes;
	private boolean hidden;
    private boolean factory;
		
	public TemplateInputDesc() 
	{
	}
	
	/**
	 * @return the paramGroups
	 */
	public TemplateParamGroupDesc[] getParamGroups() {
		return paramGroups;
	}
	/**
	 * @param paramGroups the paramGroups to set
	 */
	public void setParamGroups(TemplateParamGroupDesc[] paramGroups) {
		this.paramGroups = paramGroups;
	}
	/**
	 * @return the allowedObjectTypes
	 */
	public QNameDesc[] getAllowedObjectTypes() {
		return allowedObjectTypes;
	}
	/**
	 * @param allowedObjectTypes the allowedObjectTypes to set
	 */
	public void setAllowedObjectTypes(QNameDesc[] allowedObjectTypes) {
		this.allowedObjectTypes = allowedObjectTypes;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

    /**
     * Is Factory template?
     */
    public boolean isFactory()
    {
        return this.factory;
    }

    /**
     * Sets whether this is a factory template.
     */
    public void setFactory( boolean factory )
    {
        this.factory = factory;
    }

   
}
