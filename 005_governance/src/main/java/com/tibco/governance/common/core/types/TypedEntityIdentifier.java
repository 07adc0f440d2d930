package com.tibco.governance.common.core.types;

/**
 * The details of an EntityIdentifier (currently an ID and name) and a type.
 */
public class TypedEntityIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = 1L;

    /**
     * The type of the identified object.
     */
    private EntityType type;

    /**
     * Sets the type
     *
     * @param type the new value of the type
     */
    public void setType(EntityType type){
        this.type = type;
    }

    /**
     * Gets the type
     * 
     * @return type
     */
    public EntityType getType(){
        return type;
    }


    /**
     * Default constructor.
     */
    public TypedEntityIdentifier() {
    }

    /**
     * Create a TypedEntityIdentifier Object
     * @param id Id of object id.
     * @param name Name of object.
     * @param type Type of object.
     */
    public TypedEntityIdentifier(long id, String name, EntityType type){
    	// The id and name are stored before the null-type check, but the object is not returned
    	// when the check fails.
    	super(id,name);
        if (type == null) {
            throw new IllegalArgumentException("Type is required and cannot be set as null");
        }
        this.type = type;
    }



    public TypedEntityIdentifier(EntityDesc entityDesc){
        // The type string must exactly match a constant name, e.g. "NODE"; display labels such as
        // "Node" or a null type throw an exception.
        this(entityDesc.getId(), entityDesc.getName(), EntityType.valueOf(entityDesc.getType()));
    }

    /**
     * Creating TypedEntityIdentifier from EntityIdentifier
     * @param entityId Identifier of entity.
     * @param type of entity.
     */
    public TypedEntityIdentifier(EntityIdentifier entityId, EntityType type){
    	// A null entityId throws NullPointerException before the type check.
    	super(entityId.getId(),entityId.getName());
        if (type == null) {
            throw new IllegalArgumentException("Type is required and cannot be set as null");
        }
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("id = ");
        buf.append(this.getId());
        buf.append(", name = ");
        buf.append(this.getName());
        buf.append(", type = ");
        // After the default constructor the type may be null, and this line then throws
        // NullPointerException.
        buf.append(this.getType().toString());
        return buf.toString();
    }

}
