// Stand-in for the IDE platform's runInEdt, written from this project's calls: runs now on the EDT, else later there.
package com.intellij.openapi.application

fun runInEdt(runnable: () -> Unit) {
  val app = ApplicationManager.getApplication()
  if (app.isDispatchThread()) runnable() else app.invokeLater(runnable)
}
