// Stand-in for the IDE platform's message bus, written from this project's calls: listeners subscribe
// to a topic through a connection, and the bus keeps them.
package com.intellij.util.messages

import java.util.concurrent.CopyOnWriteArrayList

class Topic<L : Any>(val displayName: String, val listenerClass: Class<L>)

class MessageBus {
  private val subscribers = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  internal fun add(topic: Topic<*>, handler: Any) {
    subscribers.add(topic to handler)
  }
}

class MessageBusConnection internal constructor(private val bus: MessageBus) {
  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    bus.add(topic, handler)
  }
}
