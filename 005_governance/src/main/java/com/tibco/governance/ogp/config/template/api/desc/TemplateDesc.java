/*
 * Mutable holder for the descriptive fields shared by the template input and result forms:
 * qualified name, version, category path, UI settings, scope, display name, provided intents and
 * one more string setting. Each getter and setter reads or writes one field directly, with no
 * checks, so every field stays null until it is set. Arrays are stored and returned by reference,
 * not copied.
 */
package com.tibco.governance.ogp.config.template.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

public class TemplateDesc 
{
	private QNameDesc   qName;
	private String   	description;
    private String      version;
    /**
     * Category and subcategory are independent strings, and nothing here checks that a subcategory
     * belongs to its category.
     */
    private String      category;
    private String      subcategory;
    private String      uiResourcePath;
    private String      iconUrl;
    private String      uiHandlerType;
    private String 		productScope;
    private String 		displayName;
    /**
     * Holds the same array the caller passed in, so a null or empty array is kept exactly as
     * given.
     */
    private QNameDesc[]   providedIntents;
    private String       ecaAppliesTo;

	public QNameDesc getqName() {
		return qName;
	}

	public void setqName(QNameDesc qName) {
		this.qName = qName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getUiResourcePath() {
		return uiResourcePath;
	}

	public void setUiResourcePath(String uiResourcePath) {
		this.uiResourcePath = uiResourcePath;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getUiHandlerType() {
		return uiHandlerType;
	}

	public void setUiHandlerType(String uiHandlerType) {
		this.uiHandlerType = uiHandlerType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProductScope() {
		return productScope;
	}

	public void setProductScope(String productScope) {
		this.productScope = productScope;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public QNameDesc[] getProvidedIntents() {
		return providedIntents;
	}

	/**
	 * The parameter name differs from the field, but this setter fills providedIntents, and later
	 * edits to the caller's array show through the getter.
	 */
	public void setProvidedIntents(QNameDesc[] occurrenceIntentProvided) {
		this.providedIntents = occurrenceIntentProvided;
	}

    public String getEcaAppliesTo() {
        return ecaAppliesTo;
    }
	
    public void setEcaAppliesTo(String ecaAppliesTo) {
        this.ecaAppliesTo = ecaAppliesTo;
    }
	
}
