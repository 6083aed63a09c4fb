/*
 * Runs a client action inside an accumulating undo-spy session, then waits for that session to
 * complete. Used as a suspend function of a coroutine scope; markup stays suppressed only while
 * completion is awaited.
 */
package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.CommandProcessor
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.requests.getEngine
import kotlinx.coroutines.CoroutineScope

internal class BackendUndoSpyWithStartSessionClosure1x1(
    private val session: ClientAppSession,
    private val operationDetails: String,
    private val block: (session: ClientAppSession) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current command's class is passed when a command is running, otherwise null.
        val token = session.getEngine().openAccumulatingSession(
            true,
            operationDetails,
            ChangeReason.UNDO_SPY_COMMAND,
            CommandProcessor.getInstance().currentCommand?.javaClass,
            session
        )

        // Runs after the session opens, so its changes are accumulated there.
        block(session)

        // Keep markup suppressed until the accumulated changes have been applied
        val definition = LifetimeDefinition()
        try {
            BackendMarkupSuppressors.getInstance(session).globalSuppressor.suppress(definition.lifetime, operationDetails)
            token.session.awaitCompleted()
        }
        finally {
            // Terminating in finally lifts suppression even if awaiting throws or is cancelled.
            definition.terminate()
        }
    }
}
