package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode

/**
 * The dialog where the host sets a guest's permissions one by one. It starts from the guest's current
 * permissions in custom mode and applies them.
 */
class CustomPermissionsDialog(private val project: Project, private val session: ClientProjectSession) {
  fun show() {
    val manager = CwmSharedPermissionManager.getInstance(project)
    manager.applyClientPermissionModel(session, manager.getClientPermissionModel(session).copy(mode = PermissionsMode.Custom))
  }
}
