package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.ActionUpdateSession
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.coroutineScope

// Answers a client's action requests on the host: the children of a group, an action's presentation, and a
// group (or the actions a client put together) expanded with the presentations of all it holds.
class BackendAsyncActionHost(private val session: ClientAppSession) {
  private val converter = BackendActionConverter()
  private val options = BackendActionConverter.Options()

  @Suppress("UNUSED_PARAMETER")
  fun bindWithModel(lifetime: Lifetime, model: AsyncActionsModel) {
    model.getChildren.setSuspend { _, request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure1x1(this@BackendAsyncActionHost, request)(this) } }
    model.updateAction.setSuspend { _, request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure2x1(this@BackendAsyncActionHost, request)(this) } }
    model.expandGroup.setSuspend { _, request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure3x1(this@BackendAsyncActionHost, request)(this) } }
    model.rearrangeActions.setSuspend { _, request -> coroutineScope { BackendAsyncActionHostBindWithModelClosure4x1(this@BackendAsyncActionHost, request)(this) } }
  }

  private fun findAction(id: String): AnAction = ActionManager.getInstance().getAction(id) ?: error("No action with id $id")

  suspend fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> {
    val group = findAction(request.actionId) as? ActionGroup ?: return emptyList()
    return ActionUpdateSession().childrenEx(group).mapNotNull { converter.createModel(it, options) }
  }

  suspend fun updateAction(request: AsyncActionUpdateRequest): PresentationModel {
    val action = findAction(request.actionId)
    return ActionUpdateSession().presentation(action).toModel(action)
  }

  suspend fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse =
    expand(findAction(request.actionId) as ActionGroup)

  suspend fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse =
    expand(CompositeIdWrapperGroup(request.groupId, request.actionIds.map(::findAction)))

  private suspend fun expand(group: ActionGroup): AsyncActionGroupExpandResponse {
    val updateSession = ActionUpdateSession()
    val children = if (group is CompositeIdWrapperGroup) group.getChildrenFlatList(updateSession) else updateSession.childrenEx(group)
    for (child in children) {
      updateSession.presentation(child)
      if (child is ActionGroup) updateSession.childrenEx(child)
    }
    val (presentations, groups, inline) = dumpUpdateSessionCaches(updateSession, session, converter, options, group)
    return AsyncActionGroupExpandResponse(presentations, groups, inline)
  }
}
