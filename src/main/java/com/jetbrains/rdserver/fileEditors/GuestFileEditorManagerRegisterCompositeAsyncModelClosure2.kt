/*
 * Wraps a file in a suspend lambda that returns that same file on every call.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.vfs.VirtualFile

internal class GuestFileEditorManagerRegisterCompositeAsyncModelClosure2(
  private val file: VirtualFile
) : suspend () -> VirtualFile {
  override suspend fun invoke(): VirtualFile {
    return file
  }
}
