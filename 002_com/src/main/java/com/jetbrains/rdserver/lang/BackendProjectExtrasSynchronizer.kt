package com.jetbrains.rdserver.lang

import com.intellij.openapi.util.registry.Registry

/** Syncs the host's project extras (its plug-ins and their modules) to the clients, unless the registry turns it off. */
class BackendProjectExtrasSynchronizer {
  companion object {
    fun isDisabled(): Boolean = Registry.`is`("rdserver.projectExtras.sync.disabled")
  }
}
