// Stand-ins for the RPC framework's action helpers, written from this project's calls: a presentation turned
// into its protocol model, and the ids given to actions that have none registered (one per action, per client).
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.ide.model.PresentationModel
import java.util.WeakHashMap

@Suppress("UNUSED_PARAMETER")
fun Presentation.toModel(action: AnAction): PresentationModel = PresentationModel(text, isEnabledAndVisible)

class DynamicActionsIdHolder {
  private val ids = WeakHashMap<AnAction, String>()
  private var counter = 0

  fun getOrCreateId(action: AnAction): String = synchronized(ids) { ids.getOrPut(action) { "dynamic-${counter++}" } }
}
