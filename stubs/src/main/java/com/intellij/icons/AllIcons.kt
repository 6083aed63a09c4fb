// Stand-in for the IDE platform's icon set, written from this project's calls: plain square icons.
package com.intellij.icons

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object AllIcons {
  private class SquareIcon(private val size: Int, private val color: Color) : Icon {
    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
      g.color = color
      g.fillRect(x, y, size, size)
    }

    override fun getIconWidth(): Int = size

    override fun getIconHeight(): Int = size
  }

  object Actions {
    @JvmField
    val Back: Icon = SquareIcon(16, Color.DARK_GRAY)
  }

  object Ide {
    @JvmField
    val External_link_arrow: Icon = SquareIcon(12, Color.BLUE)
  }

  object General {
    @JvmField
    val BalloonError: Icon = SquareIcon(16, Color.RED)

    @JvmField
    val BalloonInformation: Icon = SquareIcon(16, Color.BLUE)

    @JvmField
    val InspectionsOK: Icon = SquareIcon(16, Color.GREEN)
  }

  object Toolwindows {
    @JvmField
    val ToolWindowProject: Icon = SquareIcon(13, Color.GRAY)
  }

  object Plugins {
    @JvmField
    val PluginLogo: Icon = SquareIcon(40, Color.GRAY)

    @JvmField
    val Disabled: Icon = SquareIcon(12, Color.LIGHT_GRAY)
  }
}
