package com.intellij.platform.split.connection.core.session.connect

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** One way to reach the other side: opens a transport of its [type] for the lifetime given, or returns null. */
interface ConnectionTarget {
  val type: TransportType
  val name: String

  suspend fun createTransport(lifetime: LifetimeDefinition): TransportInfo?
}
