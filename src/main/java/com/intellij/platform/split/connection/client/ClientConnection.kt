package com.intellij.platform.split.connection.client

import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.session.connect.TransportInfo
import com.jetbrains.rd.util.reactive.IPropertyView

/** A client's connection as the host holds it: its state, and the transport it came over once it is open. */
interface ClientConnection {
  fun getState(): IPropertyView<ConnectionState>

  fun getTransportInfo(): TransportInfo?
}
