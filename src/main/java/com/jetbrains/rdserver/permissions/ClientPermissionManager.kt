package com.jetbrains.rdserver.permissions

import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode

// What one client may do in the project: the host itself may do all; a guest what the host's permission model gives it.
class ClientPermissionManager(private val session: ClientProjectSession) {
    fun hasFileWriteAccess(): Boolean {
        if (session.type == ClientKind.LOCAL) return true
        val model = CwmSharedPermissionManager.getInstance(session.project).getClientPermissionModel(session)
        return model.mode == PermissionsMode.EditFiles || model.mode == PermissionsMode.FullAccess
    }

    companion object {
        fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.getService(ClientPermissionManager::class.java)
    }
}
