/*
 * Acts as a suspend function that finds the project's protocol model through its frontend session
 * and subscribes to its leads popup model, passing each popup to ThinClientPopupsHost.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

// Shows the leads popup whenever the protocol model publishes one for the project.
internal class ThinClientPopupsHostLeadsPopupModelListenerClosure(
    private val project: Project,
    private val listener: ThinClientPopupsHost.LeadsPopupModelListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The subscription lasts as long as the listener's project component lifetime, and each
        // popup gets its own lifetime lt.
        getProtocolModel(getFrontendProjectSession(project)).leadsPopupModel.view(listener.projectComponentLifetime) { lt, popup ->
            ThinClientPopupsHost.showLeadsPopup(project, lt, popup)
        }
    }
}
