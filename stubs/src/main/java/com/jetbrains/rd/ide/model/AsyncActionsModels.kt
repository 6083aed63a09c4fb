// Stand-ins for the protocol's action models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

/** One action the host registers on the client. */
data class ActionRegistrationModel(val actionId: String, val text: String?)

class AsyncActionsModel {
  val registerActions = Signal<List<ActionRegistrationModel>>()
}
