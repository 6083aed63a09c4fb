package com.intellij.ide.licensing2;

import java.io.File;

/** Where one paid plug-in's licence of a session is kept: the plug-in, the session's name and its work folder. */
public class LicenseInfo {
  private final PluginRef plugin;
  private final String name;
  private final File workDir;

  public LicenseInfo(long key, PluginRef plugin, String name, File workDir) {
    this.plugin = plugin;
    this.name = name;
    this.workDir = workDir;
  }
}
