package com.jetbrains.thinclient.connection.decline

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.platform.split.connection.ConnectionDeclineReason

/** The text a guest is shown when the host declines it. */
class DeclineReasonMessage(private val reason: ConnectionDeclineReason) {
  fun toMessage(): String = when (reason) {
    ConnectionDeclineReason.UserDeclined -> CodeWithMeCommonBundle.message("connection.declined.by.host")
    ConnectionDeclineReason.GuestLimitReached -> CodeWithMeCommonBundle.message("connection.declined.guest.limit")
    ConnectionDeclineReason.OtherControllerLaunched -> CodeWithMeCommonBundle.message("connection.declined.other.controller")
    ConnectionDeclineReason.HostExit -> CodeWithMeCommonBundle.message("connection.declined.host.exit")
  }
}
