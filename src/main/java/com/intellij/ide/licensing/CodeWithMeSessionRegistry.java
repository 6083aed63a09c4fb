package com.intellij.ide.licensing;

import com.intellij.ide.auth.ActionNode;
import com.intellij.ide.auth.ChangeListener;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.auth.ClientId2;
import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ScopeKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The licensing context of a pair-programming session: the session's product, its registered handles by product,
 * the browser result and scope of its dialog, and the listener told of changes.
 */
public class CodeWithMeSessionRegistry implements ClientContext {
  final CwmSessionHandler session;
  final String name;
  final ClientId2 binding;
  final BrowserResult result;
  final ScopeKind scope;
  final ChangeListener listener;
  final String value;
  private final Map<ClientId2, ClientHandle> handles = new ConcurrentHashMap<>();

  public CodeWithMeSessionRegistry(CwmSessionHandler session, String name, ClientId2 binding, BrowserResult result,
                                   ScopeKind scope, long key, ChangeListener listener, String value) {
    this.session = session;
    this.name = name;
    this.binding = binding;
    this.result = result;
    this.scope = scope;
    this.listener = listener;
    this.value = value;
  }

  /** Called once the IDE has started; a refresh is scheduled by subclasses. */
  public void onStartupFinished(boolean forced, long key) {
  }

  @Override
  public ClientId2 getBinding(int keyHigh, char keyMiddle, short keyLow) {
    return binding;
  }

  @Override
  public BrowserResult getResult(long key) {
    return result;
  }

  @Override
  public ClientId2 getOwner(long key) {
    return null;
  }

  @Override
  public Collection collectItems(int keyHigh, char keyMiddle, short keyLow) {
    return new ArrayList<>(handles.keySet());
  }

  @Override
  public ClientHandle createHandle(long key, ClientId2 binding) {
    return new ClientHandle(binding, key);
  }

  @Override
  public boolean isRegistered(int keyHigh, char keyMiddle, short keyLow, ClientId2 binding) {
    return handles.containsKey(binding);
  }

  @Override
  public Collection findItems(long key, ClientId2 binding) {
    ClientHandle handle = handles.get(binding);
    return handle == null ? new ArrayList<>() : new ArrayList<>(java.util.List.of(handle));
  }

  @Override
  public String getDescription(ClientId2 binding) {
    return binding.getDescription(0, (char)0, (short)0);
  }

  @Override
  public ClientHandle attach(ClientId2 binding, long key, ActionNode node) {
    ClientHandle handle = new ClientHandle(binding, node, key, true, true);
    handles.put(binding, handle);
    return handle;
  }

  @Override
  public void release(int keyHigh, char keyMiddle, ClientId2 binding, short keyLow) {
    handles.remove(binding);
  }

  @Override
  public void scheduleRefresh(boolean force, long key) {
  }
}
