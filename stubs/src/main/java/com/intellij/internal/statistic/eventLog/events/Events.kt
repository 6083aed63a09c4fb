// Stand-in for the IDE platform's usage-statistics events and fields, written from this project's calls:
// logging an event writes its group, id and values to the log.
package com.intellij.internal.statistic.eventLog.events

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.openapi.diagnostic.Logger

abstract class EventField<T> {
  abstract val name: String
}

class BooleanEventField(override val name: String, val description: String?) : EventField<Boolean>()

object EventFields {
  @JvmStatic
  fun Boolean(name: String, description: String?): BooleanEventField = BooleanEventField(name, description)
}

private val log = Logger.getInstance("#com.intellij.internal.statistic")

class EventId1<T>(val group: EventLogGroup, val eventId: String, val field: EventField<T>) {
  fun log(value: T) {
    log.info("event ${group.id}.$eventId ${field.name}=$value")
  }
}

class VarargEventId(val group: EventLogGroup, val eventId: String) {
  fun log(pairs: List<*>) {
    log.info("event ${group.id}.$eventId $pairs")
  }
}

/** The input event (e.g. a key stroke or a click) that triggered a logged action. */
class FusInputEvent(val inputEvent: java.awt.event.InputEvent?, val place: String?)
