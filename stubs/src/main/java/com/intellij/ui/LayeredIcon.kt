// Stand-in for the IDE platform's layered icon, written from this project's calls: icons painted over each other,
// a layer placed at the corner its SwingConstants position names.
package com.intellij.ui

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.SwingConstants

open class LayeredIcon(layerCount: Int) : Icon {
  private val icons = arrayOfNulls<Icon>(layerCount)
  private val positions = IntArray(layerCount) { SwingConstants.NORTH_WEST }

  fun setIcon(icon: Icon?, layer: Int, position: Int) {
    icons[layer] = icon
    positions[layer] = position
  }

  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    for (i in icons.indices) {
      val icon = icons[i] ?: continue
      val right = positions[i] == SwingConstants.NORTH_EAST || positions[i] == SwingConstants.SOUTH_EAST
      val bottom = positions[i] == SwingConstants.SOUTH_WEST || positions[i] == SwingConstants.SOUTH_EAST
      icon.paintIcon(c, g, x + if (right) iconWidth - icon.iconWidth else 0, y + if (bottom) iconHeight - icon.iconHeight else 0)
    }
  }

  override fun getIconWidth(): Int = icons.maxOfOrNull { it?.iconWidth ?: 0 } ?: 0

  override fun getIconHeight(): Int = icons.maxOfOrNull { it?.iconHeight ?: 0 } ?: 0
}
