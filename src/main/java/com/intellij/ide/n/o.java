package com.intellij.ide.n;

import com.intellij.ide.auth.ClientHandle;

/** The licensing settings of one client of the licence dialog: the client and the licence source chosen for it. */
public class o extends ClientHandle {
  public o(b clientId, p<?> node, long key, boolean active, boolean changed) {
    super(clientId, node, key, active, changed);
  }
}
