package com.intellij.cwm.plugin.join

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/**
 * Allows modifying collaboration session state.
 */
interface CwmSessionManager {

  /**
   * Returns `true` if current user is at the concurrent guests limit.
   */
  fun isAtConcurrentGuestLimit(project: Project): Boolean

  /**
   * Disconnects a guest [session] with the termination reason supplied in [reason].
   */
  fun disconnectClient(session: ClientSession, reason: GuestTerminationReasonsData)

  companion object {
    fun getInstance(project: Project): CwmSessionManager = project.service()
  }
}
