package com.jetbrains.rdserver.distributedTests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.distributedTestModel
import com.jetbrains.rdserver.core.protocol

/** The host's end of a client's distributed-test model: answers the client's sync, and syncs with the client. */
class BackendDistributedTestHost(private val session: ClientAppSession) {
  private val model = session.protocol.distributedTestModel

  init {
    model.syncProtocolEvents.setSuspend(BackendDistributedTestHostBindModelClosure())
  }

  suspend fun syncProtocolEvents() {
    model.syncProtocolEvents.startSuspending(session.protocol.lifetime, Unit)
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendDistributedTestHost = session.getService(BackendDistributedTestHost::class.java)
  }
}
