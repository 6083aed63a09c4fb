// Stand-in for the IDE platform's message bus, written from this project's calls: listeners subscribe to a topic
// (directly or through a connection) and a topic's publisher calls each of them.
package com.intellij.util.messages

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Topic<L : Any>(val displayName: String, val listenerClass: Class<L>) {
  companion object {
    /** The topic that the listener interface named [listenerClass] declares. */
    @Suppress("UNCHECKED_CAST")
    fun of(listenerClass: String): Topic<Any> = Class.forName(listenerClass).fields.first { it.type == Topic::class.java }.get(null) as Topic<Any>
  }
}

class MessageBus {
  private val listeners = ConcurrentHashMap<Topic<*>, CopyOnWriteArrayList<Any>>()

  /** Adds [handler] to [topic]; the returned action removes it. */
  fun <L : Any> subscribe(topic: Topic<L>, handler: L): () -> Unit {
    val list = listeners.computeIfAbsent(topic) { CopyOnWriteArrayList() }
    list.add(handler)
    return { list.remove(handler) }
  }

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A connection whose subscriptions end when [parentDisposable] is disposed. */
  fun connect(parentDisposable: com.intellij.openapi.Disposable): MessageBusConnection = MessageBusConnection(this, parentDisposable)

  /** A listener of [topic] whose every call goes to all its subscribers, in order. */
  fun <L : Any> syncPublisher(topic: Topic<L>): L = topic.listenerClass.cast(
    Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      listeners[topic]?.forEach { method.invoke(it, *(args ?: emptyArray())) }
      null
    })
}

class MessageBusConnection internal constructor(private val bus: MessageBus, private val parent: com.intellij.openapi.Disposable? = null) {
  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    val remove = bus.subscribe(topic, handler)
    parent?.let { com.intellij.openapi.util.Disposer.register(it) { remove() } }
  }
}
