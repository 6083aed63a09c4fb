package com.intellij.ide.browser.remote;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;

/** A model of a remote session's licence flow, bound to one product of the licensing facade and its context. */
abstract class AbstractRemoteBinding {
  protected final ActiveRequestHolder requestHolder;
  protected final ClientId2 clientId;
  protected final ClientContext context;
  protected final ActionHost host;

  AbstractRemoteBinding(ActiveRequestHolder requestHolder, ClientId2 clientId, int keyHigh, char keyMiddle, short keyLow,
                        ClientContext context, ActionHost host) {
    this.requestHolder = requestHolder;
    this.clientId = clientId;
    this.context = context;
    this.host = host;
  }
}
