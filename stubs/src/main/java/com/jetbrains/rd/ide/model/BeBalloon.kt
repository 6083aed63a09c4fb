// Stand-in for the protocol's popup-position and balloon models, written from this project's calls: where a
// balloon stands (an editor position, a gutter line, a screen point) and the balloon a client shows, with the
// signals that hide it and redo its layout. Plain holders; no wire.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal

enum class BePopupPosition { Below, Above, AtLeft, AtRight }

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)

sealed class BePopupPositionContext

data class BePopupPositionEditorContext(val textControlId: TextControlId, val position: BePopupPosition? = null) : BePopupPositionContext()

data class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId, val position: BePopupPosition? = null) :
  BePopupPositionContext()

data class BePopupPositionEditorGutterContext(val line: Int, val column: Int, val textControlId: TextControlId, val position: BePopupPosition?) :
  BePopupPositionContext()

data class BePopupPositionScreenPointContext(val x: Int, val y: Int, val position: BePopupPosition? = null) : BePopupPositionContext()

data class BeBalloonSettings(val title: String?)

class BeBalloon(val control: BeControl, val settings: BeBalloonSettings) {
  val context = OptProperty<BePopupPositionContext>()
  val hideWithResult = Signal<Boolean>()
  val updateLayout = Signal<Unit>()
}
