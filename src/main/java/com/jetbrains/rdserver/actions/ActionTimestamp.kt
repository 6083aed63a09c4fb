package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

// The name of one kind of action timestamp: the data key it stands for.
class ActionTimestampKey<TS : ActionTimestamp<M>, M : ActionTimestampModel>(val name: String)

// The state of one piece of an action's data context (its key and its model) at the time the client saw it;
// getData() finds the data it stands for on the host.
abstract class ActionTimestamp<T : ActionTimestampModel>(val key: ActionTimestampKey<*, T>, val model: T) {
    open fun getData(): Any? = null

    companion object {
        private val running = ThreadLocal<ActionTimestamp<*>?>()

        // The timestamp of the client request running on this thread, if any.
        fun currentOrNull(): ActionTimestamp<*>? = running.get()

        fun current(): ActionTimestamp<*>? = currentOrNull()

        fun currentMarker(): String? = currentOrNull()?.key?.name
    }
}

// The timestamps of one data context.
class ActionTimestampSet(val timestamps: List<ActionTimestamp<*>>)
