package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.link.LinkConnectionFlow

/**
 * A connection endpoint backed by a link connection flow.
 *
 * @param connectionFlow The flow used to establish the connection.
 */
class LinkConnectionEndpoint(
  private val connectionFlow: LinkConnectionFlow,
) : ConnectionEndpoint {

  override val name: String = connectionFlow.name

  override suspend fun connect() {
    connectionFlow.connect()
  }
}
