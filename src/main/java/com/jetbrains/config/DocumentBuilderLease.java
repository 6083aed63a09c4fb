package com.jetbrains.config;

/** A value leased from a {@link ValueHolder}: {@code getTarget} gives it, {@code run} hands it back. */
interface DocumentBuilderLease {
  Object getTarget(long key);

  void run(long key);
}
