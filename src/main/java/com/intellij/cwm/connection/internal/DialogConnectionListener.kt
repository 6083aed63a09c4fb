/*
 * Forwards connection events to a progress dialog: user infos from both sides are converted with
 * UserInfoMapper and handed over, while responses are not passed on.
 */
package com.intellij.cwm.connection.internal

import com.intellij.cwm.frontend.connection.ConnectionListener
import com.intellij.cwm.connection.users.UserInfoMapper
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.model.ConnectionResponse
import com.jetbrains.codeWithMe.model.UserInfoModel
import kotlinx.coroutines.launch

class DialogConnectionListener internal constructor(private val dialog: CWMConnectionProgressDialog) : ConnectionListener {
    override fun onUserInfos(local: UserInfoModel?, remote: UserInfoModel?) {
        // Runs in the dialog's coroutine scope with any-modality context, so delivery is not held
        // back while a modal dialog is showing.
        dialog.cs.launch(ModalityState.any().asContextElement()) {
            dialog.consumeUserInfos(
                local?.let { UserInfoMapper.toUserInfo(it) },
                remote?.let { UserInfoMapper.toUserInfo(it) }
            )
        }
    }

    override fun onResponse(response: ConnectionResponse) {
    }
}
