package com.tibco.governance.agent;

import java.util.Set;

import javax.xml.namespace.QName;

/**
 * An enforcement host section as the decision point sees it: its names, its enforcement points and
 * their activation, and the decision point it asks.
 */
public interface PDPToPEPInterface {

	public QName getPEHName();

	public String getPEHSectionName();

	public Set<String> getPEPNames();

	public void activatePEP(String pepName);

	public void deactivatePEP(String pepName);

	/**
	 * Gives the section the decision point that its enforcement points ask.
	 */
	public void setPEPToPDPInterface(PEPToPDPInterface pepToPdpInterface);
}
