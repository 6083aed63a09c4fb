// Stand-in for the RPC platform's file-transfer simulation (an internal demo), written from this project's
// calls: a test file of a given size, and the host's API that starts a simulated transfer.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.io.RandomAccessFile

object FileTransferSimulation {
  val requestUuid: java.util.UUID = java.util.UUID.nameUUIDFromBytes("file-transfer-simulation".toByteArray())

  /** A temporary file of [size] bytes. */
  fun generateTestFile(size: Long): File {
    val file = File.createTempFile("transfer-simulation", ".bin")
    RandomAccessFile(file, "rw").use { it.setLength(size) }
    return file
  }
}

interface FileTransferSimulationApi {
  suspend fun launchTransfer(toHost: Boolean, fileName: String, fileSize: Long)

  companion object {
    /** No host is reachable here: the API refuses to start a transfer. */
    suspend fun getInstance(): FileTransferSimulationApi = object : FileTransferSimulationApi {
      override suspend fun launchTransfer(toHost: Boolean, fileName: String, fileSize: Long) =
        throw IllegalStateException("No host connection")
    }
  }
}
