// Stand-in for the protocol's UI-automation models, written from this project's calls: plain holders of a
// control's enabled flag, tooltip and margin, a grid's elements, a text box's text and validation result, a link
// that is clicked, an icon, a label and rich text.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.ide.model.richText.RichText
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import javax.swing.Icon

open class BeControl {
  val enabled: IProperty<Boolean> = Property(true)
  val tooltip: IProperty<String> = Property("")
  var margin: BeMargin? = null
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

class BeLabel(val text: IProperty<String>) : BeControl()

class BeRichText(val text: IProperty<RichText>) : BeControl()
