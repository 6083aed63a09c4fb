/*
 * Suspend lambda over CoroutineScope that deletes the file it holds when invoked; the scope
 * argument itself is never used.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Deletes the generated test file. */
internal class FrontendFileTransferSimulationLaunchTransferClosure1x4(
  private val file: File
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    file.delete()
  }
}
