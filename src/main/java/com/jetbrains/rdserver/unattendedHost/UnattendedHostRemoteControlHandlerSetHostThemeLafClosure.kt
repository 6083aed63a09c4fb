/*
 * Look-and-feel info built from a UI theme that reports the name of a separately supplied editor
 * color scheme as its editor scheme id.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UITheme
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl
import com.intellij.openapi.editor.colors.EditorColorsScheme

class UnattendedHostRemoteControlHandlerSetHostThemeLafClosure internal constructor(
    uiTheme: UITheme,
    private val scheme: EditorColorsScheme?,
) : UIThemeLookAndFeelInfoImpl(uiTheme) {

    /**
     * The superclass result is not used, so a null scheme yields null.
     */
    override fun getEditorSchemeId(): String? = scheme?.name
}
