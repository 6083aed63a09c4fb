package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** What a client saw, under [key], when it asked the host for an action: the model it sent, and the host's data it stands for. */
abstract class ActionTimestamp<T : ActionTimestampModel>(val key: ActionTimestampKey<*, T>, val model: T) {
  /** The host's data this timestamp stands for; null when it is gone. */
  open fun getData(): Any? = null

  companion object {
    private val current = ThreadLocal<ActionTimestamp<*>?>()

    /** The timestamp of the client request being handled on this thread, if any. */
    fun currentOrNull(): ActionTimestamp<*>? = current.get()
  }
}

/** The name under which a kind of timestamp travels: the data key it stands for. */
class ActionTimestampKey<TS : ActionTimestamp<M>, M : ActionTimestampModel>(val name: String)
