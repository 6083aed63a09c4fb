package com.intellij.ide.statistics.eventlog;

/** The listener a recorded session event reports on. */
public interface Listener {
}
