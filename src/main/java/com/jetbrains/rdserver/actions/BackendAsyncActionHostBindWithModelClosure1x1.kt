/*
 * Captures a host and an update request as a suspending function value, so the child-action lookup
 * runs only when a coroutine invokes it.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure1x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> List<ActionRegistrationModel> {
    /**
     * Every invocation passes the same captured request to getChildren.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<ActionRegistrationModel> = host.getChildren(request)
}
