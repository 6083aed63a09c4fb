package com.intellij.cwm.guest.session

import com.intellij.cwm.enterprise.auth.ClientSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rdserver.session.ServerSession

internal class ModelSyncCoroutine(
    private val connectionService: GuestConnectionService,
    private val session : ClientSession,
    private val timestamp: Long,
    private val key: String,
    private val count: Int,
    private val userModel: RdUserModel,
    private val userName: String
) {

    suspend operator fun invoke() {
        connectionService.onConnectionClosed(session as ServerSession, timestamp, key)
        connectionService.logDisconnected(timestamp, count,userModel, userName)
        connectionService.projectHolder.project.service<SessionCoroutineService>().onDisconnected()
    }
}
