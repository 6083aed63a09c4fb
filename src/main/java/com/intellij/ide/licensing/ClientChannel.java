package com.intellij.ide.licensing;

import com.intellij.ide.licensing2.LicenseInfo;
import com.intellij.ide.licensing2.PluginRef;

/** The licence channel of one paid plug-in in a session. */
public class ClientChannel {
  final CwmSessionHandler session;
  final PluginRef plugin;
  final LicenseInfo license;

  public ClientChannel(CwmSessionHandler session, PluginRef plugin, LicenseInfo license, long key) {
    this.session = session;
    this.plugin = plugin;
    this.license = license;
  }
}
