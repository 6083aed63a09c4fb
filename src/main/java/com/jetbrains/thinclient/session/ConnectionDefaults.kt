package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the thin client's sessions share: their manager and the scope their background work runs in. */
object ConnectionDefaults {
  val sessionManager: SessionManager = SessionManager

  val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
