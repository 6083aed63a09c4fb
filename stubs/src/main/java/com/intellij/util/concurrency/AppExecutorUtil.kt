// Stand-in for the IDE platform's shared executors, written from this project's calls: one pool of daemon threads.
package com.intellij.util.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutorUtil {
  private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "ApplicationImpl pooled thread").also { it.isDaemon = true } }

  @JvmStatic
  fun getAppExecutorService(): ExecutorService = pool
}
