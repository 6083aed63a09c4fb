package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.richText.RichText

/** This text as rich text shown with [attributes]. */
fun String.toRichText(attributes: SimpleTextAttributes): RichText = RichText(this, attributes)
