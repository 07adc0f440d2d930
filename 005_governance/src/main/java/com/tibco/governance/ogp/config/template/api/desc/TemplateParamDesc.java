package com.tibco.governance.ogp.config.template.api.desc;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

/**
 * Template parameter description
 */
public class TemplateParamDesc 
{

	/**
	 * Values expected in the type field; it is a plain String, so nothing here rejects other
	 * values.
	 */
	public static final String PARAM_TYPE_STRING            = "STRING";
	public static final String PARAM_TYPE_INTEGER           = "INTEGER";
	public static final String PARAM_TYPE_DOUBLE            = "DOUBLE";
	public static final String PARAM_TYPE_BOOLEAN           = "BOOLEAN";
	public static final String PARAM_TYPE_DATE_TIME         = "DATE_TIME";
	public static final String PARAM_TYPE_DATE              = "DATE";
	public static final String PARAM_TYPE_TIME              = "TIME";
	public static final String PARAM_TYPE_PASSWORD          = "PASSWORD";

	public static final String PARAM_TYPE_SVAR          = "SVAR";
	public static final String PARAM_TYPE_OBJECT_GROUP     = "OBJECT_GROUP";
	public static final String PARAM_TYPE_SCHEDULE          = "SCHEDULE";
	public static final String PARAM_TYPE_RESOURCE_INSTANCE = "RESOURCE_INSTANCE";
	public static final String PARAM_TYPE_LOG_RESOURCE		= "LOG_RESOURCE";
	public static final String PARAM_TYPE_COMPLEX            = "COMPLEX";
	public static final String PARAM_TYPE_EXEC_LOCATION		= "EXECUTION_LOCATION";

	/**
	 * Stage names; each one matches a group of three bits in the SI_ constants below.
	 */
	public static final String STAGE_RECEIVE = "receive";
	public static final String STAGE_CRYPTO = "crypto";
	public static final String STAGE_AUTHENTICATION = "authentication";
	public static final String STAGE_AUTHORIZATION = "authorization";
	public static final String STAGE_CREDENTIAL_MAPPING = "credentialmapping";
	public static final String STAGE_FORWARD = "forward";

	/**
	 * Phase names inside a stage, in the same begin, middle, end order as the bits of each stage.
	 */
	public static final String INTERVAL_BEGIN = "begin";
	public static final String INTERVAL_MIDDLE = "middle";
	public static final String INTERVAL_END = "end";
	
	/** Begin phase of receive stage */
	public static final int SI_RECEIVE_BEGIN          = 1 << 0;
	/** Middle phase of receive stage */
	public static final int SI_RECEIVE_MIDDLE         = 1 << 1;
	/** End phase of receive stage */
	public static final int SI_RECEIVE_END            = 1 << 2;
	/**
	 * Each stage owns three adjacent bits, begin, middle and end, starting at bit 3 times the
	 * stage index. For receive this gives 1 | 2 | 4 = 7, and a value ANDed with this mask is
	 * nonzero only if some receive phase is set.
	 */
	public static final int STAGE_RECEIVE_MASK        = SI_RECEIVE_BEGIN | SI_RECEIVE_MIDDLE | SI_RECEIVE_END;

	/** Begin phase of crypto stage */
	public static final int SI_CRYPTO_BEGIN          = 1 << 3;
	/** Middle phase of crypto stage */
	public static final int SI_CRYPTO_MIDDLE         = 1 << 4;
	/** End phase of crypto stage */
	public static final int SI_CRYPTO_END            = 1 << 5;
	/**
	 * Bits 3 to 5, so 8 | 16 | 32 = 56.
	 */
	public static final int STAGE_CRYPTO_MASK        = SI_CRYPTO_BEGIN | SI_CRYPTO_MIDDLE | SI_CRYPTO_END;

	/** Begin phase of authentication stage */
	public static final int SI_AUTHENTICATION_BEGIN          = 1 << 6;
	/** Middle phase of authentication stage */
	public static final int SI_AUTHENTICATION_MIDDLE         = 1 << 7;
	/** End phase of authentication stage */
	public static final int SI_AUTHENTICATION_END            = 1 << 8;
	public static final int STAGE_AUTHENTICATION_MASK        = SI_AUTHENTICATION_BEGIN | SI_AUTHENTICATION_MIDDLE | SI_AUTHENTICATION_END;

	/** Begin phase of authorization stage */
	public static final int SI_AUTHORIZATION_BEGIN          = 1 << 9;
	/** Middle phase of authorization stage */
	public static final int SI_AUTHORIZATION_MIDDLE         = 1 << 10;
	/** End phase of authorization stage */
	public static final int SI_AUTHORIZATION_END            = 1 << 11;
	public static final int STAGE_AUTHORIZATION_MASK        = SI_AUTHORIZATION_BEGIN | SI_AUTHORIZATION_MIDDLE | SI_AUTHORIZATION_END;

	/** Begin phase of credential mapping stage */
	public static final int SI_CREDENTIAL_MAPPING_BEGIN          = 1 << 12;
	/** Middle phase of credential mapping stage */
	public static final int SI_CREDENTIAL_MAPPING_MIDDLE         = 1 << 13;
	/** End phase of credential mapping stage */
	public static final int SI_CREDENTIAL_MAPPING_END            = 1 << 14;
	/**
	 * Bits 12 to 14, so 4096 | 8192 | 16384 = 28672.
	 */
	public static final int STAGE_CREDENTIAL_MAPPING_MASK        = SI_CREDENTIAL_MAPPING_BEGIN | SI_CREDENTIAL_MAPPING_MIDDLE | SI_CREDENTIAL_MAPPING_END;

	/** Begin phase of forward stage */
	public static final int SI_FORWARD_BEGIN          = 1 << 15;
	/** Middle phase of forward stage */
	public static final int SI_FORWARD_MIDDLE         = 1 << 16;
	/** End phase of forward stage */
	public static final int SI_FORWARD_END            = 1 << 17;
	/**
	 * Bits 15 to 17 close the sequence; all six stages use 18 bits, which fits in an int. Adding a
	 * stage would take bits 18 to 20.
	 */
	public static final int STAGE_FORWARD_MASK        = SI_FORWARD_BEGIN | SI_FORWARD_MIDDLE | SI_FORWARD_END;

	
	
	private String       name;
    private String       displayName;
    private String       description;
    /**
     * Meant to hold one of the PARAM_TYPE_ strings.
     */
    private String       type;
    private boolean      hidden;
    private boolean      unbounded;
    private boolean      optional;
    private boolean		 openChoice;
    private boolean		 forAgentInterface;
    /**
     * An array, so a parameter can have several default values; null when no default has been set.
     */
    private String[]       defaultValue;
    private ChoiceDesc[] valueChoice;
    private boolean	 internalSubVarsAllowed;
    private boolean	 externalSubVarsAllowed;
    /**
     * Per the getter docs, these two lists apply to parameters of the resource instance type.
     */
    private QNameDesc[]  allowedResTemplateTypes;
    private QNameDesc[]  allowedResInstanceTypes;
	
    // resource template reference property names for a resource ref parameter
	private String[] resTemplateRefPropNames;

    /**
     * Array declared in C style, which is the same type as TemplateParamPropDesc[].
     */
    private TemplateParamPropDesc props[];

    public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isUnbounded() {
		return unbounded;
	}

	public void setUnbounded(boolean unbounded) {
		this.unbounded = unbounded;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public String[] getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String[] defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ChoiceDesc[] getValueChoice() {
		return valueChoice;
	}

	public void setValueChoice(ChoiceDesc[] valueChoice) {
		this.valueChoice = valueChoice;
	}

	public boolean isOpenChoice() {
		return openChoice;
	}

	public void setOpenChoice(boolean openChoice) {
		this.openChoice = openChoice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}	
	
	public boolean isForAgentInterface() {
		return forAgentInterface;
	}

	public void setForAgentInterface(boolean forAgentInterface) {
		this.forAgentInterface = forAgentInterface;
	}
	
	public TemplateParamPropDesc[] getProps() {
		return props;
	}
	
	public void setProps(TemplateParamPropDesc[] props) {
		this.props = props;
	}

	/**
	 * @return true if it allows internal subvariables
	 */
	public boolean isInternalSubVarsAllowed()
	{
		return internalSubVarsAllowed;
	}

	/**
	 * @param internalSubVarsAllowed set to true if parameter is allowed to have internal subvariables
	 */
	public void setInternalSubVarsAllowed(boolean internalSubVarsAllowed)
	{
		this.internalSubVarsAllowed = internalSubVarsAllowed;
	}

	/**
	 * @return true if it allows external subvariables
	 */
	public boolean isExternalSubVarsAllowed()
	{
		return externalSubVarsAllowed;
	}

	/**
	 * @param externalSubVarsAllowed set to true if parameter is allowed to have external subvariables
	 */
	public void setExternalSubVarsAllowed(boolean externalSubVarsAllowed)
	{
		this.externalSubVarsAllowed = externalSubVarsAllowed;
	}
	
	/**
	 *   Allowed resource template types for parameter of type resource instance
	 */
	public QNameDesc[] getAllowedResTemplateTypes()
	{
		return allowedResTemplateTypes;
	}
	
	public void setAllowedResTemplateTypes(QNameDesc[] allowedResTemplate)
	{
		this.allowedResTemplateTypes = allowedResTemplate;
	}
	
	/**
	 *   Allowed resource instance types for parameter of type resource instance
	 */
	public QNameDesc[] getAllowedResInstanceTypes()
	{
		return allowedResInstanceTypes;
	}	
	
	public void setAllowedResInstanceTypes(QNameDesc[] allowedInstances)
	{
		this.allowedResInstanceTypes = allowedInstances;
	}
	
	/**
	 * @return names of properties used to refer to the parameter
	 */
	public String[] getResTemplateRefPropNames()
	{
		return resTemplateRefPropNames;
	}
	
	public void setResTemplateRefPropNames(String[] refPropNames)
	{
		this.resTemplateRefPropNames = refPropNames;
	}	
	
}
