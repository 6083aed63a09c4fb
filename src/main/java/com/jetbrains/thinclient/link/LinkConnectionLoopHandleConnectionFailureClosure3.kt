package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.session.errors.RemoteDevException
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the remote development error carried by [e] and terminates the loop
 * once the dialog is dismissed.
 */
internal class LinkConnectionLoopHandleConnectionFailureClosure3(
    private val e: Throwable,
    private val loop: LinkConnectionLoop,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val msg = (e as RemoteDevException).errorMessage()
        ControllerConnectionNotifications.showRemoteDevErrorDialog(message = msg) { loop.terminate() }
    }
}
