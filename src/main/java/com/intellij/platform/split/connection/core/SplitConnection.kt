/*
 * Declares the contract for a connection that is both an rd wire and a session Connection,
 * exposing its identity, observable state, scheduler, handshake protocol, transport details and
 * its open, close and reconnect calls.
 */
package com.intellij.platform.split.connection.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.intellij.platform.split.connection.core.handshake.Protocol
import com.intellij.platform.split.connection.core.session.Connection
import com.intellij.platform.split.connection.core.session.connect.TransportInfo

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.reactive.IScheduler
import java.security.cert.X509Certificate

interface SplitConnection : IWire, Connection {
  val sessionId: String
  val clientId: ClientId
  /**
   * The viewed state is nullable, so observers must handle having no state.
   */
  val stateView: IPropertyViewWithFlow<ConnectionState?>
  val scheduler: IScheduler
  val protocol: Protocol
  val modeResolver: ModeResolver
  val transportInfo: TransportInfo?
  val port: Int
  val timeoutMillis: Int
  val startTime: Long
  val certificates: List<X509Certificate>
  fun open()
  fun close()
  /**
   * Receives its transport info as a non-null argument, unlike the nullable transportInfo
   * property.
   */
  fun reconnect(transportInfo: TransportInfo)
}
