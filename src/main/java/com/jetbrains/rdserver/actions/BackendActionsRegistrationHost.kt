package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.coroutineScope

// Turns a host action into the registration model the client shows.
class BackendActionConverter {
    class Options

    fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
        val id = ActionManager.getInstance().getId(action) ?: return null
        return ActionRegistrationModel(id, action.templatePresentation.text)
    }
}

// Registers the host's actions on a client's actions model once it is created, and again each action whose
// presentation changes.
class BackendActionsRegistrationHost {
    val converter = BackendActionConverter()

    fun modelCreated(lifetime: Lifetime, model: AsyncActionsModel) =
        lifetime.launch { BackendActionsRegistrationHostMyListenerExtensionCreatedClosure1x1(this@BackendActionsRegistrationHost, lifetime, model)(this) }

    suspend fun sendActionRegistry(lifetime: Lifetime, model: AsyncActionsModel) {
        val options = BackendActionConverter.Options()
        val actionManager = ActionManager.getInstance()
        val models = actionManager.registeredActions.keys.sorted().mapNotNull { id ->
            val action = actionManager.getAction(id) ?: return@mapNotNull null
            converter.createModel(action, options)?.also {
                val listener = BackendActionsRegistrationHostSendActionRegistryModelsChangeListenerClosure1x1x1x1(this, action, options, model)
                lifetime.bracketIfAlive({ action.templatePresentation.addPropertyChangeListener(listener) },
                                        { action.templatePresentation.removePropertyChangeListener(listener) })
            }
        }
        coroutineScope { BackendActionsRegistrationHostSendActionRegistryClosure2(model, models)(this) }
    }
}
