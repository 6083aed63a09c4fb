package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.editor.Document
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The documents a client session keeps in sync with the host, each under an id. */
class BackendDocumentHost {
  class DocumentSynchronizer(val document: Document, val documentId: Int)

  private val synchronizers = ConcurrentHashMap<Document, DocumentSynchronizer>()
  private val nextId = AtomicInteger()

  fun getOrCreateSynchronizer(document: Document): DocumentSynchronizer =
    synchronizers.computeIfAbsent(document) { DocumentSynchronizer(it, nextId.incrementAndGet()) }

  fun tryGetSynchronizer(document: Document): DocumentSynchronizer? = synchronizers[document]

  companion object {
    fun getInstance(session: ClientSession): BackendDocumentHost = session.getService(BackendDocumentHost::class.java)
  }
}
