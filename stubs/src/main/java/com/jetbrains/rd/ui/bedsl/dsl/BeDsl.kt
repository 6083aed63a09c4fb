// Stand-in for the UI DSL's builders, written from this project's calls: controls bound to properties while a
// lifetime lives, a grid's element, a vertical grid's rows, margins, and a text box's validation rule run on each text.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.richText.RichText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeIcon
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeValidationResult
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

fun horizontalGrid(init: BeGrid.() -> Unit): BeGrid = BeGrid().apply(init)

/** A grid of the rows [init] adds, top to bottom. */
fun verticalGrid(init: BeVerticalGridBuilder.() -> Unit): BeGrid = BeGrid().apply { items.set(BeVerticalGridBuilder().apply(init).rows) }

class BeVerticalGridBuilder {
  internal val rows = mutableListOf<BeControl>()

  fun row(control: () -> BeControl) {
    rows.add(control())
  }
}

fun BeGrid.setElement(control: BeControl) = items.set(listOf(control))

/** A text box showing [property] and writing the text typed back into it. */
fun textBox(property: IProperty<String>, lifetime: Lifetime): BeTextBox {
  val box = BeTextBox(Property(property.value))
  property.advise(lifetime) { box.text.set(it) }
  box.text.advise(lifetime) { property.set(it) }
  return box
}

fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox = apply {
  text.advise(lifetime) { rule(it).let { r -> validationResult.set(BeValidationResult(r.states, r.message)) } }
}

fun icon(lifetime: Lifetime, icon: IPropertyView<Icon>): BeIcon = BeIcon(Property(null)).also { c -> icon.advise(lifetime) { c.icon.set(it) } }

fun label(text: String): BeLabel = BeLabel(Property(text))

fun richText(text: RichText): BeRichText = BeRichText(Property(text))

fun <T : BeControl> T.withMargin(margin: BeMargin): T = apply { this.margin = margin }
