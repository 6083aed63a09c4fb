package com.intellij.cwm.connection.users

import com.jetbrains.codeWithMe.model.UserInfoModel

/** A user as the connection dialog shows it. */
data class UserInfo(val name: String)

/** Turns the protocol's user description into the one the UI shows. */
object UserInfoMapper {
  fun toUserInfo(model: UserInfoModel): UserInfo = UserInfo(model.name)
}
