package com.jetbrains.thinclient.link

/** A way of reaching the host through a link, under its [name]. */
interface LinkConnectionFlow {
  val name: String

  suspend fun connect()
}

/** The kind of link flow reported with the reconnection statistics; none while no link flow is in use. */
var remDevLinkFlowType: String? = null
