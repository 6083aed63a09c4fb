package com.intellij.cwm.plugin.common.connection

/** Why the host ended a guest's session, as the guest is told. */
data class GuestTerminationReasonsData(val reason: String, val message: String?)
