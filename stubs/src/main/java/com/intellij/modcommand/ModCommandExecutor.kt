// Stand-in for the IDE platform's mod command executor service, written from this project's calls.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor

interface ModCommandExecutor {
  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult

  /** How a command run in batch ended. */
  interface BatchExecutionResult {
    val message: String? get() = null
  }

  enum class Result : BatchExecutionResult { SUCCESS }

  class Error(override val message: String) : BatchExecutionResult
}
