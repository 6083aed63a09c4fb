// Stand-in for the RPC platform's fingerprint store, written from this project's calls: the fingerprints a
// project saved, one per line of its fingerprint file.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.nio.file.Files
import java.nio.file.Path

class FingerprintJsonManager {
  class SavedFingerprint(val fingerprint: String)

  val projectFingerprintFilePath: Path =
    Path.of(System.getProperty("idea.config.path") ?: System.getProperty("java.io.tmpdir"), "fingerprints.txt")

  /** Where the last session's client fingerprint is written. */
  val sessionFingerprintFilePath: Path = projectFingerprintFilePath.resolveSibling("session-fingerprint.txt")

  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    Files.writeString(sessionFingerprintFilePath, "${fingerprint.uri}\n${fingerprint.projects}\n")
  }

  fun getFingerprints(path: Path, @Suppress("UNUSED_PARAMETER") forProject: Boolean): List<SavedFingerprint> =
    if (Files.exists(path)) Files.readAllLines(path).filter { it.isNotBlank() }.map { SavedFingerprint(it.trim()) } else emptyList()
}
