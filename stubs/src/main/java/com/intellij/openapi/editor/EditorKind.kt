// Stand-in for the IDE platform's editor kinds, written from this project's calls.
package com.intellij.openapi.editor

enum class EditorKind { UNTYPED, MAIN_EDITOR, CONSOLE, PREVIEW, DIFF }
