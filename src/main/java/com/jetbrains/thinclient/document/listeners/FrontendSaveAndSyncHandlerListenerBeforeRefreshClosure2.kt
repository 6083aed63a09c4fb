/*
 * Submits a refresh request to the backend when run as a suspending closure. It first checks
 * FrontendSaveAllDocumentsListener.flowFlags(), then looks up the frontend app session, and only
 * then hands a new FrontendRefreshRequest to that session's FrontendAsyncRequestExecutor.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.auth.V
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import kotlinx.coroutines.CoroutineScope

internal class FrontendSaveAndSyncHandlerListenerBeforeRefreshClosure2() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any flags reported by the listener skip the request.
        val flags: Array<V>? = FrontendSaveAllDocumentsListener.flowFlags()
        // Only a null result lets the closure continue; an empty but non-null array still returns
        // early.
        if (flags != null) return
        // Without a frontend app session there is no executor, so nothing is submitted.
        val clientAppSession: ClientAppSession = getFrontendAppSessionOrNull() ?: return
        val refreshRequest: FrontendRefreshRequest = FrontendRefreshRequest()
        FrontendAsyncRequestExecutor.getInstance(clientAppSession).submitRequest(refreshRequest)
    }
}
