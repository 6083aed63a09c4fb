// Stand-in for the IDE platform's editor document, written from this project's calls.
package com.intellij.openapi.editor

open class Document(var text: String = "")
