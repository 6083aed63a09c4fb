/*
 * Captures a host and a rearrange request as a suspending function value; it returns the same
 * group-expansion response type as the expand closure.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure4x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionRearrangeRequest
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
    /**
     * Delegates directly to rearrangeActions with the request captured at construction.
     */
    override suspend operator fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = host.rearrangeActions(request)
}
