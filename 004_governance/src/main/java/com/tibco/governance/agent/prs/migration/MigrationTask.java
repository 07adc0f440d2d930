/*
 * Declares a public migration class that has no fields or methods.
 */
package com.tibco.governance.agent.prs.migration;

public class MigrationTask {
}
