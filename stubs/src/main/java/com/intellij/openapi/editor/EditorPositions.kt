// Stand-in for the IDE platform's editor positions, written from this project's calls: a position in the
// document (line, column) and one on the screen's lines.
package com.intellij.openapi.editor

data class LogicalPosition(@JvmField val line: Int, @JvmField val column: Int, @JvmField val leansForward: Boolean = false)

data class VisualPosition(@JvmField val line: Int, @JvmField val column: Int, @JvmField val leansRight: Boolean = false)
