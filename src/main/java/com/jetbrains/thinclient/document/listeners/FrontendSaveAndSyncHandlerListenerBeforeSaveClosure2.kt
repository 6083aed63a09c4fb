/*
 * Forwards a settings save to the backend. When FrontendSaveAllDocumentsListener.flowFlags() is
 * null and a frontend app session exists, it builds a FrontendSaveSettingsRequest from the task's
 * forceSavingAllSettings and the stored forceExecuteImmediately. It then submits that request
 * through the session's FrontendAsyncRequestExecutor.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.auth.V
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * The task is kept whole, and its forceSavingAllSettings is read only when invoke runs.
 * forceExecuteImmediately is fixed at construction.
 */
internal class FrontendSaveAndSyncHandlerListenerBeforeSaveClosure2(private val task: SaveAndSyncHandler.SaveTask, private val forceExecuteImmediately: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any flags reported by the listener skip the request.
        val flags: Array<V>? = FrontendSaveAllDocumentsListener.flowFlags()
        if (flags != null) return
        val clientAppSession: ClientAppSession = getFrontendAppSessionOrNull() ?: return
        FrontendAsyncRequestExecutor.getInstance(clientAppSession).submitRequest(FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately))
    }
}
