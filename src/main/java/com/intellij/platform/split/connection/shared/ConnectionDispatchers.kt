package com.intellij.platform.split.connection.shared

import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The application's scope for connection work, and the dispatcher that work runs on. */
class ConnectionDispatchers(val scope: CoroutineScope) {
  companion object {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(16)

    fun getInstance(): ConnectionDispatchers = service()
  }
}
