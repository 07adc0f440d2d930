/*
 * Registers the signature action type with the AbstractActionManager framework through an eagerly
 * created singleton. The manager names the SIGNATURE policy QName, supplies a SignatureBuilder
 * typed for Axiom OMElement input to parse matching assertions, and creates a new SignatureAction
 * for each request.
 */
package com.tibco.governance.pa.action.confidentiality;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.confidentiality.assertion.SignatureBuilder;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.neethi.builders.AssertionBuilder;

public class SignatureActionManager extends AbstractActionManager
{

  /**
   * Singleton
   */
  private static SignatureActionManager instance;

  static {
    // Built during class initialization, so getInstance returns the same non-null manager from the
    // first call.
    instance = new SignatureActionManager();
  }

  /**
   * Protected constructor.
   */
  protected SignatureActionManager()
  {
    super();
  }

  /**
   * Obtains an instance of the Action Manager.
   * 
   * @return The Action Manager
   */
  public static SignatureActionManager getInstance()
  {
    return instance;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.tibco.governance.pa.action.api.AbstractActionManager#getActionQName()
   */
  @Override
  public QName getActionQName()
  {
    return ActionPolicyConstants.SIGNATURE;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.tibco.governance.pa.action.api.AbstractActionManager#getAssertionBuilder()
   */
  @Override
  public AssertionBuilder<OMElement> getAssertionBuilder()
  {
    // A fresh builder is returned on each call.
    return new SignatureBuilder();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.tibco.governance.pa.action.api.AbstractActionManager#newActionInstance()
   */
  @Override
  public Action newActionInstance()
  {
    // Each call returns an independent action with its own assertion and module state.
    return new SignatureAction();
  }

}
