// Stand-in for the protocol's UI-automation models, written from this project's calls: plain holders of a
// control's visibility, enabled and focusable flags, tooltip, ids, margin, border and size constraints, custom
// shortcuts and double click, a grid's elements, a text box's text, validation result and style, a tree grid's
// lines, a link that is clicked, an icon, texts (a label and rich text, with the index of their mnemonic), titled
// borders, sizes and a control shown with its own behaviour.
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
  val customShortcuts: MutableList<BeCustomShortcut> = mutableListOf()
  val doubleClicked = Signal<Unit>()
}

/** A shortcut a client sends back while the control has the focus, and whether the control's own handling stops. */
class BeCustomShortcut(val shortcut: com.intellij.openapi.actionSystem.ShortcutSet, val consume: Boolean) {
  val pressed = Signal<Unit>()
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

enum class ValidationStyle { InnerBorder }

class BeTextBox(val text: IProperty<String>) : BeControl() {
  val validationStyle: IProperty<ValidationStyle?> = Property(null)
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

enum class BeScrollSettings { AUTOSCROLL_TO_SELECTION }

class BeTreeGridConfiguration {
  val autoScroll: IProperty<BeScrollSettings?> = Property(null)
}

/** A tree grid's line with the lines under it. */
class BeTreeGridLine(val children: List<BeTreeGridLine> = emptyList()) : BeControl() {
  val isSelected: IProperty<Boolean> = Property(false)
}

/** A tree grid whose top lines are the children of a root the client does not show. */
class BeTreeGrid(val fakeRoot: BeTreeGridLine) : BeControl() {
  val configuration = BeTreeGridConfiguration()
}
