/*
 * Suspending closure that binds a console filter host to its model, then conditionally sets a
 * marker through the host class rather than the instance.
 */
package com.jetbrains.rdserver.filters

import com.jetbrains.rdserver.actions.ActionTimestamp
import kotlinx.coroutines.CoroutineScope

internal class BackendConsoleFilterHostClosure(
    private val host: BackendConsoleFilterHost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            host.bindWithModel()
            // Reached only after bindWithModel returns normally, so a failed bind leaves the
            // marker untouched.
            if (ActionTimestamp.currentMarker() != null) {
                BackendConsoleFilterHost.setMarker("")
            }
        } catch (e: IllegalStateException) {
            throw unwrap(e)
        }
    }

    private fun unwrap(e: IllegalStateException): IllegalStateException = e
}
