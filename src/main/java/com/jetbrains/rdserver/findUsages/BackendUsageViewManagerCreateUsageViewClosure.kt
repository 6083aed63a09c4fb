/*
 * Registers a usage view's find-usages session in the manager's client model under a fresh numeric
 * id, then disposes the view when that entry is removed. It runs as a suspending call: first the
 * patch wait, then the id, the stored session and a subscription that lasts for the given
 * lifetime.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.requests.getEngine
import kotlinx.coroutines.CoroutineScope

internal class BackendUsageViewManagerCreateUsageViewClosure(
    private val session: ClientProjectSession,
    private val manager: BackendUsageViewManager,
    private val usageView: RdUsageView,
    private val lifetime: Lifetime,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until the client has no pending patches before registering the session
        session.appSession.getEngine().awaitNoPatches()
        // The shared counter gives each registration a distinct id; if it currently holds 4, this
        // view is stored under 5.
        val sessionId = manager.sessionId.incrementAndGet()
        manager.currentClientFindUsagesModel.sessions[sessionId] = usageView.usageSession
        val sessions = manager.currentClientFindUsagesModel.sessions
        // Dispose the view once its session entry is removed
        sessions.advise(lifetime) { event ->
            if (event.key == sessionId && event.newValueOpt == null) {
                Disposer.dispose(usageView)
            }
        }
    }
}
