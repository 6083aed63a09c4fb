package com.jetbrains.rdserver.permissions

import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode

/** What a guest may do in the host's project: a permission mode, and files kept from the guest. */
data class PermissionModel(val mode: PermissionsMode, val excludedFiles: List<String>)
