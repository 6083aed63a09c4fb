// Stand-in for the IDE platform's scaled insets, written from this project's calls: plain insets.
package com.intellij.util.ui

import java.awt.Insets

open class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right) {
  /** The insets as they are now. */
  open fun current(): Insets = this

  companion object {
    /** Insets that ask the supplier for their values each time they are read; the default is their first value. */
    @JvmStatic
    fun create(update: java.util.function.Supplier<Insets>, default: Insets): JBInsets =
      object : JBInsets(default.top, default.left, default.bottom, default.right) {
        override fun current(): Insets = update.get()
      }
  }
}
