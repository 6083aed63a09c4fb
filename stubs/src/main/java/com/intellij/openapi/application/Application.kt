// Stand-in for the IDE platform's application, written from this project's calls: the service
// container that plugin.xml fills, with one thread for EDT work.
package com.intellij.openapi.application

import com.intellij.openapi.components.ServiceContainer
import java.util.concurrent.Executors

open class Application : ServiceContainer() {
  /** Command name to starter implementation name, as plugin.xml registers them. */
  val registeredStarters: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

  /** Extension point name to implementation names, as plugin.xml registers them. */
  val registeredExtensions: MutableMap<String, MutableList<String>> = java.util.concurrent.ConcurrentHashMap()
  private val extensions = java.util.concurrent.ConcurrentHashMap<String, List<Any>>()

  /** Listener implementation name to its topic's class name, from plugin.xml's project listeners. */
  val registeredProjectListeners: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

  /** Listener implementation name to its topic's class name, from plugin.xml's application listeners. */
  val registeredApplicationListeners: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

  /** Project services: interface name to implementation name, registered on each project the IDE opens. */
  val registeredProjectServices: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

  /** Per-client services (plugin.xml's `client` attribute): interface name to implementation and the kind of session that has one. */
  val registeredClientServices: MutableMap<String, Pair<String, com.intellij.openapi.client.ClientKind>> = java.util.concurrent.ConcurrentHashMap()

  /** Per-client project services, as [registeredClientServices] for the clients' project sessions. */
  val registeredClientProjectServices: MutableMap<String, Pair<String, com.intellij.openapi.client.ClientKind>> = java.util.concurrent.ConcurrentHashMap()

  fun getExtensions(name: String): List<Any> = extensions.computeIfAbsent(name) {
    // One that fails to load is logged and left out, as the IDE does, so the others still serve.
    registeredExtensions[name].orEmpty().mapNotNull { impl -> runCatching { instantiate(impl) }
      .onFailure { log.warn("Extension $impl not loaded", it) }.getOrNull() }
  }

  /** Subscribes the application listeners to their topics on the application's bus; one that fails to load is logged and left out. */
  fun subscribeListeners() {
    for ((impl, topicClass) in registeredApplicationListeners) runCatching { messageBus.subscribe(com.intellij.util.messages.Topic.of(topicClass), instantiate(impl)) }
      .onFailure { log.warn("Listener $impl not loaded", it) }
  }

  private val log get() = com.intellij.openapi.diagnostic.Logger.getInstance(Application::class.java)

  private fun instantiate(impl: String): Any {
    val type = Class.forName(impl)
    // A Kotlin object is its one instance.
    return runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
      ?: runCatching { type.getDeclaredConstructor() }.getOrNull()?.also { it.isAccessible = true }?.newInstance()
      // else it takes the coroutine scope the IDE gives it
      ?: type.getDeclaredConstructor(kotlinx.coroutines.CoroutineScope::class.java).also { it.isAccessible = true }
        .newInstance(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob()))
  }

  @Volatile
  private var edtThread: Thread? = null
  private val edt = Executors.newSingleThreadExecutor { r -> Thread(r, "EDT stand-in").also { it.isDaemon = true; edtThread = it } }

  @Volatile
  var exitCode: Int? = null
    private set

  val messageBus: com.intellij.util.messages.MessageBus = com.intellij.util.messages.MessageBus()

  fun isDispatchThread(): Boolean = Thread.currentThread() === edtThread

  fun invokeLater(runnable: Runnable) {
    edt.execute(runnable)
  }

  fun invokeAndWait(runnable: Runnable) {
    if (isDispatchThread()) runnable.run() else edt.submit(runnable).get()
  }

  /** Internal mode: the IDE's developer tools are on. */
  val isInternal: Boolean get() = System.getProperty("idea.is.internal").toBoolean()

  private val listeners = java.util.concurrent.CopyOnWriteArrayList<ApplicationListener>()

  fun addApplicationListener(listener: ApplicationListener, parent: com.intellij.openapi.Disposable) {
    listeners.add(listener)
    com.intellij.openapi.util.Disposer.register(parent) { listeners.remove(listener) }
  }

  /** Runs [action] under the write lock, telling the listeners when it starts and ends. */
  fun <T> runWriteAction(action: () -> T): T = synchronized(this) {
    listeners.forEach { it.writeActionStarted(action) }
    try { action() } finally { listeners.forEach { it.writeActionFinished(action) } }
  }

  fun isHeadlessEnvironment(): Boolean = java.awt.GraphicsEnvironment.isHeadless()

  val isHeadlessEnvironment: Boolean
    @JvmName("headlessEnvironment") get() = isHeadlessEnvironment()

  fun exit() {
    exitCode = 0
  }

  @Suppress("UNUSED_PARAMETER")
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    exitCode = 0
  }
}

object ApplicationManager {
  @Volatile
  private var application: Application? = null

  @JvmStatic
  fun getApplication(): Application = application ?: error("The application is not created")

  @JvmStatic
  fun setApplication(app: Application) {
    application = app
  }
}
