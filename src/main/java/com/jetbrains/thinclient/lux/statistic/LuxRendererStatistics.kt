package com.jetbrains.thinclient.lux.statistic

import com.jetbrains.rd.ide.model.LxDrawOperation
import java.util.concurrent.ConcurrentHashMap

/** Counts the draw operations a renderer applied, by kind of command. */
class LuxRendererStatistics {
  private val operationCounts = ConcurrentHashMap<String, Long>()

  fun gatherStatistics(operations: List<LxDrawOperation>) {
    operations.forEach { operationCounts.merge(it.command.javaClass.simpleName, 1L, Long::plus) }
  }
}
