package com.jetbrains.thinclient

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.codeWithMe.ClientId
import com.intellij.ide.auth.V
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.util.io.DataExternalizer
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.diagnostics.NetworkLatencyTracker
import com.jetbrains.thinclient.diagnostics.PingStatus
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.diagnostics.toMetricStatus
import com.jetbrains.thinclient.session.ConnectionState
import com.jetbrains.thinclient.session.ThinClientSignalService
import com.jetbrains.thinclient.settings.fileBasedSync.CommonInitialSyncStrategyProvider
import com.jetbrains.thinclient.settings.fileBasedSync.InitialSyncStrategy
import com.jetbrains.thinclient.settings.fileBasedSync.RemoteContentLoader
import com.jetbrains.thinclient.settings.fileBasedSync.SettingsFileSnapshot
import com.jetbrains.thinclient.settings.fileBasedSync.SettingsFileWriter
import com.jetbrains.thinclient.settings.timeouts.ConnectionTimeouts
import com.jetbrains.thinclient.termination.DefaultTerminationCustomizer
import com.jetbrains.thinclient.termination.DisconnectedTermination
import com.jetbrains.thinclient.termination.SignalTerminationCustomizer
import com.jetbrains.thinclient.termination.TerminationAction
import com.jetbrains.thinclient.util.LocalRemoteCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import java.io.DataInput
import java.io.DataOutput
import java.util.concurrent.ConcurrentHashMap
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertSame
import kotlin.time.Duration.Companion.milliseconds

class ThinClientTest {
  private fun <T> runUntil(fire: () -> Unit, block: suspend () -> T): T = runBlocking {
    val result = async(Dispatchers.Default) { block() }
    while (!result.isCompleted) { fire(); delay(10) }
    result.await()
  }

  @Test
  fun `a disconnect ends the session with the disconnected termination, a fired action with that action`() {
    ApplicationManager.setApplication(Application())
    val fired = object : TerminationAction {
      override val message = "stopped"
      override suspend fun runAfterTermination() {}
    }
    val signal = ThinClientSignalService.getInstance().signal
    assertSame(fired, runUntil({ signal.fire(fired) }) { DefaultTerminationCustomizer().getTerminationActionSuspending() })
    val action = runUntil({ ConnectionState.instance.signal.fire(Unit) }) { SignalTerminationCustomizer().getTerminationActionSuspending() }
    assertIs<DisconnectedTermination>(action)
  }

  @Test
  fun `a refresh on the frontend queues a refresh request to the host unless flags hold it back`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val session = ClientAppSession(ClientId("frontend"), ClientKind.LOCAL)
    ClientSessionsManager.appSessions.add(session)
    try {
      val executor = FrontendAsyncRequestExecutor.getInstance(session)
      V.W(arrayOf<V>())
      FrontendSaveAndSyncHandlerListener(this).beforeRefresh()
      yield()
      assertEquals(-1L, executor.getLastQueuedRequest())
      V.W(null)
      FrontendSaveAndSyncHandlerListener(this).beforeRefresh()
      yield()
      assertEquals(0L, executor.getLastQueuedRequest())
    }
    finally {
      ClientSessionsManager.appSessions.remove(session)
    }
  }

  @Test
  fun `opening a project from the session opens the folder in the project manager`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val folder = kotlin.io.path.createTempDirectory("thin-client-project")
    val project = com.jetbrains.thinclient.session.OpenProjectCoroutine(folder, com.intellij.ide.impl.OpenProjectTask()).run()
    assertSame(project, com.intellij.openapi.project.ProjectManager.getInstance().openProjects.single())
  }

  @Test
  fun `the first sync keeps equal files, copies local content and deletes what only the host has`() {
    fun strategy(local: String, remote: String) =
      CommonInitialSyncStrategyProvider.getStrategy(SettingsFileSnapshot("ui.xml", local.toByteArray(), remote.toByteArray()))
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("a", "a"))
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, strategy("a", "b"))
    assertEquals(InitialSyncStrategy.DELETE_ON_BACKEND, strategy("", "b"))
  }

  @Test
  fun `the settings writer sends the local content and the loader reads it back from the host`() = runBlocking {
    val files = ConcurrentHashMap<String, ByteArray>()
    val api = object : FileBasedSettingsSyncApi {
      override suspend fun getOptionsDirectoryPath() = "/options"
      override suspend fun getSettingsFileList() = files.keys.toList()
      override suspend fun readSettingsFile(file: String) = files.getValue(file)
      override suspend fun writeSettingsFile(file: String, content: ByteArray) { files[file] = content }
    }
    SettingsFileWriter(api, SettingsFileSnapshot("keymap.xml", "local".toByteArray(), "remote".toByteArray())).write()
    assertContentEquals("local".toByteArray(), RemoteContentLoader(api, "keymap.xml").load())
  }

  @Test
  fun `latency reports go stale after the timeout, a negative one means no host`() = runBlocking {
    val lifetime = LifetimeDefinition()
    val timeout = ConnectionTimeouts.DEFAULTS.staleLatencyTimeout()
    val saved = timeout.value
    timeout.value = 50.milliseconds
    try {
      val tracker = NetworkLatencyTracker(lifetime)
      tracker.reportNetworkLatency(30)
      assertEquals(ThinClientNetworkLatency.Connected(30), tracker.networkLatency.value)
      delay(500)
      assertEquals(ThinClientNetworkLatency.NoValueFromGateway(30), tracker.networkLatency.value)
      tracker.reportNetworkLatency(-1)
      assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
      assertEquals(MetricsStatus.DANGER, PingStatus.Companion.Status.Danger.toMetricStatus())
    }
    finally {
      timeout.value = saved
      lifetime.terminate()
    }
  }

  private class MapCache<K, V> : ManagedCache<K, V> {
    val map = ConcurrentHashMap<K, V>()
    override suspend fun entries(): Flow<Pair<K, V>> = map.entries.map { it.key to it.value }.asFlow()
    override suspend fun put(key: K, value: V) { map[key] = value }
    override suspend fun get(key: K): V? = map[key]
    override suspend fun remove(key: K) { map.remove(key) }
  }

  private class BytesCache : ManagedCache<ByteArray, ByteArray> {
    val map = ConcurrentHashMap<List<Byte>, ByteArray>()
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.entries.map { it.key.toByteArray() to it.value }.asFlow()
    override suspend fun put(key: ByteArray, value: ByteArray) { map[key.toList()] = value }
    override suspend fun get(key: ByteArray): ByteArray? = map[key.toList()]
    override suspend fun remove(key: ByteArray) { map.remove(key.toList()) }
  }

  private object Strings : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(input: DataInput): String = input.readUTF()
  }

  @Test
  fun `the local remote cache mirrors writes to the host and falls back to it on a miss`() = runBlocking {
    val local = MapCache<String, String>()
    val remote = BytesCache()
    val cache = LocalRemoteCache(local, remote, Strings, Strings, CoroutineScope(Dispatchers.Unconfined))
    cache.put("k", "v")
    assertEquals("v", local.map["k"])
    assertEquals(1, remote.map.size)
    local.map.clear()
    assertEquals("v", cache.get("k"))
    cache.remove("k")
    assertEquals(null, cache.get("k"))
  }
}
