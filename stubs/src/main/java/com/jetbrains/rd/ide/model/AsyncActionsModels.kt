// Stand-ins for the protocol's action models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

/** One action the host registers on the client. */
data class ActionRegistrationModel(val actionId: String, val text: String?)

class AsyncActionsModel {
  val registerActions = Signal<List<ActionRegistrationModel>>()
  val getChildren = RdCall<AsyncActionUpdateRequest, List<ActionRegistrationModel>>()
  val updateAction = RdCall<AsyncActionUpdateRequest, PresentationModel>()
  val expandGroup = RdCall<AsyncActionUpdateRequest, AsyncActionGroupExpandResponse>()
  val rearrangeActions = RdCall<AsyncActionRearrangeRequest, AsyncActionGroupExpandResponse>()
}

/** What the client shows of an action: its text and whether it is enabled and visible. */
data class PresentationModel(val text: String?, val enabledAndVisible: Boolean)

/** The client asks about the action (or group) of this id. */
data class AsyncActionUpdateRequest(val actionId: String)

/** The client asks for the actions of these ids shown as one group under [groupId]. */
data class AsyncActionRearrangeRequest(val groupId: String, val actionIds: List<String>)

data class ActionIdAndPresentationModel(val id: String, val presentation: PresentationModel)

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)

/** A group expanded on the host: the presentations of its actions, the children of each group and their inline actions. */
data class AsyncActionGroupExpandResponse(
  val presentations: List<ActionIdAndPresentationModel>,
  val children: List<GroupIdAndChildrenModel>,
  val inlineChildren: List<GroupIdAndChildrenModel>,
)
