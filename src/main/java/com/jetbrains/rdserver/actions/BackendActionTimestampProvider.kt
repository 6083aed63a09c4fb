/*
 * Declares an extension point whose providers build an ActionTimestampSet either from a live
 * DataContext or from an ActionTimestampSetModel received over the protocol.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampSetModel

interface BackendActionTimestampProvider {
  companion object {
    val EP = ExtensionPointName<BackendActionTimestampProvider>("")
  }

  fun createSet(dataContext: DataContext): ActionTimestampSet

  fun createSet(setModel: ActionTimestampSetModel): ActionTimestampSet
}
