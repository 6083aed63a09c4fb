// Stand-in for the RPC platform's file-transfer demo, written from this project's calls: the remote API that
// starts a transfer, the request id the demo's transfers use, and the test files it sends.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.util.UUID

interface FileTransferSimulationApi {
  suspend fun launchTransfer(front2Back: Boolean, name: String, size: Long)
}

object FileTransferSimulation {
  val requestUuid: UUID = UUID.nameUUIDFromBytes("file-transfer-simulation".toByteArray())

  /** A temporary file of [size] zero bytes. */
  fun generateTestFile(size: Long): File =
    File.createTempFile("transfer-simulation", ".bin").also { file -> java.io.RandomAccessFile(file, "rw").use { it.setLength(size) } }
}
