// Stand-in for the IDE platform's alarm, written from this project's calls: requests run after their delay on a
// pooled thread until the alarm, or its parent, is disposed.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.util.Disposer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class Alarm(parentDisposable: Disposable) : Disposable {
  @Volatile
  var isDisposed: Boolean = false
    private set

  init {
    Disposer.register(parentDisposable, this)
  }

  @Suppress("UNUSED_PARAMETER")
  fun addRequest(request: () -> Unit, delayMillis: Int, modalityState: ModalityState?) {
    if (isDisposed) return
    timer.schedule({ if (!isDisposed) request() }, delayMillis.toLong(), TimeUnit.MILLISECONDS)
  }

  override fun dispose() {
    isDisposed = true
  }

  private companion object {
    val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "Alarm").also { it.isDaemon = true } }
  }
}
