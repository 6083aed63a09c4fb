package com.intellij.cwm.plugin.permissions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.permissions.PermissionModel
import java.util.concurrent.ConcurrentHashMap

/** The permissions the host has given each guest of a project; a guest starts read-only. */
class CwmSharedPermissionManager(val project: Project) {
  private val models = ConcurrentHashMap<ClientId, PermissionModel>()

  fun getClientPermissionModel(session: ClientProjectSession): PermissionModel =
    models[session.clientId] ?: PermissionModel(PermissionsMode.ReadOnly, emptyList())

  fun applyClientPermissionModel(session: ClientProjectSession, model: PermissionModel) {
    models[session.clientId] = model
  }

  companion object {
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}
