/*
 * Runs a demo file transfer for the current client session: it either receives a file and deletes
 * it on arrival, or generates a test file of the given size, sends it and then deletes it.
 */
package com.jetbrains.rdserver.demo

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackendFileTransferSimulation : FileTransferSimulationApi {
  override suspend fun launchTransfer(front2Back: Boolean, name: String, size: Long) {
    // With no current client session the call returns without transferring anything.
    val clientSession = ClientSessionsUtil.getCurrentSessionOrNull(application) ?: return

    // The service lookup is done on the EDT dispatcher.
    val fileTransmissionService = withContext(Dispatchers.EDT) {
      FileTransmissionService.getInstance(clientSession)
    }
    val request = FileTransmissionRequest(name, FileTransferSimulation.requestUuid)
    if (front2Back) {
      // Size is unused in this direction.
      fileTransmissionService.receiveFileAsync(request).thenApplyAsync({ file -> file.delete() }, AppExecutorUtil.getAppExecutorService())
    }
    else {
      // The test file is generated on the IO dispatcher.
      val testFile = withContext(Dispatchers.IO) {
        FileTransferSimulation.generateTestFile(size)
      }
      // handleAsync runs on success and on failure, so the test file is deleted either way;
      // neither future is awaited before returning.
      fileTransmissionService.sendFileAsync(testFile, request)
        .handleAsync({ _, _ -> testFile.delete() }, AppExecutorUtil.getAppExecutorService())
    }
  }
}
