// Stand-in for the protocol's rich-text model, written from this project's calls: a text with its attributes.
package com.jetbrains.ide.model.richText

import com.intellij.ui.SimpleTextAttributes

class RichText(val text: String, val attributes: SimpleTextAttributes)
