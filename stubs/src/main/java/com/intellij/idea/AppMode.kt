// Stand-in for the IDE platform's launch mode, written from this project's calls: the launcher tells which
// starter it runs, and the host's own starters make this process a remote-development host.
package com.intellij.idea

import com.intellij.openapi.application.ApplicationStarter

object AppMode {
  @Volatile
  private var remoteDevHost = false

  fun setFlags(starter: ApplicationStarter) {
    remoteDevHost = starter.javaClass.name.startsWith("com.jetbrains.rdserver.")
  }

  @JvmStatic
  fun isRemoteDevHost(): Boolean = remoteDevHost
}
