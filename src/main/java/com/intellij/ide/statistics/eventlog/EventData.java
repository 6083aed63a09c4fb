package com.intellij.ide.statistics.eventlog;

import java.util.ArrayList;
import java.util.List;

/** The fields of one usage-statistics event, gathered before it is logged. */
public class EventData {
  final List<Object> pairs = new ArrayList<>();
}
