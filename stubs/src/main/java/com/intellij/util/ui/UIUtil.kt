// Stand-in for the IDE platform's UI helpers, written from this project's calls: the light theme's list colours, a colour
// with another alpha, laying out and walking a component tree, mnemonics, and components marked as shown elsewhere.
package com.intellij.util.ui

import java.awt.Color

object UIUtil {
  private val selectionBackground = Color(0xD5, 0xE1, 0xF5)

  @JvmStatic
  fun getListBackground(): Color = Color.WHITE

  @JvmStatic
  fun getListBackground(selected: Boolean, focused: Boolean): Color = if (selected) selectionBackground else Color.WHITE

  @JvmStatic
  fun getListForeground(selected: Boolean, focused: Boolean): Color = Color.BLACK

  /** The index of the mnemonic character in [text] once its marker `&` is removed; -1 when it has none. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int {
    val index = text.indexOf('&')
    return if (index < 0 || index == text.length - 1 || text[index + 1] == '&') -1 else index
  }

  /** [text] without its mnemonic marker. */
  @JvmStatic
  fun removeMnemonic(text: String): String {
    val index = getDisplayMnemonicIndex(text)
    return if (index < 0) text else text.removeRange(index, index + 1)
  }

  /** Marks [component] as shown (or no longer) although it stands in no window of the host. */
  @JvmStatic
  fun markAsShowing(component: javax.swing.JComponent, value: Boolean) {
    component.putClientProperty("UIUtil.markAsShowing", if (value) true else null)
  }

  /** Sets the component [component] counts as being inside although it is not added to it. */
  @JvmStatic
  fun setFosterParent(component: javax.swing.JComponent, parent: java.awt.Component?) {
    component.putClientProperty("UIUtil.fosterParent", parent)
  }

  /** A left click (not a popup trigger) of the event kind [expectedId]. */
  @JvmStatic
  fun isActionClick(e: java.awt.event.MouseEvent, expectedId: Int): Boolean =
    e.id == expectedId && javax.swing.SwingUtilities.isLeftMouseButton(e) && !e.isPopupTrigger

  /** The key that adds to a selection is held: Shift or Control. */
  @JvmStatic
  fun isSelectionButtonDown(e: java.awt.event.MouseEvent): Boolean = e.isShiftDown || e.isControlDown

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha.coerceIn(0, 255))

  /** Lays out [component] and everything inside it. */
  @JvmStatic
  fun layoutRecursively(component: java.awt.Component) {
    component.doLayout()
    (component as? java.awt.Container)?.components?.forEach { layoutRecursively(it) }
  }

  @JvmStatic
  fun uiTraverser(root: java.awt.Component?): UiTraverser = UiTraverser(root)

  /** Draws [image] into [dst], or its part [src] when given. */
  @JvmStatic
  fun drawImage(g: java.awt.Graphics, image: java.awt.Image, dst: java.awt.Rectangle, src: java.awt.Rectangle?, observer: java.awt.image.ImageObserver?) {
    val s = src ?: java.awt.Rectangle(0, 0, image.getWidth(null), image.getHeight(null))
    g.drawImage(image, dst.x, dst.y, dst.x + dst.width, dst.y + dst.height, s.x, s.y, s.x + s.width, s.y + s.height, observer)
  }

  /** [font], or a logical font of its style and size when it cannot show all of [chars]. */
  @JvmStatic
  fun getFontWithFallbackIfNeeded(font: java.awt.Font, chars: CharArray): java.awt.Font =
    if (font.canDisplayUpTo(chars, 0, chars.size) == -1) font else getFontWithFallback(font)

  /** A font of [font]'s style and size that falls back to other fonts for what it lacks (a logical font). */
  @JvmStatic
  fun getFontWithFallback(font: java.awt.Font): java.awt.Font =
    java.awt.Font(java.awt.Font.DIALOG, font.style, 1).deriveFont(font.size2D)

  @JvmStatic
  fun setCursor(component: java.awt.Component, cursor: java.awt.Cursor?) {
    if (component.cursor != cursor) component.cursor = cursor
  }

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run() else javax.swing.SwingUtilities.invokeLater(runnable)
  }

  /** Walks a component tree. */
  class UiTraverser(private val root: java.awt.Component?) {
    fun preOrderDfsTraversal(): com.intellij.util.containers.JBIterable<java.awt.Component> =
      com.intellij.util.containers.JBIterable.from(sequence {
        suspend fun SequenceScope<java.awt.Component>.walk(c: java.awt.Component) {
          yield(c)
          (c as? java.awt.Container)?.components?.forEach { walk(it) }
        }
        root?.let { walk(it) }
      }.asIterable())
  }
}
