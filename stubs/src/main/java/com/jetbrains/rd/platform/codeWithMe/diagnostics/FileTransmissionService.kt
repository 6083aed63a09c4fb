// Stand-in for the RPC platform's file transmission between the host and a client, written from this
// project's calls: no wire, so both ends are in this process: a file sent under a request is what a
// receive of the same request gets, as a copy of its own.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

class FileTransmissionService {
  private val transfers = ConcurrentHashMap<FileTransmissionRequest, CompletableFuture<File>>()

  private fun transfer(request: FileTransmissionRequest) = transfers.computeIfAbsent(request) { CompletableFuture() }

  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.supplyAsync {
      val copy = File.createTempFile("transfer", request.name).also { file.copyTo(it, overwrite = true) }
      transfer(request).complete(copy)
    }

  fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> = transfer(request)

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): FileTransmissionService = session.getService(FileTransmissionService::class.java)
  }
}
