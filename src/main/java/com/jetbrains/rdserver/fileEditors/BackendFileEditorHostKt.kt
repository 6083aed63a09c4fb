/*
 * Gives any file editor a client id, falling back to the local client id when the client file
 * editor manager reports none for it.
 */
@file:JvmName("BackendFileEditorHostKt")

package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import org.jetbrains.annotations.ApiStatus

val FileEditor.clientIdByFileEditor: ClientId
  @ApiStatus.Internal
  get() {
    return ClientFileEditorManager.getClientId(this) ?: ClientId.localId
  }
