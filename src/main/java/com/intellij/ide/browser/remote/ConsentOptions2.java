package com.intellij.ide.browser.remote;

import com.intellij.ide.consent.ConnectionInfo;

import java.util.function.Consumer;

/** The consent options of a session: asked for a request, they tell the consumer the outcome. */
public interface ConsentOptions2 {
  void consented(Object request, Consumer<Handle<ConnectionInfo>> consumer, long key);
}
