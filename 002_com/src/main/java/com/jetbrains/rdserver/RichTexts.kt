package com.jetbrains.rdserver

import com.jetbrains.ide.model.uiautomation.RdRichText
import java.awt.Color

/** This text as a client's rich text in [foreground] (null: the client's own text colour). */
fun String?.toRichText(foreground: Color? = null): RdRichText = RdRichText(this ?: "", foreground?.rgb)
