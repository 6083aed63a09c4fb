// Stand-in for the IDE platform's mod command executor, written from this project's calls. The stand-in IDE has
// no documents to change: a command run interactively applies nothing, and in batch an error message ends as an
// error, anything else as done.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCommandExecutor.BatchExecutionResult
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult =
    if (command is ModDisplayMessage && command.kind == ModDisplayMessage.MessageKind.ERROR) ModCommandExecutor.Error(command.messageText)
    else ModCommandExecutor.Result.SUCCESS
}
