package com.intellij.ide.statistics.eventlog;

/** What a recorded session event carries beside its group. */
public interface EventInfo {
}
