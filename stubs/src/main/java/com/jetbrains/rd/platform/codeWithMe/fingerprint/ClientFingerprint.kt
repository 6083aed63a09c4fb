// Stand-in for the RPC platform's client fingerprint, written from this project's calls: the host a client
// connected to and the projects it had open.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

data class ClientFingerprint(val uri: URI, val projects: String) {
  companion object {
    fun from(uri: URI, projects: String): ClientFingerprint = ClientFingerprint(uri, projects)
  }
}
