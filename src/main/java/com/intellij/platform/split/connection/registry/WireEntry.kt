package com.intellij.platform.split.connection.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.session.connect.TransportInfo
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView

/**
 * The wire of one client in the host's [ClientWireRegistry]: the wire's connection (what it is, the protocol over it)
 * and the client's side of it; [lastActivity] is when the client was last seen (null: not tracked).
 */
interface WireEntry {
  var lastActivity: Long?

  fun connection(): Connection

  fun client(): Client

  interface Connection {
    fun info(): Info

    fun protocol(): Protocol
  }

  interface Info {
    val name: String

    /** The id shown in logs. */
    fun presentableId(): String

    fun clientId(): ClientId

    fun transportInfo(): TransportInfo?

    fun transferredBytes(): Long
  }

  /** The protocol over the wire; it ends with [lifetime]. */
  interface Protocol {
    val lifetime: LifetimeDefinition

    fun terminate()
  }

  interface Client {
    fun connection(): ClientConnection
  }

  interface ClientConnection {
    val connected: IPropertyView<Boolean>

    fun activeSession(): Session?

    fun connectionState(): IPropertyView<ConnectionState>
  }

  interface Session {
    fun transportInfo(): TransportInfo?
  }
}
