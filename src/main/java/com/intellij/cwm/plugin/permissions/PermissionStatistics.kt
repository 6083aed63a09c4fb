package com.intellij.cwm.plugin.permissions

import com.jetbrains.rd.platform.codeWithMe.statistics.PermissionStatisticsData
import com.jetbrains.rdserver.permissions.PermissionModel

/** The figures of a guest's permissions that usage statistics record. */
fun PermissionModel.toStatisticsData(): PermissionStatisticsData = PermissionStatisticsData(mode, excludedFiles.size)
