// Stand-in for the IDE platform's list group header, written from this project's calls: a caption above a line.
package com.intellij.ui

import java.awt.Insets
import javax.swing.JLabel

open class GroupHeaderSeparator(labelInsets: Insets) : JLabel() {
  private var hideLine = false
  private var captionCentered = true

  init {
    border = javax.swing.BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom, labelInsets.right)
  }

  fun setCaption(caption: String?) {
    text = caption
  }

  fun setHideLine(hideLine: Boolean) {
    this.hideLine = hideLine
  }

  fun setCaptionCentered(captionCentered: Boolean) {
    this.captionCentered = captionCentered
    horizontalAlignment = if (captionCentered) CENTER else LEADING
  }
}
