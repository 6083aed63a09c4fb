package com.intellij.ide.licensing;

import com.intellij.ide.auth.SessionContext;
import com.intellij.ide.dialogs.ErrorHandler;

/** A session's context that reports its errors through an error handler. */
public class ProxyChannelHandler extends SessionContext {
  final CwmSessionHandler session;
  final ErrorHandler errorHandler;

  public ProxyChannelHandler(long key, CwmSessionHandler session, ErrorHandler errorHandler) {
    this.session = session;
    this.errorHandler = errorHandler;
  }
}
