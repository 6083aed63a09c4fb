// Stand-in for the IDE's remote-development message-bus helper, written from this project's calls.
package com.jetbrains.rd.platform.util

import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

/** Subscribes [handler] to [topic] while [lifetime] lives. */
fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, handler: L) {
  val unsubscribe = subscribe(topic, handler)
  lifetime.onTermination(unsubscribe)
}
