// Stand-in for the protocol's UI-automation models, written from this project's calls: plain holders of a
// control's visibility, enabled and focusable flags, tooltip, ids, margin, border and size constraints, a grid's
// elements, a text box's text and validation result, a link that is clicked, an icon, texts (a label and rich
// text, with the index of their mnemonic), titled borders, sizes and a control shown with its own behaviour.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.ide.model.richText.RichText
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import javax.swing.Icon

enum class ControlVisibility { Visible, Hidden }

open class BeControl {
  val visible: IProperty<ControlVisibility> = Property(ControlVisibility.Visible)
  val enabled: IProperty<Boolean> = Property(true)
  val focusable: IProperty<Boolean> = Property(false)
  val tooltip: IProperty<String?> = Property("")
  val controlId: IProperty<String> = Property("")
  val dataId = OptProperty<Int>()
  var margin: BeMargin? = null
  var border: BeTitledBorder? = null
  var preferredSize: BeSize? = null
  var minSize: BeSize? = null
  var maxSize: BeSize? = null
}

class BeTitledBorder(val title: String?, val titleIndent: Int, val outsideMargin: BeMargin)

class BeSize(val width: Int, val height: Int)

/** A control shown with its own behaviour (a balloon's content). */
class BeBehaviorControl(val content: BeControl) : BeControl()

/** A text that a client shows, with the index of its mnemonic (-1: none). */
abstract class BeAbstractText : BeControl() {
  val shortcutIndex: IProperty<Int> = Property(-1)
}

class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

class BeGrid : BeControl() {
  val items: IProperty<List<BeControl>> = Property(emptyList())
}

enum class ValidationStates { validationPassed, validationError }

class BeValidationResult(val state: ValidationStates, val message: String?)

class BeTextBox(val text: IProperty<String>) : BeControl() {
  val validationResult: IProperty<BeValidationResult> = Property(BeValidationResult(ValidationStates.validationPassed, null))
}

class BeLink(val text: String) : BeControl() {
  val clicked = Signal<Unit>()
}

class BeIcon(val icon: IProperty<Icon?>) : BeControl()

class BeLabel(val text: IProperty<String>, val isHtml: Boolean = false) : BeAbstractText() {
  constructor(isHtml: Boolean) : this(Property(""), isHtml)
}

class BeRichText(val text: IProperty<RichText>) : BeAbstractText()
