/*
 * Declares the typed accessors for one ResourceInstanceMap as an EMF object, with nine attributes:
 * GC UUID and QName, property name and QName type, riName, environment and node names, and two
 * node IDs.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

public interface ResourceInstanceMap
  extends EObject
{
  String getGcUuid();
  
  void setGcUuid(String gcUuid);
  
  String getPropertyName();
  
  void setPropertyName(String propertyName);
  
  QName getPropertyType();
  
  void setPropertyType(QName propertyType);
  
  String getRiName();
  
  void setRiName(String riName);
  
  QName getGcQName();
  
  void setGcQName(QName gcQName);
  
  String getEnvName();
  
  void setEnvName(String envName);
  
  String getNodeName();
  
  void setNodeName(String nodeName);
  
  /**
   * Both node IDs are primitive long, so unlike the other attributes they can never read as null.
   */
  long getNodeId();
  
  void setNodeId(long nodeId);
  
  long getNodeGOId();
  
  void setNodeGOId(long nodeGOId);
}
