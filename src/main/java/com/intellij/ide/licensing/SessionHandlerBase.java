package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.auth.SessionContext;
import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ScopeKind;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * The licence session of one product: subclasses make its connection, registry builder and status, and start and
 * stop it; the base launches nothing of its own and has no status of its own.
 */
public abstract class SessionHandlerBase extends FlagUtils {
  protected final SessionSettings settings;
  private volatile boolean released;

  protected SessionHandlerBase(long key, SessionSettings settings) {
    this.settings = settings;
  }

  protected abstract boolean isActive(int keyHigh, char keyMiddle, short keyLow);

  public abstract SessionContext getSessionContext(long key);

  protected abstract BuildInfoProvider createConnection(long key);

  protected abstract ClientContext createBuilder(ClientId2 info, long key, BrowserResult browserResult, ScopeKind scopeKind,
                                                 ChangeListener listener, String text);

  public abstract void attach(ChangeListener listener, long key);

  protected abstract void stopSession(long key);

  protected abstract void startSession(long key);

  protected DigestVariantBase resolveStatus(BuildInfoProvider connection, boolean enabled, long key) {
    return null;
  }

  public Deferred launchDeferred(int keyHigh, char keyMiddle, short keyLow) {
    return CompletableDeferredKt.CompletableDeferred(null);
  }

  protected void release(int keyHigh, char keyMiddle, short keyLow) {
    released = true;
  }
}
