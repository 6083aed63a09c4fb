/*
 * Implements DocumentSync by delegating to awaitPatchEngine with its default timeout.
 */
package com.jetbrains.rdserver.requests

import com.intellij.platform.rpc.backend.impl.DocumentSync

private class DocumentSyncImpl : DocumentSync {
  override suspend fun awaitDocumentSync() {
    awaitPatchEngine()
  }
}
