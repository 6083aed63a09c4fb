package com.intellij.cwm.plugin.following.quickDoc

import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the host's quick documentation to the guests; it serves them once bound to the session model. */
internal class BackendQuickDocHost(scope: CoroutineScope) {
  val isBound = Property(false)

  init {
    scope.launch { BackendQuickDocHostBinder(this@BackendQuickDocHost).invokeSuspend() }
  }

  fun bindWithModel() {
    isBound.set(true)
  }
}
