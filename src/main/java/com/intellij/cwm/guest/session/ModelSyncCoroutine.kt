package com.intellij.cwm.guest.session

import com.jetbrains.rdserver.connection.ClientConnectionManager
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserModel

internal class ModelSyncCoroutine(
    private val connectionService: GuestConnectionService,
    private val session : ClientConnectionManager,
    private val timestamp: Long,
    private val key: String,
    private val count: Int,
    private val userModel: RdUserModel,
    private val userName: String
) {

    suspend operator fun invoke() {
        connectionService.onConnectionClosed(session, timestamp, key)
        connectionService.logDisconnected(timestamp, count,userModel, userName)
        connectionService.clientSession.project.service<SessionCoroutineService>().onDisconnected()
    }
}
