// Stand-in for the IDE platform's file-system events, written from this project's calls: an event names the file
// it is about; a content change is the one kind the stand-in IDE reports.
package com.intellij.openapi.vfs.newvfs.events

import com.intellij.openapi.vfs.VirtualFile

abstract class VFileEvent {
  abstract val file: VirtualFile?
}

class VFileContentChangeEvent(override val file: VirtualFile) : VFileEvent()
