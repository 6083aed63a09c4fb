package com.intellij.ide.statistics.eventlog;

/** The target a recorded session event is about. */
public interface EventTarget {
}
