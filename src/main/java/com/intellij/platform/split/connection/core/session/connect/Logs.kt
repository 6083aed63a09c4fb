package com.intellij.platform.split.connection.core.session.connect

import com.intellij.openapi.diagnostic.Logger

object Logs {
  val logger: Logger = Logger.getInstance(TransportManager::class.java)
}
