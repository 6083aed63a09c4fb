// Stand-in for the UI DSL's control behaviours, written from this project's calls: a custom shortcut or a
// double click on a control runs an action while the lifetime lives.
package com.jetbrains.rd.ui.bedsl

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeCustomShortcut
import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : BeControl> T.withCustomShortcut(lifetime: Lifetime, shortcut: ShortcutSet, consume: Boolean = false, action: () -> Unit): T = apply {
  customShortcuts.add(BeCustomShortcut(shortcut, consume).also { it.pressed.advise(lifetime) { action() } })
}

fun <T : BeControl> T.withDoubleClick(lifetime: Lifetime, action: () -> Unit): T = apply { doubleClicked.advise(lifetime) { action() } }
