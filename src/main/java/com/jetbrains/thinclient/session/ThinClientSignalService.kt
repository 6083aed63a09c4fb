/*
 * An application-level service holds a single shared signal that carries TerminationAction values
 * to its subscribers.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction

@Service(Service.Level.APP)
class ThinClientSignalService {
  val signal = Signal<TerminationAction>()

  companion object {
    // Gets the one application-wide instance from the platform service container.
    fun getInstance(): ThinClientSignalService = service()
  }
}
