package com.tibco.governance.ogp.config.template.api.desc;

/**
 * Template description returned as a result, with domains, parameter groups and audit data.
 */
public class TemplateResultDesc extends TemplateDesc {
		
    /**
     * Arrays are held by reference and stay null until set.
     */
    private TemplateDomainDesc[]      allowedDomains;
    private TemplateParamGroupDesc[]  paramGroups;
    private String            createdByName;
    /**
     * Both timestamps are longs in milliseconds and read 0 until set, so a 0 here cannot be told
     * apart from a date that was never filled in.
     */
    private long              createdDateInMillis;
    private String            lastModifiedByName;
    private long              lastModifiedDateInMillis;

	public TemplateResultDesc()
	{
	}

	/**
	 * @return the allowedDomains
	 */
	public TemplateDomainDesc[] getAllowedDomains() {
		return allowedDomains;
	}

	/**
	 * @param allowedDomain the allowedDomains to set
	 */
	public void setAllowedDomains(
			TemplateDomainDesc[] allowedDomain) {
		this.allowedDomains = allowedDomain;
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
	 * @return the createdByName
	 */
	public String getCreatedByName() {
		return createdByName;
	}

	/**
	 * @param createdByName the createdByName to set
	 */
	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	/**
	 * @return the createdDateInMillis
	 */
	public long getCreatedDateInMillis() {
		return createdDateInMillis;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDateInMillis(long createdDate) {
		this.createdDateInMillis = createdDate;
	}

	/**
	 * @return the lastModifiedByName
	 */
	public String getLastModifiedByName() {
		return lastModifiedByName;
	}

	/**
	 * @param lastModifiedByName the lastModifiedByName to set
	 */
	public void setLastModifiedByName(String lastModifiedByName) {
		this.lastModifiedByName = lastModifiedByName;
	}

	/**
	 * @return the lastModifiedDateInMillis
	 */
	public long getLastModifiedDateInMillis() {
		return lastModifiedDateInMillis;
	}

	/**
	 * @param lastModifiedDate the lastModifiedDate to set
	 */
	public void setLastModifiedDateInMillis(long lastModifiedDate) {
		this.lastModifiedDateInMillis = lastModifiedDate;
	}
	
}
