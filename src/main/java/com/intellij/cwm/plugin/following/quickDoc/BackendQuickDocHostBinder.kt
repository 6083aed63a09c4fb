package com.intellij.cwm.plugin.following.quickDoc

internal class BackendQuickDocHostBinder(private val host: BackendQuickDocHost) {

  // Binds the host to its model once the coroutine starts.
  suspend fun invokeSuspend() {
    host.bindWithModel()
  }
}
