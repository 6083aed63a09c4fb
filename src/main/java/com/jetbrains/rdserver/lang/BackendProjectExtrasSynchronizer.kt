package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.getProtocolModel

/** Syncs the host's project extras (its plug-ins and their modules) to the clients, unless the registry turns it off. */
class BackendProjectExtrasSynchronizer : RemoteClientSessionListener {
  override fun projectSessionInitialized(lifetime: Lifetime, session: ClientProjectSession) {
    val model = session.getProtocolModel().projectExtrasModel
    lifetime.launch { BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(session, model)(this) }
  }

  companion object {
    fun isDisabled(): Boolean = Registry.`is`("rdserver.projectExtras.sync.disabled")
  }
}
