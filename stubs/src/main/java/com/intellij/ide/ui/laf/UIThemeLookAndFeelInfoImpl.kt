// Stand-in for the IDE platform's look and feel made from a UI theme, written from this project's calls: it names
// the editor colour scheme that goes with it (none by default).
package com.intellij.ide.ui.laf

import com.intellij.ide.ui.UITheme

open class UIThemeLookAndFeelInfoImpl(val theme: UITheme) {
  open fun getEditorSchemeId(): String? = null
}
