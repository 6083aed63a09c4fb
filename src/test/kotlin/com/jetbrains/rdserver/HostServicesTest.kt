package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.notification.Notification
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.ClientNotificationsModel
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.timestamps.ProjectTimestamp
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.internal.BackendWriteLocksMonitor
import com.jetbrains.rdserver.jba.BackendJbaInfoModelHost
import com.jetbrains.rdserver.lang.RdLanguageSplitRpcImpl
import com.jetbrains.rdserver.settings.BackendPerClientSettingsStorageService
import com.jetbrains.rdserver.ui.notification.GuestNotificationRouter
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.vfs.newvfs.events.VFileContentChangeEvent
import com.intellij.platform.backend.split.lang.LanguageSubstitutionRemoteApiImpl
import com.intellij.platform.project.projectId
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.rdserver.lang.BackendProjectExtrasSynchronizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class HostServicesTest {
  private val app = Application().also { ApplicationManager.setApplication(it) }
  private val project = Project("/tmp/host-services")
  private val lifetime = LifetimeDefinition()
  private val protocol = Protocol("guest", lifetime)
  private val appSession = RemoteAppSessionImpl(ClientId("guest-10"), ClientKind.GUEST, protocol)
  private val session = ClientProjectSession(project, appSession).also { appSession.projectSessions.add(it) }

  @AfterTest
  fun close() {
    lifetime.terminate()
    System.clearProperty("idea.is.internal")
    System.clearProperty("rdserver.projectExtras.sync.disabled")
    ClientSessionsManager.appSessions.clear()
  }

  private fun writeLocksSeenByClient(): MutableList<WriteLockInfo> =
    CopyOnWriteArrayList<WriteLockInfo>().also { list -> session.getProtocolModel().writeLockAcquired.advise(lifetime) { list += it } }

  @Test
  fun `write actions on the host reach the client as one merged update of the unique holders and their sequence`() {
    System.setProperty("idea.is.internal", "true")
    val received = writeLocksSeenByClient()
    session.getService(BackendWriteLocksMonitor::class.java)
    val first = { }
    val second = { }

    app.runWriteAction(first)
    app.runWriteAction(first)
    app.runWriteAction(second)

    val deadline = System.currentTimeMillis() + 5000
    while (received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    Thread.sleep(600)
    assertEquals(1, received.size)
    assertEquals(listOf(first.javaClass.name, second.javaClass.name), received[0].uniqueHolders)
    assertEquals(listOf(first.javaClass.name, first.javaClass.name, second.javaClass.name), received[0].holdersSequence)
  }

  @Test
  fun `a write-lock update queued before the session's monitor is disposed is dropped`() {
    System.setProperty("idea.is.internal", "true")
    val received = writeLocksSeenByClient()
    val monitor = session.getService(BackendWriteLocksMonitor::class.java)

    app.runWriteAction { }
    Disposer.dispose(monitor)
    app.runWriteAction { }

    Thread.sleep(1000)
    assertTrue(received.isEmpty())
  }

  @Test
  fun `the language split answers the host's plug-ins and their modules, and nothing when project extras are off`() = runBlocking {
    val rpc = RdLanguageSplitRpcImpl()
    assertTrue("remote-dev-plugin" in rpc.getPluginIdList())
    assertEquals(ModulesInfo(emptyList(), emptyList()), rpc.getModulesInfo("no.such.plugin"))

    System.setProperty("rdserver.projectExtras.sync.disabled", "true")
    assertEquals(emptyList(), rpc.getPluginIdList())
  }

  @Test
  fun `a client's settings endpoint connects once the client reports this project ready`() = runBlocking {
    val service = BackendPerClientSettingsStorageService(appSession)
    val ready = protocol.settingsModel.projectIsReady
    ready[RdProjectId("/tmp/another")] = true
    ready[project.rdProjectId] = false
    Thread.sleep(200)
    assertTrue(!service.endpointConnected.isCompleted)

    ready[project.rdProjectId] = true
    withTimeout(5000) { service.endpointConnected.await() }
  }

  @Test
  fun `the account host shows the client's signed-in user and token`() {
    val host = BackendJbaInfoModelHost(appSession)
    assertNull(host.userData.value)

    protocol.jbaInfoModel.jbaAuthData.set(JbaAuthDataModel(JbaUserModel("u1", "login", "mail@example.org"), "token"))

    assertEquals("login", host.userData.value?.loginName)
    assertEquals("token", host.idToken.value)
  }

  @Test
  fun `a notification raised outside a client request stays on the host's own UI, and goes to the remote client that raises it`() {
    val notification = Notification("group", "title", "content")
    assertFalse(GuestNotificationRouter().routeNotification(notification, project))

    ClientSessionsManager.appSessions.add(appSession)
    val shown = CopyOnWriteArrayList<String>()
    appSession.getService(ClientNotificationsModel::class.java).showNotification.advise(lifetime) { shown += it.title }
    assertTrue(ClientId.withClientId(ClientId("guest-10")) { GuestNotificationRouter().routeNotification(notification, project) })
    assertEquals(listOf("title"), shown)
  }

  @Test
  fun `a project timestamp resolves to the current client's project with that id, and to nothing for another`() {
    val local = ClientSessionsUtil.getCurrentSession(app)
    local.projectSessions.add(ClientProjectSession(project, local))

    assertSame(project, ProjectTimestamp(project.rdProjectId).getData())
    assertNull(ProjectTimestamp(RdProjectId("/tmp/closed")).getData())
  }

  @Test
  fun `a project session gets the host's plug-ins with their modules once initialized, and nothing while project extras are off`() {
    val pluginModules = session.getProtocolModel().projectExtrasModel.pluginModules
    System.setProperty("rdserver.projectExtras.sync.disabled", "true")
    BackendProjectExtrasSynchronizer().projectSessionInitialized(lifetime, session)
    Thread.sleep(300)
    assertTrue(pluginModules.isEmpty())

    System.clearProperty("rdserver.projectExtras.sync.disabled")
    BackendProjectExtrasSynchronizer().projectSessionInitialized(lifetime, session)
    val deadline = System.currentTimeMillis() + 5000
    while ("remote-dev-plugin" !in pluginModules && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertTrue("remote-dev-plugin" in pluginModules)
  }

  @Test
  fun `a client following a project's language updates hears of the project's changed files only`() = runBlocking {
    val dir = java.nio.file.Files.createTempDirectory("lang").toFile()
    val opened = ProjectManager.getInstance().loadAndOpenProject(dir.path)
    val updates = LanguageSubstitutionRemoteApiImpl().getFileLanguageUpdates(opened.projectId())
    val inside = java.io.File(dir, "a.txt").apply { writeText("") }
    val outside = java.io.File.createTempFile("outside", ".txt")
    val files = LocalFileSystem.getInstance()

    VirtualFileManager.getInstance().fireEvents(listOf(VFileContentChangeEvent(files.findFileByPath(outside.path)!!),
                                                       VFileContentChangeEvent(files.findFileByPath(inside.path)!!)))
    assertEquals(FileLanguageUpdate(inside.path), withTimeout(5000) { updates.first() })
  }
}
