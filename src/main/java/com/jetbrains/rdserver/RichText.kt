package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.richText.RichText
import java.awt.Color

/** This text as rich text shown with [attributes]. */
fun String.toRichText(attributes: SimpleTextAttributes): RichText = RichText(this, attributes)

/** This text as rich text in [foreground] (null: the client's own text colour). */
fun String?.toRichText(foreground: Color? = null): RichText = RichText(this ?: "", SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, foreground))

/** This text as rich text in the client's own text colour. */
fun String.toRichAttributedText(): RichText = toRichText()
