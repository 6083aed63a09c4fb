package com.intellij.cwm.frontend.connection

import com.jetbrains.codeWithMe.model.ConnectionResponse
import com.jetbrains.codeWithMe.model.UserInfoModel

/** Hears what the guest learns while it connects: who is on either side, and the host's answer. */
interface ConnectionListener {
  fun onUserInfos(local: UserInfoModel?, remote: UserInfoModel?)

  fun onResponse(response: ConnectionResponse)
}
