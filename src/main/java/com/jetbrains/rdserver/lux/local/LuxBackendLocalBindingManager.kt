package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import javax.swing.JComponent

// Once a window is bound to a client, adds to its model each component that a registered binder accepts,
// for as long as the binding lives; the children of an accepted component are not asked.
object LuxBackendLocalBindingManager {
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter): List<LxLocalComponentId> {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    if (binders.isEmpty()) return emptyList()
    val ids = mutableListOf<LxLocalComponentId>()
    fun visit(container: Container) {
      for (child in container.components) {
        if (child is JComponent) {
          val binder = binders.firstOrNull { it.accept(child, adapter) == AcceptBehavior.ACCEPT_SKIP_SUBTREE }
          if (binder != null) {
            binder.bind(lifetime, child, adapter)?.let { ids += adapter.addLocalComponent(lifetime, it.model) }
            continue
          }
        }
        if (child is Container) visit(child)
      }
    }
    visit(adapter.window)
    return ids
  }
}
