// Stand-in for the IDE platform's UI theme constants, written from this project's calls: scale 1, the light theme.
package com.intellij.util.ui

import java.awt.Color
import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
  @JvmStatic
  fun scale(value: Int): Int = value

  @JvmStatic
  fun insets(topBottom: Int, leftRight: Int): JBInsets = JBInsets(topBottom, leftRight, topBottom, leftRight)

  object Borders {
    @JvmStatic
    fun empty(topBottom: Int, leftRight: Int): Border = BorderFactory.createEmptyBorder(topBottom, leftRight, topBottom, leftRight)

    @JvmStatic
    fun empty(offsets: Int): Border = BorderFactory.createEmptyBorder(offsets, offsets, offsets, offsets)

    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun empty(insets: Insets): Border =
      if (insets is JBInsets) object : javax.swing.border.EmptyBorder(insets) {
        override fun getBorderInsets(): Insets = insets.current()
        override fun getBorderInsets(c: java.awt.Component?, into: Insets): Insets = into.also { it.set(insets.current().top, insets.current().left, insets.current().bottom, insets.current().right) }
      }
      else BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right)

    @JvmStatic
    fun emptyRight(offset: Int): Border = BorderFactory.createEmptyBorder(0, 0, 0, offset)

    @JvmStatic
    fun customLine(color: Color): Border = BorderFactory.createLineBorder(color)

    @JvmStatic
    fun customLine(color: Color, top: Int, left: Int, bottom: Int, right: Int): Border =
      BorderFactory.createMatteBorder(top, left, bottom, right, color)

    @JvmStatic
    fun emptyTop(offset: Int): Border = BorderFactory.createEmptyBorder(offset, 0, 0, 0)

    @JvmStatic
    fun compound(outside: Border, inside: Border): Border = BorderFactory.createCompoundBorder(outside, inside)
  }

  object CurrentTheme {
    object Validator {
      @JvmStatic
      fun warningBackgroundColor(): Color = Color(0xF5, 0xE6, 0xC7)

      @JvmStatic
      fun errorBackgroundColor(): Color = Color(0xFF, 0xEB, 0xEC)

      @JvmStatic
      fun errorBorderColor(): Color = Color(0xE0, 0x57, 0x5F)
    }

    object LicenseDialog {
      @JvmStatic
      fun getSeparatorColor(): Color = Color(0xEB, 0xEC, 0xF0)

      object LicenseServer {
        @JvmStatic
        fun getSeparatorColor(): Color = Color(0xEB, 0xEC, 0xF0)
      }
    }

    object StatusBar {
      object Widget {
        @JvmStatic
        fun borderName(): String = "StatusBar.Widget.border"

        @JvmStatic
        fun iconBorderName(): String = "StatusBar.Widget.iconBorder"
      }
    }

    object Popup {
      object Selection {
        @JvmField
        val ARC: ScaledInt = ScaledInt(8)

        @JvmField
        val LEFT_RIGHT_INSET: ScaledInt = ScaledInt(8)
      }
    }
  }

  /** A size of the theme, at scale 1. */
  class ScaledInt(private val value: Int) {
    fun get(): Int = value
  }
}
