package com.intellij.ide.dialogs;

import com.intellij.ide.auth.ActionNode;
import com.intellij.ide.auth.ClientHandle;
import com.intellij.ide.auth.ClientId2;

import java.util.Collection;

/** The per-product licensing context a licence dialog works on: its products, their sources and handles. */
public interface ClientContext {
  ClientId2 getBinding(int keyHigh, char keyMiddle, short keyLow);

  BrowserResult getResult(long key);

  ClientId2 getOwner(long key);

  Collection collectItems(int keyHigh, char keyMiddle, short keyLow);

  ClientHandle createHandle(long key, ClientId2 binding);

  boolean isRegistered(int keyHigh, char keyMiddle, short keyLow, ClientId2 binding);

  Collection findItems(long key, ClientId2 binding);

  String getDescription(ClientId2 binding);

  ClientHandle attach(ClientId2 binding, long key, ActionNode node);

  void release(int keyHigh, char keyMiddle, ClientId2 binding, short keyLow);

  void scheduleRefresh(boolean force, long key);
}
