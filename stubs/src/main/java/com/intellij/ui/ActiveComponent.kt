// Stand-in for the IDE platform's active component, written from this project's calls: a component in a popup's
// toolbar that can be switched on and off.
package com.intellij.ui

import javax.swing.JComponent

interface ActiveComponent {
  fun setActive(active: Boolean)

  fun getComponent(): JComponent
}
