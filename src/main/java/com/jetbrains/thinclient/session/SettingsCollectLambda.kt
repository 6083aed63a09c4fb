/*
 * Collects a settings state flow into a collector seeded with the given settings, so invoke
 * suspends until cancelled.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.StateFlow

internal class SettingsCollectLambda(
    private val settingsFlow: StateFlow<ConnectionInfo>,
    private val settings: ConnectionInfo
) {
    suspend operator fun invoke() {
        settingsFlow.collect(SettingsCollector(settings))
    }
}
