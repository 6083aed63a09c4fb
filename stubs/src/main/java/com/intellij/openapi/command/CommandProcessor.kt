// Stand-in for the IDE platform's command processor, written from this project's calls: the command that
// runs now, and whether an undo-transparent action is in progress. The stand-in IDE runs no commands.
package com.intellij.openapi.command

class CommandProcessor private constructor() {
  val currentCommand: Runnable? get() = null

  val currentCommandName: String? get() = null

  val isUndoTransparentActionInProgress: Boolean get() = false

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic
    fun getInstance(): CommandProcessor = instance
  }
}
