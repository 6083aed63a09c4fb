package com.intellij.ide.statistics.eventlog;

/**
 * The recorder's state and counter words, read at the top of its methods: the state is set (non-zero) and the
 * counter starts at zero, which takes the recorder's own path.
 */
public final class EventCounter {
  private static volatile int count;

  private EventCounter() {
  }

  public static int getState() {
    return 1;
  }

  public static int getCount() {
    return count;
  }

  public static void setCount(int value) {
    count = value;
  }
}
