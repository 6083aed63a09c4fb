// Stand-in for the protocol's UI models, written from this project's calls: a control as a client draws it
// (visibility, state, tooltip, ids, and the margin, border and sizes the UI DSL sets on it), texts and labels,
// margins and titled borders. Plain holders; no wire.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property

enum class ControlVisibility { Visible, Hidden }

data class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

data class BeTitledBorder(val title: String?, val titleIndent: Int, val outsideMargin: BeMargin)

data class BeSize(val width: Int, val height: Int)

open class BeControl {
  val visible = Property(ControlVisibility.Visible)
  val enabled = Property(true)
  val focusable = Property(false)
  val tooltip = Property<String?>(null)
  val controlId = Property("")
  val dataId = OptProperty<Int>()
  val margin = OptProperty<BeMargin>()
  val border = OptProperty<BeTitledBorder>()
  val preferredSize = OptProperty<BeSize>()
  val minSize = OptProperty<BeSize>()
  val maxSize = OptProperty<BeSize>()
}

/** A text that a client shows, with the index of its mnemonic (-1: none). */
abstract class BeAbstractText : BeControl() {
  val shortcutIndex = Property(-1)
}

class BeLabel(val isHtml: Boolean) : BeAbstractText() {
  val text = Property("")
}

/** A text in one colour, the colour as RGB (null: the client's default). */
data class RdRichText(val text: String, val foregroundRgb: Int?)

class BeRichText : BeAbstractText() {
  val text = Property(RdRichText("", null))
}

/** A control shown with its own behaviour (a balloon's content). */
class BeBehaviorControl(val content: BeControl) : BeControl()
