package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.BrowserResult;
import com.intellij.ide.provider.AuthSource;

/**
 * A gate over one paid plug-in: it holds where its authorization comes from, the plug-in's name and descriptor,
 * the browser result and handler of its check, and a text; subclasses resolve the name the gate shows for a
 * descriptor, or null where the descriptor is not the gated plug-in.
 */
public abstract class PaidPluginGate {
  protected final long key;
  protected final AuthSource source;
  protected final String name;
  protected final Descriptor descriptor;
  protected final BrowserResult result;
  protected final Handler handler;
  protected final String text;

  protected PaidPluginGate(long key, AuthSource source, String name, Descriptor descriptor, BrowserResult result,
                           Handler handler, String text) {
    this.key = key;
    this.source = source;
    this.name = name;
    this.descriptor = descriptor;
    this.result = result;
    this.handler = handler;
    this.text = text;
  }

  public abstract String resolveName(Descriptor descriptor, long key);
}
