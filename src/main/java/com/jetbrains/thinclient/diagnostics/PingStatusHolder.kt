package com.jetbrains.thinclient.diagnostics

/** The connection's ping status. */
class PingStatus {
  companion object {
    sealed class Status {
      data object Normal : Status()
      data object Warning : Status()
      data object Danger : Status()
    }
  }
}
