package com.intellij.ide.statistics.eventlog;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** One recorded session event: its recorder, group, details, id and the input event that caused it. */
public class EventWrapper {
  private final FusEventRecorder recorder;
  private final EventGroup group;
  private final EventInfo info;
  private final String eventId;
  private final FusInputEvent inputEvent;

  public EventWrapper(FusEventRecorder recorder, EventGroup group, EventInfo info, String eventId, FusInputEvent inputEvent, long key) {
    this.recorder = recorder;
    this.group = group;
    this.info = info;
    this.eventId = eventId;
    this.inputEvent = inputEvent;
  }
}
