/*
 * Closes a composite's file when run, but only if the composite has no providers at that moment.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

internal class GuestFileEditorManagerScheduleCloseIfEmptyClosure1x1(
  private val composite: EditorComposite,
  private val manager: GuestFileEditorManager
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The check runs when the coroutine executes, not when the closure is built, so providers
    // added in between keep the file open.
    if (composite.providerSequence.none()) {
      manager.closeFile(composite.file, true)
    }
  }
}
