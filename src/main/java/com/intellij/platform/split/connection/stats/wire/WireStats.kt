package com.intellij.platform.split.connection.stats.wire

import com.intellij.platform.split.connection.stats.entity.data.EntityStatistics
import java.util.concurrent.ConcurrentHashMap

enum class WireStatsMode { Total, PerEntity }

/** The wire's statistics, gathered in [mode]; per protocol entity when the mode is [WireStatsMode.PerEntity]. */
class WireStats(private val mode: WireStatsMode) {
  private val perEntity = ConcurrentHashMap<Long, EntityStatistics>()

  fun mode(): WireStatsMode = mode

  /** The statistics of the entity [rdid], made on first request. */
  fun entityStatistics(rdid: Long): EntityStatistics = perEntity.computeIfAbsent(rdid) { EntityStatistics(rdid) }
}
