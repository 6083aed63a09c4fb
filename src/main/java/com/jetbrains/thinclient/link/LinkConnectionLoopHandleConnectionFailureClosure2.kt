package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the user that another controller has taken over the connection and
 * terminates the loop once the dialog is dismissed.
 */
internal class LinkConnectionLoopHandleConnectionFailureClosure2(
    private val loop: LinkConnectionLoop,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ControllerConnectionNotifications.showOtherControllerConnectedDialog { loop.terminate() }
    }
}
