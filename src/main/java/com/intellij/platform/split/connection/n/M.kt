package com.intellij.platform.split.connection.n

/** The host's answer to a guest that connects on a wire. */
enum class M { ACCEPTED, DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
