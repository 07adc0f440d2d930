/*
 * Serializable JAXB value type that pairs a numeric id with a nullable name, binding both as
 * elements of one XML namespace in id-then-name order. equals and hashCode both use both fields,
 * so two instances built from the same id and name match in hash-based collections. The setters
 * change fields that the hash depends on, so an instance mutated after it is placed in a hash set
 * or map key moves to a different bucket.
 */
package com.tibco.governance.common.core.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies an entity by its id and name; the base of EntityDesc and TypedEntityIdentifier.
 */
@XmlType(name = "EntityIdentifier",
		namespace = "http://types.core.api.admin.amf.tibco.com/xsd",
		propOrder = {"id", "name" })
public class EntityIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    // Primitive long, so an instance built with the no-arg constructor (as JAXB unmarshalling
    // does) has id 0 until it is set.
    @XmlElement(name = "id",
			namespace = "http://types.core.api.admin.amf.tibco.com/xsd" )
    private long id;

    // nillable = true makes JAXB write a null name as an element marked xsi:nil rather than
    // leaving the element out.
    @XmlElement(name = "name", nillable = true,
			namespace = "http://types.core.api.admin.amf.tibco.com/xsd" )
    private String name;

    public EntityIdentifier() { }

    public EntityIdentifier(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Equal when the other object is an EntityIdentifier with the same id and name.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof EntityIdentifier)) {
            return false;
        }
        EntityIdentifier other = (EntityIdentifier) obj;
        // Null-safe name comparison; a null obj fails the instanceof test and yields false, and
        // instanceof also accepts subclasses.
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    public int hashCode() {
        // Folds the 64-bit id into 32 bits as Long.hashCode does, then adds the name's hash. For
        // example, id 4294967296 (1L << 32) gives 4294967296 ^ 1, whose low 32 bits are 1, and a
        // null name adds 0.
        return (int) (id ^ (id >>> 32)) + (name == null ? 0 : name.hashCode());
    }
}
