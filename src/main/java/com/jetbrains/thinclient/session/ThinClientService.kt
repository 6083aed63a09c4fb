/*
 * An application-level service that owns one EventCollector tied to its own lifetime, reachable
 * from Java through the static getInstance.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.impl.client.events.EventCollector
import com.jetbrains.rd.platform.util.idea.LifetimedService
import kotlin.jvm.JvmStatic

@Service(Service.Level.APP)
class ThinClientService : LifetimedService() {
    /**
     * The collector shares serviceLifetime, so it ends with the service; useSpecialMT is on and
     * automatic write switching is off.
     */
    val connection = EventCollector(lifetime = serviceLifetime, useSpecialMT = true, autoswitchToWrite = false)

    companion object {
        @JvmStatic
        fun getInstance(): ThinClientService = service()
    }
}
