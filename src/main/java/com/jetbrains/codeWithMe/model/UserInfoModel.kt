package com.jetbrains.codeWithMe.model

/** Protocol holder: a user taking part in a session, as the peer describes it. */
data class UserInfoModel(val name: String)

/** Protocol holder: the host's answer to a guest's connection request. */
class ConnectionResponse
