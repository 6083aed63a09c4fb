/*
 * Listens for property changes on one action and, on each change, rebuilds its registration model
 * with the stored options and fires it again.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.runInEdt
import com.jetbrains.rd.ide.model.AsyncActionsModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

class BackendActionsRegistrationHostSendActionRegistryModelsChangeListenerClosure1x1x1x1(
  private val registrationHost: BackendActionsRegistrationHost,
  private val action: AnAction,
  private val options: BackendActionConverter.Options,
  private val actionsModel: AsyncActionsModel,
) : PropertyChangeListener {
  override fun propertyChange(evt: PropertyChangeEvent) {
    // Re-registers the action on the EDT when one of its properties changes
    runInEdt {
      val model = registrationHost.converter.createModel(action, options)
      // A null model from the converter means nothing is sent; otherwise the model is wrapped in a
      // one-element list, because the signal carries lists.
      if (model != null) actionsModel.registerActions.fire(arrayListOf(model))
    }
  }
}
