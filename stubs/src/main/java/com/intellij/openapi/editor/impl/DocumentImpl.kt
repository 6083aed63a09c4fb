// Stand-in for the IDE platform's document implementation, written from this project's calls: a document
// that can be made read-only.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: CharSequence, @Suppress("UNUSED_PARAMETER") acceptSlashR: Boolean) : Document(text.toString()) {
  private var readOnly = false

  fun setReadOnly(isReadOnly: Boolean) {
    readOnly = isReadOnly
  }
}
