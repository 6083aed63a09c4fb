/*
 * A suspend function object that, when run in a coroutine, fires a whole list of action
 * registration models on the actions model's registerActions signal.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.CoroutineScope

// Fires the given registrations on the actions model.
class BackendActionsRegistrationHostSendActionRegistryClosure2(
  private val actionsModel: AsyncActionsModel,
  private val models: List<ActionRegistrationModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The list goes out as one signal event rather than one event per model.
    actionsModel.registerActions.fire(models)
  }
}
