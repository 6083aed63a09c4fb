package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

// Walks both highlighter sequences and collects the entries that exist only in the old one (first)
// and only in the new one (second); entries at the same range with different attributes land in both.
internal fun <TOld, TNew> calculateDiff(
        old: THighlighterIterator<TOld>,
        iterator: THighlighterIterator<TNew>): Pair<List<TOld>, List<TNew>> {
    val oldNode = mutableListOf<TOld>()
    val newNode = mutableListOf<TNew>()

    while (!old.atEnd() || !iterator.atEnd()) {
        while (!old.atEnd() && (iterator.atEnd() || old.start < iterator.start)) {
            oldNode += old.current
            old.advance()
        }
        while (!iterator.atEnd() && (old.atEnd() || iterator.start < old.start)) {
            newNode += iterator.current
            iterator.advance()
        }
        if (old.atEnd() || iterator.atEnd()) {
            continue
        }
        if (old.start != iterator.start || old.end != iterator.end
            || !old.textAttributesKeys.contentEquals(iterator.textAttributesKeys)) {
            oldNode += old.current
            newNode += iterator.current
        }
        iterator.advance()
        old.advance()
    }

    assert(old.atEnd() && iterator.atEnd())

    return oldNode to newNode
}

internal var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()

internal fun <T> THighlighterIterator<T>.toList(): List<T> {
    try {
        val list = mutableListOf<T>()
        while (!atEnd()) {
            list += current
            advance()
        }
        return list
    }
    finally {
        dispose()
    }
}
