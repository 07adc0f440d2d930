package com.tibco.governance.ogp.config.rule.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

/**
 * <P>
 * The struct is used to describe the common attributes of a rule: its name, template and
 * descriptive data.
 */
public class RuleDesc {

	private String name;

	private String description;

	/**
	 * QName of the rule template the rule is built from.
	 */
	private QNameDesc template;

	/**
	 * Version of the template named by template, kept apart from its QName.
	 */
	private String templateVersion;

	private String ecaAppliesTo;

	/**
	 * Null until set; the setter keeps the caller's array, not a copy.
	 */
	private QNameDesc[] providedIntents;

	/**
	 * Null leaves the rule's tags as they are.
	 */
	private String[] tags;

	/**
	 * Defaults to false, so a rule made with the implicit constructor stays disabled until
	 * setEnabled(true).
	 */
	private boolean enabled;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public QNameDesc getTemplate() {
		return template;
	}

	public void setTemplate(QNameDesc template) {
		this.template = template;
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
	}

	public String getEcaAppliesTo() {
		return ecaAppliesTo;
	}

	public void setEcaAppliesTo(String ecaAppliesTo) {
		this.ecaAppliesTo = ecaAppliesTo;
	}

	public QNameDesc[] getProvidedIntents() {
		return providedIntents;
	}

	public void setProvidedIntents(QNameDesc[] providedIntents) {
		this.providedIntents = providedIntents;
	}

	public String[] getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
