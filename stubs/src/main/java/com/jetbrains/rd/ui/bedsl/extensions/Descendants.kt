// Stand-in for the UI DSL's model walks, written from this project's calls: a control and every control
// inside it (a grid's elements, a tree grid's lines, a behaviour control's content), depth first.
package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine

fun BeControl.descendants(): Sequence<BeControl> = sequenceOf(this) + children(this).asSequence().flatMap { it.descendants() }

inline fun <reified T : BeControl> BeControl.descendantsOfType(): Sequence<T> = descendants().filterIsInstance<T>()

private fun children(control: BeControl): List<BeControl> = when (control) {
  is BeGrid -> control.items.value
  is BeBehaviorControl -> listOf(control.content)
  is BeTreeGrid -> control.fakeRoot.children
  is BeTreeGridLine -> control.children
  else -> emptyList()
}
