// Stand-in for the IDE platform's editor selection, written from this project's calls: one range of the text.
package com.intellij.openapi.editor

class SelectionModel {
  @Volatile
  var selectionStart: Int = 0
    private set
  @Volatile
  var selectionEnd: Int = 0
    private set

  fun setSelection(startOffset: Int, endOffset: Int) {
    selectionStart = startOffset
    selectionEnd = endOffset
  }
}
