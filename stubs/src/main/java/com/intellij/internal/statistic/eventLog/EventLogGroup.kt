// Stand-in for the IDE platform's usage-statistics event group, written from this project's calls: a group
// registers its events; a logged event is written to the log.
package com.intellij.internal.statistic.eventLog

import com.intellij.internal.statistic.eventLog.events.EventField
import com.intellij.internal.statistic.eventLog.events.EventId1

class EventLogGroup(val id: String, val version: Int, val recorder: String, val description: String?) {
  fun <T> registerEvent(eventId: String, field: EventField<T>, description: String?): EventId1<T> = EventId1(this, eventId, field)
}
