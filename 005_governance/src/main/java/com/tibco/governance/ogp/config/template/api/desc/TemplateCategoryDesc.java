/*
 * Mutable holder of a template category's name, product scope and subcategory names, with
 * unchecked getters and setters. The subcategories array is stored and returned as the same
 * reference.
 */
package com.tibco.governance.ogp.config.template.api.desc;

/**
 * Template category description: a category name, its product scope and its subcategories.
 */
public class TemplateCategoryDesc {

	private String name;

	private String productScope;

	private String[] subcategories;

	/**
	 * Every field starts null until its setter is called.
	 */
	public TemplateCategoryDesc() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProductScope() {
		return productScope;
	}

	public void setProductScope(String productScope) {
		this.productScope = productScope;
	}

	public String[] getSubcategories() {
		return subcategories;
	}

	public void setSubcategories(String[] subcategories) {
		this.subcategories = subcategories;
	}
}
