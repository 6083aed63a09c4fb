package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

/** The key of [scheme] whose attributes are [attributes], when a filter gave plain attributes and no key. */
fun tryRecoverKey(scheme: EditorColorsScheme, attributes: TextAttributes?): TextAttributesKey? =
  attributes?.let { attrs -> scheme.keys.firstOrNull { scheme.getAttributes(it) == attrs } }
