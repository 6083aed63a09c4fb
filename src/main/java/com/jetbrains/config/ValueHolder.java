package com.jetbrains.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small pool of reusable values (the XML mapper's document builders). {@code acquire} leases a
 * free pooled value or a new one made by the listener; at most {@code capacity} values are kept.
 * The listener is told when a value is leased and when it comes back.
 */
final class ValueHolder<T> {
  interface Listener<T> {
    T create();

    void onAcquire(T value);

    void onRelease(T value);
  }

  final Listener<T> listener;
  private final int capacity;
  private final List<ReflectiveTask> leases = new CopyOnWriteArrayList<>();

  ValueHolder(int capacity, long key, Listener<T> listener) {
    this.capacity = capacity;
    this.listener = listener;
  }

  DocumentBuilderLease acquire(long key) {
    for (ReflectiveTask lease : leases) {
      if (lease.tryInvoke(0, (char) 0, (short) 0)) {
        return lease;
      }
    }
    ReflectiveTask lease = new ReflectiveTask(this, listener.create());
    lease.tryInvoke(0, (char) 0, (short) 0);
    if (leases.size() < capacity) {
      leases.add(lease);
    }
    return lease;
  }
}
