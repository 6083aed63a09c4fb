package com.intellij.ide.licensing;

import com.intellij.ide.auth.ClientId2;

/** The application's own licence client registry, over its product. */
public class ClientSession2 extends BuildInfoHolder {
  public ClientSession2(ClientId2 clientId, int keyHigh, char keyMiddle, short keyLow) {
    super(clientId);
  }
}
