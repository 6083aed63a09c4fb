/*
 * Suspending closure that has the listener schedule find-usages for one find-in-project session,
 * unless the listener's class-level marker is already set. Scheduling runs under the session's
 * client id context element, and afterwards the marker is set when ActionTimestamp reports a
 * current marker.
 */
package com.jetbrains.rdserver.findInProject

import com.intellij.codeWithMe.asContextElement
import com.intellij.find.FindModel
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.actions.ActionTimestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BackendFindInProjectListenerExtensionCreatedClosure1x1(
    private val session: ClientProjectSession,
    private val listener: BackendFindInProjectListener,
    private val sessionLifetime: Lifetime,
    private val findModel: FindModel,
    private val findInProjectSession: RdFindInProjectSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is scheduled while a marker is set
        if (BackendFindInProjectListener.getMarker() != null) {
            return
        }
        try {
            // Code called inside runs with the session's client id in its coroutine context.
            withContext(session.clientId.asContextElement()) {
                try {
                    listener.scheduleFindUsages(sessionLifetime, session, findModel, findInProjectSession)
                    // Reached only if scheduling returned normally, so a throw leaves the marker
                    // unset.
                    if (ActionTimestamp.currentMarker() != null) {
                        BackendFindInProjectListener.setMarker("")
                    }
                } catch (e: IllegalStateException) {
                    throw unwrap(e)
                }
            }
        } catch (e: IllegalStateException) {
            throw unwrap(e)
        }
    }

    private fun unwrap(e: IllegalStateException): IllegalStateException = e
}
