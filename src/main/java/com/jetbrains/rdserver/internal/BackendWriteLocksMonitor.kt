/*
 * Once the session's project finishes initializing, registers an application listener that tracks
 * write locks, but only when that feature is enabled and this service is still alive.
 */
package com.jetbrains.rdserver.internal

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.startup.StartupManager
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive

class BackendWriteLocksMonitor(val session: ClientProjectSession) : LifetimedService() {

    init {
        StartupManager.getInstance(session.project).runWhenProjectIsInitialized {
            if (!BackendWriteLocksListener.isEnabled) return@runWhenProjectIsInitialized
            // The callback may run after the service's lifetime has ended, so registration is
            // skipped then; passing this as parent disposable removes the listener with the
            // monitor.
            if (!serviceLifetime.isNotAlive) {
                application.addApplicationListener(BackendWriteLocksListener(this), this)
            }
        }
    }
}
