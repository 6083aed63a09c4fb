package com.intellij.ide.auth;

import kotlinx.coroutines.Deferred;

/**
 * The application-level licensing holder: the client settings and registry, the enabled paid plug-ins, the
 * server name, and the dispatcher of licence requests. {@link #populate} keeps the holders a class set up when
 * it loads and {@link #getCurrent} answers them.
 */
public abstract class ActiveRequestHolder {
  private static volatile ActiveRequestHolder[] current;

  public static ActiveRequestHolder[] getCurrent() {
    return current;
  }

  public static void populate(ActiveRequestHolder[] holders) {
    current = holders;
  }

  public abstract Iterable getActiveList(long key);

  public abstract boolean isEnabled(int keyHigh, char keyMiddle, short keyLow);

  public abstract void handleMessage(int keyHigh, String title, char keyMiddle, String text, MessageEvent event, short keyLow);

  public abstract void setListener(ChangeListener listener, long key);

  public abstract RequestDispatcher createContext(long key);

  public abstract ClientHandle findSettings(long key);

  public abstract String getServerName(int keyHigh, char keyMiddle, short keyLow);

  public abstract BuildInfoProvider getClientRegistry(long key);

  public abstract Deferred collectPluginsAsync(int keyHigh, char keyMiddle, short keyLow);
}
