package com.jetbrains.rdserver.clientconnection

/** The host's decision on a guest that connects; the companion keeps the flow flag the connection code consults. */
enum class ConnectionState {
  ALLOWED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED;

  companion object {
    @Volatile
    private var secondaryFlow = false

    fun isSecondaryFlow(): Boolean = secondaryFlow

    fun isPrimaryFlow(): Boolean = !secondaryFlow

    fun setSecondaryFlow(value: Boolean) {
      secondaryFlow = value
    }
  }
}
