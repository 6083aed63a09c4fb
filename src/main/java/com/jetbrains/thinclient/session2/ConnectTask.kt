/*
 * Starts one indexed step on the handle, passing the parse exception for that index and a callback
 * that retries the same index.
 */
package com.jetbrains.thinclient.session2

internal class ConnectTask(private val handle: ClassHandle, private val index: Int, private val name: String) {
  suspend fun run() {
    val exception = handle.toParseException(index)
    handle.start(exception, name) {
      handle.retry(index)
    }
  }
}
