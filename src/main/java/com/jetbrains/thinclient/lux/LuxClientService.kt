package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.stats.wire.WireStats

/** The client's Lux state shared by all host windows it shows: their pictures and, when gathered, the wire's statistics. */
@Service
class LuxClientService {
  val imageCache = LuxImageCache()

  /** The wire's statistics while they are gathered; null otherwise. */
  @Volatile
  var wireStats: WireStats? = null

  companion object {
    @JvmStatic
    fun getInstance(): LuxClientService = service()
  }
}
