// Stand-in for the IDE platform's single alarm, written from this project's calls: a task run once, after
// its delay, on a pooled thread, unless its parent was disposed first.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class SingleAlarm private constructor(private val delay: Int, private val task: () -> Unit) : Disposable {
  @Volatile
  private var scheduled: ScheduledFuture<*>? = null

  fun request() {
    scheduled?.cancel(false)
    scheduled = timer.schedule(task, delay.toLong(), TimeUnit.MILLISECONDS)
  }

  override fun dispose() {
    scheduled?.cancel(false)
  }

  companion object {
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "SingleAlarm").also { it.isDaemon = true } }

    @JvmStatic
    fun pooledThreadSingleAlarm(delay: Int, parentDisposable: Disposable, task: () -> Unit): SingleAlarm =
      SingleAlarm(delay, task).also { Disposer.register(parentDisposable, it) }
  }
}
