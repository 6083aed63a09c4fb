package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession

/** How a host tool window reaches a guest: mirrored, or not at all. */
enum class BackendToolWindowMode(val isUnsupported: Boolean) { Remote(false), Unsupported(true) }

/** Tells which of the host's tool windows a guest sees. */
object BackendToolWindowModeProvider {
  private val remoteToolWindows = setOf("Project", "Structure", "Terminal", "Run", "Debug", "Find", "Problems View", "TODO")

  fun getBackendToolWindowMode(id: String, session: ClientProjectSession): BackendToolWindowMode =
    if (id in remoteToolWindows) BackendToolWindowMode.Remote else BackendToolWindowMode.Unsupported
}
