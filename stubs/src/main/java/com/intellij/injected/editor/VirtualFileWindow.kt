// Stand-in for the IDE platform's file of an injected fragment, written from this project's calls: a window
// over its host file.
package com.intellij.injected.editor

import com.intellij.openapi.vfs.VirtualFile

interface VirtualFileWindow {
  val delegate: VirtualFile
}
