package com.intellij.ide.auth.F;

import com.intellij.ide.n.b;
import com.intellij.ide.n.o;
import com.intellij.ide.n.p;

import java.util.Collection;

/** The licence dialog's client registry: the clients, their handles and items, and whether a change may be applied. */
public interface WC {
  b W_5(int keyHigh, char keyMiddle, short keyLow);

  WB W_6(long key);

  N W_9(int keyHigh, char keyMiddle, short keyLow);

  b n(long key);

  Collection W_7(int keyHigh, char keyMiddle, short keyLow);

  o W_8(long key, b clientId);

  boolean W(int keyHigh, char keyMiddle, short keyLow, b clientId);

  Collection W(long key, b clientId);

  o W(b clientId, long key, p node);

  String n(b clientId);

  void W(int keyHigh, char keyMiddle, b clientId, short keyLow);

  void W(boolean enabled, long key);
}
