/*
 * Handles a guest disconnect: it marks the connection closed, logs the disconnect with its
 * duration and guest count, then notifies the project's session coroutine service.
 */
package com.intellij.cwm.guest.session

import com.jetbrains.rdserver.connection.ClientConnectionManager
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserModel

internal class ModelSyncCoroutine(
    private val connectionService: GuestConnectionService,
    private val connectionManager : ClientConnectionManager,
    private val connectionDurationMillis: Long,
    private val disconnectReason: String,
    private val guestCount: Int,
    private val userModel: RdUserModel,
    private val sessionId: String
) {

    /**
     * Invoked like a function; the three steps run one after another in this order.
     */
    suspend operator fun invoke() {
        connectionService.onConnectionClosed(connectionManager, connectionDurationMillis, disconnectReason)
        connectionService.logDisconnected(connectionDurationMillis, guestCount,userModel, sessionId)
        // The service is looked up from the client session's project at call time rather than held
        // as a field.
        connectionService.clientSession.project.service<SessionCoroutineService>().onDisconnected()
    }
}
