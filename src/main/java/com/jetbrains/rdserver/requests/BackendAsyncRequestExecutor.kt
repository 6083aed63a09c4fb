package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AsyncRequestsModel
import com.jetbrains.rd.ide.model.asyncRequestsModel
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/**
 * Takes the requests a client queues for the host (numbered from 0, as the client's executor numbers them) and lets
 * the host's code wait until the client's request of a given number has come in.
 */
class BackendAsyncRequestExecutor(session: ClientAppSession) {
  val retryTimestampMutex = Mutex()

  /** Moves to a new generation each time the client asks to retry its requests. */
  var globalRetryTimestamp = RetryTimestamp(0)

  private val lastExecutedRequest = MutableStateFlow(-1L)

  init {
    bindWithModel(session.protocol.asyncRequestsModel)
  }

  private fun bindWithModel(model: AsyncRequestsModel) {
    model.request.setSuspend { _, request -> lastExecutedRequest.value = request.id }
    model.retryRequests.setSuspend(BackendAsyncRequestExecutorBindWithModelClosure2(this))
  }

  suspend fun awaitRequest(lastQueuedRequest: Long) {
    lastExecutedRequest.first { it >= lastQueuedRequest }
  }

  data class RetryTimestamp(val generation: Int) {
    fun incrementGeneration(): RetryTimestamp = RetryTimestamp(generation + 1)
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncRequestExecutor = session.getService(BackendAsyncRequestExecutor::class.java)
  }
}
