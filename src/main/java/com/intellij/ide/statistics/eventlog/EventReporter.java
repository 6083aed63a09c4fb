package com.intellij.ide.statistics.eventlog;

/** The reporter a {@link FusEventRecorder} caches for its session's counters. */
public class EventReporter {
  private final FusEventRecorder recorder;

  public EventReporter(FusEventRecorder recorder, long key) {
    this.recorder = recorder;
  }
}
