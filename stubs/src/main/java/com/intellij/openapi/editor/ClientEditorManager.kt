// Stand-in for the IDE platform's per-client editor manager, written from this project's calls. The stand-in's
// editors are opened by no client in particular, so an editor names no client.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId

object ClientEditorManager {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun getClientId(editor: Editor): ClientId? = null
}
