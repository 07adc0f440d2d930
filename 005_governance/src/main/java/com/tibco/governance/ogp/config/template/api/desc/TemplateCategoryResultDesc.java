/*
 * Category result type that adds no fields; its constructor only calls the parent's.
 */
package com.tibco.governance.ogp.config.template.api.desc;

public class TemplateCategoryResultDesc extends TemplateCategoryDesc {

    public TemplateCategoryResultDesc() {
        super();
    }

}
