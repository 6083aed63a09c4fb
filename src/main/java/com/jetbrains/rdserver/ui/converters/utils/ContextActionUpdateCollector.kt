/*
 * Applies each batch of context-action updates: it keeps one event per component, skips events
 * whose lifetime has ended, and rebuilds each remaining component's action list on the EDT under
 * the session's client id.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.ui.converters.utils.ActionConverterUtil.Companion.UpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import javax.swing.JComponent

private object ContextActionUpdateCollector : FlowCollector<List<UpdateEvent>> {

    override suspend fun emit(value: List<UpdateEvent>) {
        // only the first update per component is applied
        val components = HashSet<JComponent>()
        // HashSet.add returns false for a component already seen, so events for A, B, A keep the
        // first A and B.
        val actualValues = value.mapNotNull { e -> if (components.add(e.component)) e else null }
        actualValues.forEach { (session, lifetime, _, createActions, beControl) ->
            if (lifetime.isNotAlive) {
                return@forEach
            }
            withContext(session.clientId.asContextElement() + Dispatchers.EDT) {
                val actionRdList = ActionConverterUtil.createContextActions(session, createActions, lifetime)
                with(beControl.actions) {
                    // Clearing first makes the new list replace the old actions instead of
                    // appending to them.
                    clear()
                    addAll(actionRdList)
                }
            }
        }
    }
}
