// Stand-in for the IDE platform's watcher that keeps a tool window in step with its contents, written from this
// project's calls. The stand-in contents send no events, so there is nothing to follow.
package com.intellij.ide.impl

import com.intellij.openapi.wm.ToolWindow
import com.intellij.ui.content.ContentManager

object ContentManagerWatcher {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun watchContentManager(toolWindow: ToolWindow, contentManager: ContentManager) {
  }
}
