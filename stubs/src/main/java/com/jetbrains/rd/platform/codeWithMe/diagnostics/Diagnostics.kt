// Stand-in for the RPC platform's diagnostics helpers, written from this project's calls.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Files
import java.nio.file.Path

class LogTransmissionException(message: String) : Exception(message)

/** Deletes [path], a file or a folder with what it holds. */
fun deleteTempDirectory(path: Path) {
  if (Files.exists(path)) path.toFile().deleteRecursively()
}
