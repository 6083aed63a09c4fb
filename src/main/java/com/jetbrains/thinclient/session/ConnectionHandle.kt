package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.n.T
import com.intellij.platform.split.connection.n.W.A.f
import com.intellij.platform.split.connection.n.c
import com.intellij.platform.split.connection.n.q
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property

/** One session of the thin client with the host, living as long as [lifetime]. */
class ConnectionHandle(
  val lifetime: Lifetime,
  val wireStates: WireStates,
  val connectionParameters: ConnectionParameters,
) {
  private val pings = PingTracker()

  fun pingTracker(): PingTracker = pings
}

/**
 * The session's wire to [hostName], under its [name], on which the client joins as [clientId]: its state
 * ([W]) is [q] until a connection is attached ([W] with the connection), then [c].
 */
class WireStates(val name: String, val hostName: String, val clientId: ClientId) {
  private val state = Property<T>(q)

  @Volatile
  var connection: f? = null
    private set

  fun W(): Property<T> = state

  fun W(connection: f) {
    this.connection = connection
    state.set(c)
  }
}

/** How the session connects: the kind of connection ([n]) and its transport. */
class ConnectionParameters(private val connectionType: String, val transportType: TransportType) {
  fun n(): String = connectionType
}

/** The session's last pings, in milliseconds: straight over the wire and through the UI thread. */
class PingTracker {
  val pingDirect = Property(0)
  val pingUiThread = Property(0)
}
