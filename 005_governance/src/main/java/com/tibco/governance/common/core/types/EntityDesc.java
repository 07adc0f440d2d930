/*
 * Adds a string type to the id and name inherited from EntityIdentifier and binds it for JAXB as
 * the nillable element "type" in the shown namespace, so a null type is written as a nil element.
 */
package com.tibco.governance.common.core.types;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EntityDesc", 
		namespace = "http://types.core.api.admin.amf.tibco.com/xsd", 
		propOrder = {"type" })
public class EntityDesc extends EntityIdentifier {

    @XmlElement(name = "type", nillable = true, 
			namespace = "http://types.core.api.admin.amf.tibco.com/xsd" )
    private String type;

    public EntityDesc() { }
    
    // Copies the id and name out of the given identifier rather than keeping a reference to it; id
    // must not be null.
    public EntityDesc(String type, EntityIdentifier id) {
        this.type = type;
        setId(id.getId());
        setName(id.getName());     
    }

    public EntityDesc(String type, long id, String name) {
        this.type = type;
        setId(id);
        setName(name);     
    }

    public String getType() {
        return type;
    }

    public void setType (String type) {
        this.type = type;
    }

    // This overloads rather than overrides Object.equals, so collections do not use it; two null
    // types compare as equal.
    public boolean equals(EntityDesc desc) {
    	if(desc != null && (this.type == null ? desc.type == null : this.type.equals(desc.type)) && super.equals(desc)){
    		return true;
    	}
    	return false;
    }
}
