package com.intellij.ide.dialogs;

import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.consent.RemoteCallHandler;

/** Makes a product's remote calls of a session's licence flow in its licensing context. */
public class RemoteInvoker {
  final RemoteCallHandler callHandler;
  final ClientContext context;
  final ClientId2 clientId;

  public RemoteInvoker(RemoteCallHandler callHandler, ClientContext context, ClientId2 clientId, long key) {
    this.callHandler = callHandler;
    this.context = context;
    this.clientId = clientId;
  }
}
