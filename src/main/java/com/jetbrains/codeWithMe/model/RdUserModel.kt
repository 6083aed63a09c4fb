package com.jetbrains.codeWithMe.model

/** Protocol holder: the id of a user, made from the user's client id. */
data class RdUserId(val clientIdValue: String)

/** Protocol holder: a user taking part in a session. */
data class RdUserModel(val userId: RdUserId, val name: String)
