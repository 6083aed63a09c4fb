package com.intellij.platform.split.connection.stats.entity.data

/** What the wire gathers for one protocol entity, by its id. */
class EntityStatistics(val rdid: Long)
