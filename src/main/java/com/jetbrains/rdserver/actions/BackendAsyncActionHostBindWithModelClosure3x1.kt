/*
 * Captures a host and an update request as a suspending function value that expands an action
 * group when a coroutine invokes it.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure3x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
    /**
     * Repeated invocations send the identical request object to expandGroup.
     */
    override suspend operator fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = host.expandGroup(request)
}
