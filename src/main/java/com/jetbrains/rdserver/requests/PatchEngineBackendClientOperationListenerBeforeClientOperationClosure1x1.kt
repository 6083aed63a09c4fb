/*
 * Groups a client operation's patches into one transactional accumulating session on the other
 * client's engine, suppresses backend markup meanwhile and, when required, waits for that session
 * to complete.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import kotlinx.coroutines.CoroutineScope

internal class PatchEngineBackendClientOperationListenerBeforeClientOperationClosure1x1(
  private val alienSession: ClientAppSession,
  private val operationDetails: String,
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Read once before the session opens; it decides the wait below and is passed negated at the
    // end.
    val needToAwaitPatches = shouldAwaitPatches()

    // Accumulate the patches of the client operation in a single session
    val token = alienSession.getEngine().openAccumulatingSession(useTransaction = true, sessionName = operationDetails, changeReason = ChangeReason.OTHER, source = session as ClientSession)

    val definition = LifetimeDefinition()

    try {
      val ourLifetime = definition.lifetime
      BackendMarkupSuppressors.getInstance(alienSession)
        .globalSuppressor
        .suppress(ourLifetime, operationDetails)

      if (needToAwaitPatches) token.session.awaitCompleted()
    }
    finally {
      // Terminating the lifetime ends whatever suppress registered on it, also when the await
      // throws or is cancelled.
      definition.terminate()
    }

    // Runs only when an action timestamp is current, after the suppression lifetime has ended.
    ActionTimestamp.currentOrNull()?.let { updatePatchAwaitFlag(!needToAwaitPatches) }
  }
}
