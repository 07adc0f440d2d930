/*
 * Collects HQL query text as string constants, grouped by the entity they read. Most take named
 * parameters such as :id or :name, which must be bound before the query runs. The FETCH variants
 * also load one collection or association of the matched entity in the same query. The SVARS
 * fragments at the end are not complete queries. They are meant to be joined with an entity name
 * and one of two match conditions, then bound by position.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

public class QueryUtil {
    // Environment
    public final static String ALL_ENV = "from Environment";
    public final static String ENV_BY_ID = "from Environment where id = :id";
    public final static String ENV_BY_NAME = "from Environment where name = :name";
	/**
	 * LEFT JOIN FETCH still returns the environment when the fetched collection is empty. With a
	 * collection join, the result list can hold the same Environment once per joined row unless
	 * duplicates are removed.
	 */
	public final static String ENV_BY_ID_FATCH_SVARS = "from Environment env LEFT JOIN FETCH env.svars where env.id = :id";
	public final static String ENV_BY_ID_FATCH_RESOURCES = "from Environment env LEFT JOIN FETCH env.resourceTemplates where env.id = :id";
	public final static String ENV_BY_ID_FATCH_HOSTS = "from Environment env LEFT JOIN FETCH env.hosts where env.id = :id";
	public final static String ENV_BY_ID_FATCH_DEFAULTBINDING = "from Environment env LEFT JOIN FETCH env.messageBus where env.id = :id";
    public final static String ENV_BY_ID_FATCH_NODES = "from Environment env LEFT JOIN FETCH env.nodes where env.id = :id";
	/**
	 * INNER JOIN drops environments that have no node with this id, unlike the LEFT JOIN FETCH
	 * queries above.
	 */
	public final static String ENV_BY_NODE ="from Environment env INNER JOIN FETCH env.nodes n where n.id = :id";
	/**
	 * Binds :nodeid rather than :id and selects only env.name, so each result is a string rather
	 * than an Environment entity.
	 */
	public static String QUERY_ENV_NAME_BY_NODE = "select env.name FROM Environment env LEFT JOIN env.nodes n where n.id=:nodeid";

    // Host
    public final static String HOST_BY_ID = "from Host where id = :id" ;
    public final static String HOST_BY_NAME = "from Host where name = :name" ;
	public final static String HOST_BY_ID_FATCH_SVARS = "select host from Host host LEFT JOIN FETCH host.svars where host.id = :id";
	public final static String HOST_BY_ID_FATCH_LOGCONF = "from Host host LEFT JOIN FETCH host.loggerConfig where host.id = :id";

    // Platform
    public final static String PLATFORM_BY_ID = "from Platform where id = :id" ;
    public final static String PLATFORM_BY_NAME = "from Platform where name = :name" ;

    // Node
    public final static String NODE_BY_NAME = "from Node where name = :name" ;
    public final static String NODE_BY_ID = "from Node where id = :id" ;
	public final static String NODE_BY_ID_FATCH_SVARS = "from Node node LEFT JOIN FETCH node.svars where node.id = :id";
	public final static String NODE_BY_ID_FATCH_LOGCONF = "from Node node LEFT JOIN FETCH node.loggerConfig where node.id = :id";

	//Node List by host
	 public final static String NODE_LIST_BY_HOST = "select node from Node node  LEFT JOIN node.host host where host.name = :name ";
    // Node Template
    public final static String NODE_TEMPLATE_BY_ID = "from NodeTemplate where id = :id" ;
    public final static String NODE_TEMPLATE_BY_NAME = "from NodeTemplate where name = :name" ;
    public final static String ALL_NODE_TEMPLATE = "from NodeTemplate" ;

    // Resource
    public final static String ALL_RESOURCE_TEMPLATES = "from ResourceTemplate " ;
    public final static String RESOURCE_TEMPLATE_BY_ID = "from ResourceTemplate where id = :id" ;
    public final static String RESOURCE_TEMPLATE_BY_NAME = "from ResourceTemplate where name = :name" ;

    // AdminConfig
    public final static String ADMIN_CONFIG = "from AdminConfig" ;
    public final static String ADMIN_CONFIG_BY_NAME = "from AdminConfig where name = :name" ;
    public final static String ADMIN_CONFIG_BY_ID = "from AdminConfig where id = :id" ;
	public final static String ADMIN_CONFIG_BY_ID_FATCH_SVARS = "select config from AdminConfig config LEFT JOIN FETCH config.svars where config.id = :id";

    // Application

    public final static String APPLICATION_BY_ID_FATCH_SVARS = "from AmfApplication a LEFT JOIN FETCH a.svars where a.id = :id" ;
	public final static String AMF_APPLICATION_BY_ENVNAME_APPKEY = "from AmfApplication app where app.env.name = :envname and app.applicationKey = :appkey";
	public final static String APPFRAGMENT_BY_ID_FATCH_SVARS = "from AmfAppFragment a LEFT JOIN FETCH a.svars where a.id = :id" ;
	public final static String REFERENCE_BY_ID  = "from Reference where id = :id" ;
	public final static String BINDING_BY_ID  = "from Binding where id = :id" ;
	public final static String LOGAPPENDER_BY_ID  = "from LogAppender where id = :id" ;
	public final static String LOGAPPENDER_BY_NAME  = "from LogAppender where name = :name" ;
	public final static String ALL_LOGAPPENDER  = "from LogAppender";


	//AdminInstance
    public final static String ALL_ADMIN_INST = "from AdminInstance" ;
    public final static String ADMIN_INST_BY_NAME = "from AdminInstance where name = :name" ;


    // SILVERLIGHT_LAYOUT
    public final static String RETRIEVE_SL_LAYOUT = "from SilverLightLayout slLayout where slLayout.user = :user and slLayout.objectId = :objectId and slLayout.objectType = :objectType and slLayout.isPhysical = :isPhysical" ;

	//find resource by jndi name on a host or node
	public final static String HOST_BY_ID_FETCH_RESOURCE_WITH_NAME = "select res from Host host LEFT JOIN host.resources res where host.id = :id and res.jndiName = :name" ;

	public final static String TIBCONODE_BY_ID_FETCH_RESOURCE_WITH_NAME = "select res from TibcoNode tnode LEFT JOIN tnode.resources res where tnode.id = :id and res.jndiName = :name" ;
	
	
	//find resources for rt
	public final static String FETCH_RESOURCES_FOR_RT_ID = "select res from ResourceInstance res  LEFT JOIN res.template template where template.id = :id ";
	
	//find resources for jndi name
	public final static String FETCH_RESOURCE_BY_JNDI_NAME = "from ResourceInstance where jndiName = :name ";
	

	/**
	 * Unlike the other ENV_BY_ID queries, :id here is a resource template id; the environment is
	 * found through its resourceTemplates collection.
	 */
	public final static String ENV_BY_ID_FATCH_RT = "from Environment env LEFT JOIN FETCH env.resourceTemplates res where res.id = :id" ;
    
    // NodeStatuses
	public final static String NODE_STATUS_PER_HOST = "from NodeStatusPerHost status where status.itemId = :itemId and status.itemType = :itemType and status.hostId = :hostId";
	
	/**
	 * Same as NODE_STATUS_PER_HOST without the host condition, so it returns statuses across all
	 * hosts.
	 */
	public final static String NODE_STATUS_LIST = "from NodeStatusPerHost status where status.itemId = :itemId and status.itemType = :itemType";
	
	/**
	 * SVARS Query
	 */
	public final static String ENTITY_BY_SVARRESOLVED_FRAGMENT1 = "select entity, sr from ";
	
	/**
	 * Joined for entity Node with the EQUALS condition, the fragments read: select entity, sr from
	 * Node entity inner join entity.svarResolved as sr where sr.svarName = ? and sr.providerURI =
	 * ?. The surrounding spaces make the pieces join cleanly. The svar name binds first, by
	 * position.
	 */
	public final static String ENTITY_BY_SVARRESOLVED_FRAGMENT2 = " entity inner join entity.svarResolved as sr where sr.svarName = ? and ";
	
	public final static String ENTITY_BY_SVARRESOLVED_EQUALS = "sr.providerURI = ?";
	
	/**
	 * locate(sr.providerURI, ?) gives the position of providerURI inside the bound value, so equal
	 * to 1 means the value begins with providerURI. For example, providerURI "abc" matches the
	 * value "abcdef".
	 */
	public final static String ENTITY_BY_SVARRESOLVED_BEGINS = "locate(sr.providerURI,?) = 1";

}
