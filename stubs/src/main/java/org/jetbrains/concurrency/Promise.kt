// Stand-in for the IDE platform's promises, written from this project's calls: a promise settled when made, with a
// value or an error; handlers for its outcome run at once.
package org.jetbrains.concurrency

interface Promise<T> {
  fun onSuccess(handler: (T) -> Unit): Promise<T>

  fun onError(handler: (Throwable) -> Unit): Promise<T>
}

private class SettledPromise<T>(private val value: T?, private val error: Throwable?) : Promise<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onSuccess(handler: (T) -> Unit): Promise<T> = apply { if (error == null) handler(value as T) }

  override fun onError(handler: (Throwable) -> Unit): Promise<T> = apply { if (error != null) handler(error) }
}

object Promises {
  @JvmStatic
  fun <T> resolvedPromise(value: T): Promise<T> = SettledPromise(value, null)

  @JvmStatic
  fun <T> cancelledPromise(): Promise<T> = SettledPromise(null, java.util.concurrent.CancellationException())
}
