// Stand-in for the RPC platform's UI DSL helpers, written from this project's calls: sizes at scale 1, a
// balloon's side as the model's.
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.openapi.ui.popup.Balloon
import com.jetbrains.rd.ide.model.BePopupPosition

object BeUtil {
  /** A size in the IDE's scaled pixels as a size at scale 1; the stand-in IDE draws at scale 1. */
  @JvmStatic
  fun descale(value: Int): Int = value

  @JvmStatic
  fun toBePosition(position: Balloon.Position?): BePopupPosition? = when (position) {
    Balloon.Position.below -> BePopupPosition.Below
    Balloon.Position.above -> BePopupPosition.Above
    Balloon.Position.atLeft -> BePopupPosition.AtLeft
    Balloon.Position.atRight -> BePopupPosition.AtRight
    null -> null
  }
}
