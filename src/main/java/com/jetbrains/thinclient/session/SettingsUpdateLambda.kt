/*
 * Defers a SessionManager settings update, always in the default scope, with the stored transport,
 * timeout and retry flag.
 */
package com.jetbrains.thinclient.session

internal class SettingsUpdateLambda(
    private val transport: SessionTransport,
    private val timeout: Long,
    private val retry: Boolean
) {
    suspend operator fun invoke() {
        SessionManager.updateSettings(ConnectionDefaults.defaultScope, transport, timeout, retry)
    }
}
