/*
 * Hands out the ECA setting handler: a single ActionOnlyEcaHandler created when the class loads is
 * returned for any type string, so callers share one instance.
 */
package com.tibco.governance.ogp.config.rule.extension;

import com.tibco.governance.common.govcontrol.setting.api.EcaSettingHandler;

public class EcaFragmentHandlerFactory {

  private static ActionOnlyEcaHandler defaultEcaFragmentHandler =
    new ActionOnlyEcaHandler();

  public EcaFragmentHandlerFactory() {
    super();
  }

  public static EcaSettingHandler getEcaHandler(String type) {
    EcaSettingHandler handler = null;

    // the default handler is used for every type
    handler = defaultEcaFragmentHandler;

    return handler;
  }
}
