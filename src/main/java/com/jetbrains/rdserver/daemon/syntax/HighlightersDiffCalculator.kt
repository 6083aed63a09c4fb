package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

// Walks both highlighter sequences and collects the entries that exist only in the old one (first)
// and only in the new one (second); entries at the same range with different attributes land in both.
internal fun <TOld, TNew> calculateDiff(
        old: THighlighterIterator<TOld>,
        new: THighlighterIterator<TNew>): Pair<List<TOld>, List<TNew>> {
    val onlyOld = mutableListOf<TOld>()
    val onlyNew = mutableListOf<TNew>()

    while (!old.atEnd() || !new.atEnd()) {
        while (!old.atEnd() && (new.atEnd() || old.start < new.start)) {
            onlyOld += old.current
            old.advance()
        }
        while (!new.atEnd() && (old.atEnd() || new.start < old.start)) {
            onlyNew += new.current
            new.advance()
        }
        if (old.atEnd() || new.atEnd()) {
            continue
        }
        if (old.start != new.start || old.end != new.end
            || !old.textAttributesKeys.contentEquals(new.textAttributesKeys)) {
            onlyOld += old.current
            onlyNew += new.current
        }
        new.advance()
        old.advance()
    }

    assert(old.atEnd() && new.atEnd())

    return onlyOld to onlyNew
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
