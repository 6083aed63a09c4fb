package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterProperties
import com.jetbrains.rd.ide.model.TextAttributesKeyModel

/** How the host's highlighters are described to the clients. */
object BackendHighlighterRegistrationsHost {
  /** Highlighters the host adds for an attribute key draw on the layer above syntax. */
  const val DEFAULT_LAYER: Int = 5000

  fun createDefaultProperties(@Suppress("UNUSED_PARAMETER") key: TextAttributesKey): HighlighterProperties = HighlighterProperties(DEFAULT_LAYER)
}

/** The key as the client knows it: by its external name. */
fun TextAttributesKey.toModel(): TextAttributesKeyModel = TextAttributesKeyModel(externalName)
