package com.intellij.ide.auth;

/** The licensing settings of one product: the product, and the licence source chosen for it, if any. */
public class ClientHandle {
  private final ClientId2 clientId;
  private final ActionNode<?> node;
  private final boolean active;
  private final boolean changed;

  public ClientHandle(ClientId2 clientId, long key) {
    this(clientId, null, key, false, false);
  }

  public ClientHandle(ClientId2 clientId, ActionNode<?> node, long key, boolean active, boolean changed) {
    this.clientId = clientId;
    this.node = node;
    this.active = active;
    this.changed = changed;
  }
}
