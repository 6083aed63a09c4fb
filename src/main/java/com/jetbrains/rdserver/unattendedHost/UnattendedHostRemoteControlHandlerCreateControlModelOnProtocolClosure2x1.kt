/*
 * A suspending function object that, when invoked in a coroutine, waits a fixed number of
 * milliseconds and then ends the running platform application through the three-flag exit call.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Suspend until [millis] milliseconds have passed, then call `Application.exit(true, true, true)`.
 */
internal class UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure2x1(
    private val millis: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during this suspension throws CancellationException, so the application
        // keeps running. A non-positive value skips the wait.
        delay(millis.toDuration(DurationUnit.MILLISECONDS))

        // Unlike the sibling closure's no-argument exit, all three boolean flags are passed as
        // true.
        ApplicationManager.getApplication().exit(true, true, true)
    }
}
