/*
 * Captures a host and an update request as a suspending function value that yields the action's
 * presentation model when a coroutine invokes it.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure2x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> PresentationModel {
    /**
     * The result comes straight from updateAction; nothing is added or changed here.
     */
    override suspend operator fun invoke(scope: CoroutineScope): PresentationModel = host.updateAction(request)
}
