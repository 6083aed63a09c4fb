/*
 * Runs one requested action as a suspend function object that takes a coroutine scope. The call
 * nests three layers: the feel-lucky UI helper's interaction marker, then the action manager's
 * action callbacks, then the action handler itself. The request decides whether the handler runs
 * inside a command or directly. The handler's async completion comes back through the shared
 * AtomicReference rather than as a return value, so the caller reads it after invoke finishes.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.command.CommandProcessor
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * asyncCompletion is the output slot for this invocation; the other constructor values are only
 * read.
 */
internal class BackendCallActionRequestProcessorTryInvokeActionJobClosure(
  private val feelLuckyUiHelper: BackendFeelLuckyUiHelper,
  private val marker: ActionFeelLuckyUiMarker,
  private val actionManager: ActionManagerEx,
  private val action: AnAction,
  private val actionEvent: AnActionEvent,
  private val request: RdCallActionRequest,
  private val dataContext: DataContext,
  private val asyncCompletion: AtomicReference<BackendCallActionRequestProcessor.Handler.AsyncCompletion?>,
  private val processor: BackendCallActionRequestProcessor,
  private val executorContext: RequestExecutionContext,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is not used; all work happens inside the nested wrappers.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    feelLuckyUiHelper.executeWithUiInteractionMarker(marker) {
      actionManager.performWithActionCallbacks(action, actionEvent) {
        val insideCommand = request.isInsideCommand
        val project = dataContext.getProject()
        if (insideCommand) {
          // run the handler wrapped into an undoable command
          CommandProcessor.getInstance().executeCommand(
            project,
            BackendCallActionRequestProcessorTryInvokeActionJobInvokeSuspendLambdaInlinedExecuteAsCommandIfDefaultClosure1x0x0x1(
              asyncCompletion, processor, action, actionEvent, executorContext),
            null, null)
        }
        else {
          // Outside a command, the handler runs directly, and its result, which may be null,
          // replaces whatever asyncCompletion held.
          asyncCompletion.set(processor.invokeActionHandler(action, actionEvent, executorContext))
        }
      }
    }
  }
}
