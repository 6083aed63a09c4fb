// Stand-in for the IDE platform's progress reporting, written from this project's calls: the stand-in shows
// no progress; a reporter counts the items done.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicInteger

class ProgressReporter(val size: Int) {
  val done = AtomicInteger()

  /** Runs [action] as one of the reporter's items. */
  suspend fun <T> itemStep(@Suppress("UNUSED_PARAMETER") text: String? = null, action: suspend CoroutineScope.() -> T): T =
    try { coroutineScope(action) } finally { done.incrementAndGet() }
}

suspend fun <T> reportProgress(size: Int, action: suspend (ProgressReporter) -> T): T = action(ProgressReporter(size))

@Suppress("UNUSED_PARAMETER")
suspend fun <T> indeterminateStep(text: String?, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)
