package com.tibco.governance.agent.action;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Node;

/**
 * What one message exchange carries through the actions that enforce policies on it: documents,
 * string properties and objects, each keyed by a QName (see ActionConstants), the place of
 * enforcement and the actions run so far.
 */
public interface ActionContext {

	public void addDocument(QName name, Node document);

	public Node getDocument(QName name);

	public void addObject(QName name, Object object);

	public Object getObject(QName name);

	public void removeObject(QName name);

	public void addProperty(QName key, String value);

	public String getProperty(QName key);

	public Map<QName, String> getProperties();

	public QName getPolicyEnforcementHost();

	public String getPolicyEnforcementHostSection();

	public String getPolicyEnforcementPoint();

	public String getEndpointURI();

	/**
	 * Declares plain Exception, wider than the other extract methods, so callers must catch
	 * Exception.
	 */
	public void extractActionProperties() throws Exception;

	/**
	 * Security failures may arrive as SecurityException, a subclass of ActionException.
	 */
	public void extractSecurityContext() throws ActionException;

	public Object extractSecurityToken(QName key) throws ActionException;

	public void insertSecurityToken(QName key, Object token) throws ActionException;

	/**
	 * Membership checks on this list match by action id alone, since ActionInformation.equals
	 * compares only the id.
	 */
	public void setExecutedActions(List<ActionInformation> executedActions);

	public List<ActionInformation> getExecutedActions();

	public boolean hasPerformed(QName actionQName);

	public boolean isInFlow();

	public boolean isOutFlow();
}
