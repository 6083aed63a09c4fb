// Stand-in for the IDE platform's drag-and-drop manager, written from this project's calls: it keeps the sources
// and targets registered for each component.
package com.intellij.ide.dnd

import javax.swing.JComponent

interface DnDSource

interface DnDTarget

class DnDManager {
  val sources: MutableMap<JComponent, DnDSource> = java.util.concurrent.ConcurrentHashMap()
  val targets: MutableMap<JComponent, DnDTarget> = java.util.concurrent.ConcurrentHashMap()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
