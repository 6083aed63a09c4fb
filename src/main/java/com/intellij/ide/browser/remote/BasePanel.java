package com.intellij.ide.browser.remote;

import com.intellij.ide.auth.ActiveRequestHolder;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.consent.RemoteCallHandler;
import com.intellij.ide.dialogs.ActionHost;
import com.intellij.ide.dialogs.ClientContext;

/** A presenter of a remote session's licence flow for one product: the facade, the product, its context, the remote calls and the host. */
public abstract class BasePanel {
  protected final ActiveRequestHolder requestHolder;
  protected final ClientId2 clientId;
  protected final ClientContext context;
  protected final RemoteCallHandler callHandler;
  protected final ActionHost host;

  protected BasePanel(ActiveRequestHolder requestHolder, ClientId2 clientId, ClientContext context, RemoteCallHandler callHandler,
                      long key, ActionHost host) {
    this.requestHolder = requestHolder;
    this.clientId = clientId;
    this.context = context;
    this.callHandler = callHandler;
    this.host = host;
  }
}
