/*
 * Suspend function object that, when run, initializes the service's host user, bound to its
 * project's lifetime.
 */
package com.intellij.cwm.plugin.following

import com.intellij.openapi.rd.util.lifetime
import kotlinx.coroutines.CoroutineScope

internal class FollowMeManagerServiceClosure(private val service: FollowMeManagerService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.initializeHostUser(service.project.lifetime)
    }
}
