package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Used to customize the action that is executed after a connection has been closed
 */
interface TerminationCustomizer {
  suspend fun getTerminationActionSuspending(): TerminationAction?

  companion object TerminationActionPoint {
    val extensionPoint: ExtensionPointName<TerminationCustomizer> = ExtensionPointName.create("")
  }
}
