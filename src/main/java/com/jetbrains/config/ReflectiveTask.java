/*
 * Single-holder lease on one target object. tryInvoke claims it and notifies the owner's listener
 * with onAcquire. run notifies onRelease and then frees it.
 */
package com.jetbrains.config;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

final class ReflectiveTask implements DocumentBuilderLease {

  @NotNull
  private final Object target;
  private final AtomicBoolean invoked;
  final ValueHolder owner;

  ReflectiveTask(@NotNull ValueHolder holder, final Object object) {
    owner = holder;
    invoked = new AtomicBoolean(false);
    target = object;
  }

  // returns true only for the call that switches `invoked` on
  boolean tryInvoke(final int t, final char t1, final short c) {
    // getAndSet makes the claim atomic, so only one concurrent caller reaches onAcquire.
    if (invoked.getAndSet(true)) {
      return false;
    }
    owner.listener.onAcquire(target);
    return true;
  }

  @Override
  public void run(final long __codeWithMeValueKey) {
    owner.listener.onRelease(target);

    // Cleared after onRelease, so no new claim can start before the release notice has run.
    invoked.set(false);
  }

  @Override
  @NotNull
  public Object getTarget(final long c) {
    return target;
  }
}
