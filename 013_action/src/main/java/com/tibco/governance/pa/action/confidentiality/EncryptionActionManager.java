/*
 * Registers the encryption action type with the AbstractActionManager framework through an eagerly
 * created singleton. The manager names the ENCRYPTION policy QName, supplies an EncryptionBuilder
 * to parse matching assertions and creates a new EncryptionAction for each request.
 */
package com.tibco.governance.pa.action.confidentiality;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.confidentiality.assertion.EncryptionBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class EncryptionActionManager extends AbstractActionManager
{

  /**
   * Singleton
   */
  private static EncryptionActionManager instance;

  static {
    // Created during class initialization, so getInstance returns the same non-null manager from
    // the first call.
    instance = new EncryptionActionManager();
  }

  /**
   * Protected constructor.
   */
  protected EncryptionActionManager()
  {
    super();
  }

  /**
   * Obtains an instance of the Action Manager.
   * 
   * @return The Action Manager
   */
  public static EncryptionActionManager getInstance()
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
    return ActionPolicyConstants.ENCRYPTION;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.tibco.governance.pa.action.api.AbstractActionManager#getAssertionBuilder()
   */
  @Override
  public AssertionBuilder getAssertionBuilder()
  {
    // A new builder is returned on each call.
    return new EncryptionBuilder();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.tibco.governance.pa.action.api.AbstractActionManager#newActionInstance()
   */
  @Override
  public Action newActionInstance()
  {
    // Each call creates a separate action, so the assertion and module state of one action is
    // never shared with another.
    return new EncryptionAction();
  }

}
