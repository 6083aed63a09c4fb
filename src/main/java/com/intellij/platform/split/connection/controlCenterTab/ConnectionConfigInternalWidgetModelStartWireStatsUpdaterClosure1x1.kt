package com.intellij.platform.split.connection.controlCenterTab

import kotlinx.coroutines.CoroutineScope

/** Shows how many bytes the wires have moved in all. */
internal class ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(
  private val model: ConnectionConfigInternalWidgetModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val bytes = model.getWireStorage().getAllEntries().sumOf { it.connection().info().transferredBytes() }
    model.transportSpeedStateProperty.set("${bytes / 1024} KB")
  }
}
