package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.codeWithMe.model.ConsoleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger

/** The consoles a client's project session shows: each bound console gets an id and stays while its scope lives. */
class BackendConsoleInfoHost(private val session: ClientProjectSession) {
  val consoleModel = ConsoleModel()
  private val nextId = AtomicInteger()

  fun bindConsoleView(scope: CoroutineScope, info: ConsoleInfo): Int {
    val id = nextId.incrementAndGet()
    consoleModel.consoles[id] = info
    scope.coroutineContext[Job]?.invokeOnCompletion { consoleModel.consoles.remove(id) }
    return id
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost = session.getService(BackendConsoleInfoHost::class.java)
  }
}
