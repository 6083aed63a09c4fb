// Stand-in for the IDE platform's RPC backend hook, written from this project's calls: waits until the documents
// of the calling client are in sync with the host before an RPC call is handled.
package com.intellij.platform.rpc.backend.impl

interface DocumentSync {
  suspend fun awaitDocumentSync()
}
