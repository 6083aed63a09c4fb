/*
 * Wraps a single file request as a suspending function that takes a coroutine scope, so it can
 * serve as a coroutine body; invoking it hands the stored request to the transmission service and
 * returns the resulting file.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Receives the requested file through [ThinClientFileTransmission.receiveFileAsyncCancellable].
 */
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x2(
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest,
) : suspend (CoroutineScope) -> File {

  override suspend fun invoke(scope: CoroutineScope): File {
    // Suspends until the service completes for the request given at construction, then passes its
    // File straight back to the caller.
    return fileTransmissionService.receiveFileAsyncCancellable(request)
  }
}
