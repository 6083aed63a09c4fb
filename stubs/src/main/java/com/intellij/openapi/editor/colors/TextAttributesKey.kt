// Stand-in for the IDE platform's named key of text attributes, written from this project's calls.
package com.intellij.openapi.editor.colors

data class TextAttributesKey(val externalName: String)
