package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId

/** The host's editors as the clients show them. */
object BackendEditorHost {
  /** The id under which [session]'s client shows [editor], or null when it does not show it. */
  fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? = editor.getTextControlId()
}
