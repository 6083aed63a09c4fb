package com.jetbrains.thinclient.session

/** Why a thin client's session ended, with the text value reported for it. */
enum class DisconnectReason(val value: String) {
  CLIENT_DISCONNECTED("client-disconnected"),
}
