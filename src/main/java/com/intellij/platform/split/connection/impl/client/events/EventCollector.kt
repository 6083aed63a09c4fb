package com.intellij.platform.split.connection.impl.client.events

import com.jetbrains.rd.util.lifetime.Lifetime

/** The thin client's connection event collector, living as long as [lifetime]. */
class EventCollector(val lifetime: Lifetime, val useSpecialMT: Boolean, val autoswitchToWrite: Boolean) {
  /** The lifetime of the client's connection. */
  fun W(): Lifetime = lifetime
}
