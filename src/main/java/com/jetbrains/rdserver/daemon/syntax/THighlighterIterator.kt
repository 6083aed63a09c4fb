package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey

// A cursor over highlighters sorted by range: the current entry's range, text attribute keys and value,
// moved on by advance() until atEnd(); dispose() frees what the walk holds.
internal interface THighlighterIterator<T> {
    val start: Int
    val end: Int
    val current: T
    val textAttributesKeys: Array<TextAttributesKey>?

    fun atEnd(): Boolean

    fun advance()

    fun dispose() {}
}
