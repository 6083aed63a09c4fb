package com.jetbrains.rdserver.protocol

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import java.util.concurrent.ConcurrentHashMap

/** A remote client's (per-client service) delivery of its protocol models' messages: a project session's model gets them once its start has reached that step. */
class PerClientProtocolExtListenerManager {
  private val delivering = ConcurrentHashMap<RemoteProjectSessionImpl, Solution>()

  /** From now on the messages of [projectSession]'s model [solution] are delivered. */
  fun startDeliveringMessages(projectSession: RemoteProjectSessionImpl, solution: Solution) {
    delivering[projectSession] = solution
  }
}
