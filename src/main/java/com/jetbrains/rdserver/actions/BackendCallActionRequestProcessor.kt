package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

// Runs the actions a client calls on the host (a per-client service): between the action callbacks, under the
// client's action marker, as an undoable command when the client asks for one. A registered handler may run an
// action its own way; what it leaves to finish later is the call's async completion, which the call waits for.
class BackendCallActionRequestProcessor(private val session: ClientAppSession, private val scope: CoroutineScope) {
  interface Handler {
    fun accepts(action: AnAction): Boolean

    fun invoke(action: AnAction, event: AnActionEvent, context: RequestExecutionContext): AsyncCompletion?

    /** The part of an action's run that ends after its handler returns. */
    class AsyncCompletion(val completion: Deferred<Unit>)

    companion object {
      val EP_NAME: ExtensionPointName<Handler> = ExtensionPointName.create("com.jetbrains.rdserver.backendCallActionHandler")
    }
  }

  fun invokeActionHandler(action: AnAction, event: AnActionEvent, context: RequestExecutionContext): Handler.AsyncCompletion? {
    val handler = Handler.EP_NAME.extensionList.firstOrNull { it.accepts(action) }
    if (handler != null) return handler.invoke(action, event, context)
    action.actionPerformed(event)
    return null
  }

  /** Runs the action the client called; the job ends when the action and what it left to finish are done. */
  fun tryInvokeAction(request: RdCallActionRequest, dataContext: DataContext, executorContext: RequestExecutionContext): Job {
    val actionManager = ActionManagerEx.getInstanceEx()
    val action = actionManager.getAction(request.actionId) ?: error("No action with id ${request.actionId}")
    val actionEvent = AnActionEvent(action.templatePresentation.clone(), dataContext)
    val asyncCompletion = AtomicReference<Handler.AsyncCompletion?>()
    return scope.launch {
      BackendCallActionRequestProcessorTryInvokeActionJobClosure(
        BackendFeelLuckyUiHelper.getInstance(session), ActionFeelLuckyUiMarker(action), actionManager, action, actionEvent, request,
        dataContext, asyncCompletion, this@BackendCallActionRequestProcessor, executorContext)(this)
      asyncCompletion.get()?.completion?.await()
    }
  }
}
