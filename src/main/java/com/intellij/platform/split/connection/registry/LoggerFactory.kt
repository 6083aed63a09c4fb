package com.intellij.platform.split.connection.registry

import com.intellij.openapi.diagnostic.Logger

/** The wire registry's logger. */
object LoggerFactory {
  private val logger = Logger.getInstance(ClientWireRegistry::class.java)

  fun getLogger(): Logger = logger
}
