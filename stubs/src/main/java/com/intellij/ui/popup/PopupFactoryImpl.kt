// Stand-in for the IDE platform's popup factory, written from this project's calls: the editor key of the
// position a popup is anchored at.
package com.intellij.ui.popup

import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.util.Key

object PopupFactoryImpl {
  @JvmField
  val ANCHOR_POPUP_POSITION: Key<VisualPosition> = Key("popup.anchor.position")
}
