package com.intellij.ide.licensing.consent;

import com.intellij.ide.licensing.ConsentHost;
import com.intellij.ide.licensing.ConsentSettings;

/** One consent request: who asks and with which settings. */
public class SessionContext {
  final ConsentHost host;
  final ConsentSettings settings;

  public SessionContext(ConsentHost host, ConsentSettings settings) {
    this.host = host;
    this.settings = settings;
  }
}
