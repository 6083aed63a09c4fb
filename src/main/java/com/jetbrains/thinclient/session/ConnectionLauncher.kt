package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launches connection tasks
 */
object ConnectionLauncher {

  private val logger = Logger.getInstance(ConnectionLauncher::class.java)

  /**
   * Connects to a thin client session based on the provided connection settings.
   * The work runs on the IO dispatcher.
   *
   * @param transportLifetime The lifetime of the transport layer.
   * @param connectionSettings The connection settings for the thin client session.
   * @param progressWindow An optional progress window to display connection progress.
   * @return The result of the connection task.
   */
  suspend fun connect(
    transportLifetime: Lifetime,
    connectionSettings: ConnectionInfo,
    progressWindow: ConnectionProgressWindow?,
  ): com.intellij.platform.split.connection.W.P? = withContext(Dispatchers.IO) {
    ConnectionTask(
      connectionSettings = connectionSettings,
      transportLifetime = transportLifetime,
      progressWindow = progressWindow
    ).connect()
  }

}
