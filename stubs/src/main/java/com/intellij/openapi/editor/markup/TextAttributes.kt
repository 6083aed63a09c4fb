// Stand-in for the IDE platform's text attributes, written from this project's calls.
package com.intellij.openapi.editor.markup

import java.awt.Color

data class TextAttributes(val foregroundColor: Color? = null, val fontType: Int = 0)
