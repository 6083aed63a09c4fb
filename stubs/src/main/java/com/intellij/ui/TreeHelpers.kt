// Stand-in for the IDE platform's small UI helpers of a tree, written from this project's calls: a double-click
// listener, the popup menu of an action group (recorded on the component), a scroll pane and the speed search
// (here none).
package com.intellij.ui

import java.awt.Component
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.JTree

abstract class DoubleClickListener {
  protected abstract fun onDoubleClick(event: MouseEvent): Boolean

  fun installOn(component: Component) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) {
        if (e.clickCount == 2 && onDoubleClick(e)) e.consume()
      }
    })
  }
}

object PopupHandler {
  @JvmStatic
  fun installPopupMenu(component: JComponent, groupId: String, place: String) {
    component.putClientProperty("PopupHandler.group", groupId to place)
  }
}

object ScrollPaneFactory {
  @JvmStatic
  fun createScrollPane(component: Component?): JScrollPane = JScrollPane(component)
}

open class TreeUIHelper {
  open fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}
