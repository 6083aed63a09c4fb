// Stand-in for the IDE platform's non-blocking read actions, written from this project's calls: the
// computation runs on the given executor unless it expired, and its result is handed to the EDT.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class NonBlockingReadAction<T> internal constructor(private val computation: Callable<T>) {
  private val expirations = ArrayList<() -> Boolean>()
  private var onUi: ((T) -> Unit)? = null

  fun expireWhen(condition: () -> Boolean): NonBlockingReadAction<T> = also { expirations += condition }

  /** The stand-in's documents are always committed. */
  @Suppress("UNUSED_PARAMETER")
  fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this

  @Suppress("UNUSED_PARAMETER")
  fun finishOnUiThread(modality: ModalityState, consumer: (T) -> Unit): NonBlockingReadAction<T> = also { onUi = consumer }

  fun submit(executor: Executor): CompletableFuture<T?> = CompletableFuture.supplyAsync({
    if (expirations.any { it() }) null
    else computation.call().also { result -> onUi?.let { ui -> ApplicationManager.getApplication().invokeLater { if (expirations.none { it() }) ui(result) } } }
  }, executor)
}

object ReadAction {
  @JvmStatic
  fun <T> nonBlocking(computation: Callable<T>): NonBlockingReadAction<T> = NonBlockingReadAction(computation)

  @JvmStatic
  fun nonBlocking(task: Runnable): NonBlockingReadAction<Unit> = NonBlockingReadAction { task.run() }
}
