package com.intellij.cwm.plugin.toolbar

import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.permissions.PermissionModel

/** The host's permissions popup: each predefined mode makes a permission model; the custom one needs the dialog. */
object CWMHostPopupHandlerNewUI {
  fun toModel(mode: PermissionsMode, excludedFiles: List<String>): PermissionModel? =
    if (mode == PermissionsMode.Custom) null else PermissionModel(mode, excludedFiles)
}
