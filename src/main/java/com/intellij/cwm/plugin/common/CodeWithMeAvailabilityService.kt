package com.intellij.cwm.plugin.common

import com.intellij.openapi.util.registry.Registry

/** Tells whether collaboration sessions can be used in this IDE; the `cwm.disabled` switch turns them off. */
object CodeWithMeAvailabilityService {
  fun isAvailable(): Boolean = !Registry.`is`("cwm.disabled")
}
