package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

// Picks the components of a host window that the client shows by itself (not as pixels) and binds them.
interface LuxBackendLocalBinder {
  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  /** The model the client shows for [component] while [lifetime] lives, or null when it cannot be bound. */
  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?

  companion object {
    val EP_NAME: ExtensionPointName<LuxBackendLocalBinder> = ExtensionPointName.create("com.jetbrains.rdserver.luxBackendLocalBinder")
  }
}

enum class AcceptBehavior {
  /** Not shown by itself; its children are asked in turn. */
  DO_NOT_ACCEPT,

  /** Shown by itself with all it holds: its children are not asked. */
  ACCEPT_SKIP_SUBTREE,
}

/** The model the client shows, and the host component that stands in the window in its place. */
class BindingInfo(val model: LxLocalComponent, val hostComponent: JComponent)
