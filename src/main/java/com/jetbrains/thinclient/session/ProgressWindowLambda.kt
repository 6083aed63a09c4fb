/*
 * Wraps showing a progress window as one suspending call: it shows the window, possibly after a
 * delay, then collects a flow built from the window's cancelled state.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.delay

internal class ProgressWindowLambda(
    private val showWindow: Boolean,
    private val progressWindow: ConnectionProgressWindow
) {
    suspend operator fun invoke() {
        // Optionally wait for the configured delay before the window is shown
        if (showWindow && com.intellij.platform.split.connection.W.c.C.W().n()) {
            delay(com.intellij.platform.split.connection.W.n.W.x.n().C())
        }
        progressWindow.show()
        // Collection suspends here, so invoke returns only once that flow finishes.
        CancellationFlow(progressWindow.isCancelled()).collect(ProgressCancelFlow)
    }
}
