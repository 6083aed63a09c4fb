package com.intellij.ide.licensing;

import com.intellij.ide.auth.ClientId2;

/** The settings a licensing session starts with: the client id and the licensed product. */
public class SessionSettings {
  final String clientId;
  final ClientId2 product;

  public SessionSettings(String clientId, ClientId2 product) {
    this.clientId = clientId;
    this.product = product;
  }
}
