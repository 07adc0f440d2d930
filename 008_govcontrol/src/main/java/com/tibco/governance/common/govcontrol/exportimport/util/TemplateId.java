/*
 * Pairs a QName with a version string as a value key. Two TemplateIds are equal only when each
 * part is equal or both are null, and hashCode combines the same two parts, so they work as hash
 * keys. The setters change that identity, so an instance must not be mutated while it is held in a
 * hashed collection.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import javax.xml.namespace.QName;

public class TemplateId {
    private QName _qname;
    private String _version;

    public TemplateId() {
    }

    public TemplateId(QName qname, String version) {
        _qname = qname;
        _version = version;
    }

    public QName getQName() {
        return _qname;
    }

    public void setQName(QName qname) {
        this._qname = qname;
    }

	public String getVersion() {
		return _version;
	}

	public void setVersion(String version) {
		_version = version;
	}

	@Override
	public boolean equals(Object o) {
	   	if (this == o) return true;
     	if (o == null || getClass() != o.getClass()) return false;

    	TemplateId that = (TemplateId) o;

    	if (_qname != null ? !_qname.equals(that._qname) : that._qname != null) return false;
    	if (_version != null ? !_version.equals(that._version) : that._version != null) return false;

    	return true;
	}

	@Override
	public int hashCode() {
    	int result = (_version != null ? _version.hashCode() : 0);
    	result = 31 * result + (_qname != null ? _qname.hashCode() : 0);
    	return result;
	}
}
