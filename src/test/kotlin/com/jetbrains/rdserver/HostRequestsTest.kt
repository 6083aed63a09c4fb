package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rdserver.demo.BackendFileTransferSimulation
import com.jetbrains.rdserver.requests.PatchEngineBackendClientOperationListenerBeforeClientOperationClosure1x1
import com.jetbrains.rdserver.requests.getEngine
import com.intellij.idea.Main
import com.intellij.platform.rpc.backend.impl.DocumentSync
import com.jetbrains.rd.ide.model.RdAsyncRequest
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.ide.model.asyncRequestsModel
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationElement
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.codeWithMe.model.virtualFileSystemModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.BackendVirtualFileSystemHost
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class HostRequestsTest {
  init {
    ApplicationManager.setApplication(Application())
  }

  @AfterTest
  fun close() {
    ClientSessionsManager.appSessions.clear()
  }

  @Test
  fun `the transfer demo sends a generated file of the asked size to the client, and takes in and drops what the client sends`() = runBlocking {
    val session = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication())
    val transmission = FileTransmissionService.getInstance(session)
    val toClient = FileTransmissionRequest("to-client", FileTransferSimulation.requestUuid)

    BackendFileTransferSimulation().launchTransfer(false, "to-client", 4096)
    assertEquals(4096, transmission.receiveFileAsync(toClient).get(5, TimeUnit.SECONDS).length())

    val fromClient = File.createTempFile("from-client", ".bin").apply { writeText("logs") }
    val request = FileTransmissionRequest("from-client", FileTransferSimulation.requestUuid)
    BackendFileTransferSimulation().launchTransfer(true, "from-client", 0)
    transmission.sendFileAsync(fromClient, request).get(5, TimeUnit.SECONDS)
    val received = transmission.receiveFileAsync(request).get(5, TimeUnit.SECONDS)
    val deadline = System.currentTimeMillis() + 5000
    while (received.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertFalse(received.exists())
  }

  @Test
  fun `a client operation opens an accumulating patch session on the other client's engine, named after it, without waiting`() = runBlocking {
    val other = ClientAppSession(ClientId("guest-2"), ClientKind.GUEST)
    val self = ClientAppSession(ClientId("guest-3"), ClientKind.GUEST)

    PatchEngineBackendClientOperationListenerBeforeClientOperationClosure1x1(other, "rename", self)(this)

    val opened = other.getEngine().currentSession!!
    assertEquals("rename", opened.name)
    assertEquals(ChangeReason.OTHER, opened.changeReason)
    assertEquals(self, opened.source)
  }

  @Test
  fun `an RPC call carrying the client's last queued request waits for the documents until that request has come in`() = runBlocking {
    val app = Main.createApplication()
    val session = ClientAppSession(ClientId("guest-5"), ClientKind.GUEST).also { ClientSessionsManager.appSessions += it }
    BackendAsyncRequestExecutor.getInstance(session)
    val requests = session.protocol.asyncRequestsModel.request

    val synced = async(PatchEngineSynchronizationElement(PatchEngineSynchronizationData(1)) + session.clientId.asContextElement()) {
      app.getService(DocumentSync::class.java).awaitDocumentSync()
    }
    requests.startSuspending(RdAsyncRequest(0, RdSaveAllRequest()))
    delay(300)
    assertFalse(synced.isCompleted)

    requests.startSuspending(RdAsyncRequest(1, RdRefreshRequest()))
    withTimeout(5000) { synced.await() }
  }

  @Test
  fun `a client asking for the icon of a host file gets the host's icon for it, and a failure for a file the host lacks`() = runBlocking {
    val session = ClientAppSession(ClientId("guest-4"), ClientKind.GUEST)
    BackendVirtualFileSystemHost.getInstance(session)
    val fileIcon = session.protocol.virtualFileSystemModel.fileIcon
    val dir = File.createTempFile("vfs", "").apply { delete(); mkdir() }

    assertEquals(16, fileIcon.startSuspending(RdFileIconParams(RdFileId(dir.path), 0)).width)
    assertTrue(runCatching { fileIcon.startSuspending(RdFileIconParams(RdFileId(dir.path + "/missing"), 0)) }.isFailure)
  }
}
