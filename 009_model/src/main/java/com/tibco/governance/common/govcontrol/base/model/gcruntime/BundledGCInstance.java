/*
 * Declares the typed accessors for one bundled GC instance as an EMF object: thirteen attributes,
 * each a getter and setter pair, holding identifiers, the template QName and version, environment
 * and node names, and two status-with-time pairs.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime;

import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * Objects are made by GCRuntimeFactory, and the feature IDs 0 to 12 in GCRuntimePackage follow the
 * attribute order here.
 */
public interface BundledGCInstance
  extends EObject
{
  String getGcUuid();
  
  void setGcUuid(String gcUuid);
  
  QName getGcQName();
  
  void setGcQName(QName gcQName);
  
  String getGcUri();
  
  void setGcUri(String gcUri);
  
  String getGoUri();
  
  void setGoUri(String goUri);
  
  String getRcUri();
  
  void setRcUri(String rcUri);
  
  QName getTemplateQName();
  
  void setTemplateQName(QName templateQName);
  
  String getTemplateVersion();
  
  void setTemplateVersion(String templateVersion);
  
  String getEnvName();
  
  void setEnvName(String envName);
  
  String getNodeName();
  
  void setNodeName(String nodeName);
  
  String getStatus();
  
  void setStatus(String status);
  
  Date getLastStatusTime();
  
  void setLastStatusTime(Date lastStatusTime);
  
  String getLastReportedStatus();
  
  void setLastReportedStatus(String lastReportedStatus);
  
  Date getLastReportedStatusTime();
  
  void setLastReportedStatusTime(Date lastReportedStatusTime);
}
