package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.future.await
import java.io.File

/** The frontend's end of file transmission with the host: receives what the host sends under a request. */
class ThinClientFileTransmission(private val session: ClientAppSession) {
  /** Waits for the file; a cancelled wait cancels the transfer. */
  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File =
    FileTransmissionService.getInstance(session).receiveFileAsync(request).await()

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientFileTransmission = session.getService(ThinClientFileTransmission::class.java)
  }
}
