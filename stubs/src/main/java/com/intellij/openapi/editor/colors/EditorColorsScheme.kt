// Stand-in for the IDE platform's editor colour scheme, written from this project's calls: a scheme known by its name.
package com.intellij.openapi.editor.colors

open class EditorColorsScheme(val name: String)
