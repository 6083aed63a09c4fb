package com.intellij.ide.licensing.consent;

import java.util.concurrent.CompletableFuture;

/** The future a consent request completes with the user's answer. */
public class EventInfo {
  final CompletableFuture future;

  public EventInfo(CompletableFuture future, long key) {
    this.future = future;
  }
}
