/*
 * Declares a public class in the persistence package with no members.
 */
package com.tibco.governance.agent.prs;

public class PolicyAgentStoreManager {
}
