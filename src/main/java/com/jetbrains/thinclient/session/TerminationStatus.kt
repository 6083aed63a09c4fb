package com.jetbrains.thinclient.session

/** Whether the thin client's session has ended; [NOT_TERMINATED] while it runs. */
enum class TerminationStatus {
  NOT_TERMINATED,
  TERMINATED,
}
