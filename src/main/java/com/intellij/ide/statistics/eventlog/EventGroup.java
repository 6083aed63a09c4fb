package com.intellij.ide.statistics.eventlog;

/** The group of a recorded session event. */
public interface EventGroup {
}
