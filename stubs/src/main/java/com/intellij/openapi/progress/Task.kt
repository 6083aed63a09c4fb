// Stand-in for the IDE platform's background tasks, written from this project's calls: queue() runs the task
// on its own thread, then onFinished() on the EDT.
package com.intellij.openapi.progress

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project

open class ProgressIndicator {
  @Volatile
  var isCanceled: Boolean = false
}

abstract class Task(val project: Project?, val title: String) {
  abstract fun run(indicator: ProgressIndicator)

  open fun onFinished() {}

  abstract class Backgroundable(project: Project?, title: String, val canBeCancelled: Boolean) : Task(project, title) {
    fun queue() {
      val app = ApplicationManager.getApplication()
      Thread({
        try {
          run(ProgressIndicator())
        }
        finally {
          app.invokeLater { onFinished() }
        }
      }, title).apply { isDaemon = true }.start()
    }
  }
}
