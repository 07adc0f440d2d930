/*
 * Authentication subclass that adds nothing and inherits every behaviour unchanged.
 */
package com.tibco.governance.pa.action.authentication.assertion;

public class AuthenticationBySaml extends Authentication {
}
