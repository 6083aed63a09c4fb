package com.jetbrains.thinclient.connection

/** How a guest's connection ended, each with the exit code the client quits with; unknown exit codes map to [UNKNOWN]. */
enum class ConnectionCode(private val exitCode: Int) {
  NORMAL(0),
  OTHER_CONTROLLER_LAUNCHED(1),
  CONTROLLER_CHANGE(2),
  LICENSE_PROBLEM(3),
  GUEST_LIMIT_REACHED(4),
  PASSWORD_REQUIRED(5),
  NO_RETRIES_LEFT(6),
  SESSION_NOT_FOUND(7),
  CONNECTION_DECLINED(8),
  FREE_SESSION_ENDED(9),
  KICKED(10),
  SESSION_ENDED(11),
  HOST_EXIT(12),
  VERSION_MISMATCH_SERVER_IS_OLDER(13),
  VERSION_MISMATCH_SERVER_IS_NEWER(14),
  UNKNOWN(-1);

  fun toExitCode(): Int = exitCode

  companion object {
    fun fromExitCode(exitCode: Int): ConnectionCode = entries.firstOrNull { it.exitCode == exitCode } ?: UNKNOWN
  }
}
