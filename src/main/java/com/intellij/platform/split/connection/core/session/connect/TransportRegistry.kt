package com.intellij.platform.split.connection.core.session.connect

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

/** The ways to reach the other side, and the race between them that opens a transport. */
interface TransportRegistry {
  fun getCreators(): List<ConnectionTarget>

  fun addCreator(creator: ConnectionTarget)

  fun addCreators(creators: List<ConnectionTarget>)

  fun getCreatorsOfType(transportType: TransportType): List<ConnectionTarget>

  suspend fun openTransport(lifetime: Lifetime): TransportInfo
}
