// Stand-in for the IDE platform's command processor, written from this project's calls: the command that
// runs now, and whether an undo-transparent action is in progress. A command runs at once; the stand-in keeps no
// current command and no undo history.
package com.intellij.openapi.command

class CommandProcessor private constructor() {
  val currentCommand: Runnable? get() = null

  val currentCommandName: String? get() = null

  val isUndoTransparentActionInProgress: Boolean get() = false

  @Suppress("UNUSED_PARAMETER")
  fun executeCommand(project: com.intellij.openapi.project.Project?, command: Runnable, name: String?, groupId: Any?) {
    command.run()
  }

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic
    fun getInstance(): CommandProcessor = instance
  }
}
