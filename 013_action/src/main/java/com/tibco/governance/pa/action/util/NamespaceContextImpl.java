/*
 * Holds a two-way prefix/URI map that answers NamespaceContext lookups. addNamespace keeps
 * _uriByPrefix and _prefixSetByURI in step, and the lookup methods only read them. The constructor
 * registers the default, xml and xmlns bindings.
 */
package com.tibco.governance.pa.action.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

public class NamespaceContextImpl implements NamespaceContext {

	private HashMap<String,String> _uriByPrefix = new HashMap<String,String>();
	/**
	 * One URI may have several prefixes, so the reverse map holds sets.
	 */
	private HashMap<String,HashSet<String>> _prefixSetByURI = new HashMap<String,HashSet<String>>();

	public NamespaceContextImpl() {
		this.addNamespace(XMLConstants.DEFAULT_NS_PREFIX,
			XMLConstants.NULL_NS_URI);  // "" ""
		this.addNamespace(XMLConstants.XML_NS_PREFIX,
			XMLConstants.XML_NS_URI);   // "xml" "http://www.w3.org/XML/1998/namespace"
		this.addNamespace(XMLConstants.XMLNS_ATTRIBUTE,
			XMLConstants.XMLNS_ATTRIBUTE_NS_URI);  // "xmlns" "http://www.w3.org/2000/xmlns/"
	}

	public String getNamespaceURI(String prefix) {
		if (prefix == null)
			throw new IllegalArgumentException("NULL Prefix is not allowed.");

		String retVal = _uriByPrefix.get(prefix);
		// An unbound prefix yields the empty string rather than null.
		if (retVal == null) retVal = "";
		return retVal;    
	}

	/**
	 * When a URI has several prefixes, which one is returned depends on HashSet order; an unknown
	 * URI gives null.
	 */
	public String getPrefix(String uri) {
		Iterator<String> iter = this.getPrefixes(uri);
		if (iter.hasNext())
			return iter.next();
		else
			return null;
	}

	public Iterator<String> getPrefixes(String uri) {    
		if (uri == null)
			throw new IllegalArgumentException("NULL URI is not allowed.");

		Set<String> prefixes = _prefixSetByURI.get(uri);
		if (prefixes == null)
			prefixes = new HashSet<String>();
		return prefixes.iterator(); 
	}

	/**
	 * Add a mapping to Namespace context. 
	 * 
	 * @param prefix
	 * @param uri
	 */
	public void addNamespace(String prefix, String uri)
	{
		_uriByPrefix.put(prefix, uri);

		// Sets are created on first use, so a URI is a key only while at least one prefix maps to
		// it.
		HashSet<String> prefixes = _prefixSetByURI.get(uri);
		if (prefixes == null) {
			prefixes = new HashSet<String>();
			_prefixSetByURI.put(uri, prefixes);
		}
		prefixes.add(prefix);
	}    

	/**
	 * Remove a mapping from Namespace context.
	 *  
	 * @param prefix
	 * @param uri
	 */
	private void removeNamespace(String prefix, String uri)
	{
		_uriByPrefix.remove(prefix);

		HashSet<String> prefixes = _prefixSetByURI.get(uri);
		if (prefixes != null) {
			prefixes.remove(prefix);
			// Empty sets are dropped, so getPrefixes for that URI falls back to a fresh empty
			// iterator.
			if (prefixes.size() == 0) {
				_prefixSetByURI.remove(uri);
			}
		}
	}
}
