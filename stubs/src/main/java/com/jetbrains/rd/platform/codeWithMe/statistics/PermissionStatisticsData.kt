// Stand-in for the RPC platform's permission figures in usage statistics, written from this project's calls.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode

data class PermissionStatisticsData(val mode: PermissionsMode, val excludedFilesCount: Int)
