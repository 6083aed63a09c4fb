// Stand-in for the IDE platform's text range, written from this project's calls: a start and an end offset.
package com.intellij.openapi.util

data class TextRange(val startOffset: Int, val endOffset: Int)
