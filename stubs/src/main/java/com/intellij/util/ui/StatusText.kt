// Stand-in for the IDE platform's status text (the text an empty component shows), written from this project's calls.
package com.intellij.util.ui

open class StatusText {
  var text: String = ""
    private set

  fun setText(text: String): StatusText {
    this.text = text
    return this
  }
}
