// Stand-in for the IDE platform's status text (the text an empty component shows), written from this project's calls.
package com.intellij.util.ui

open class StatusText {
  @set:JvmName("assignText")
  var text: String = ""

  fun setText(text: String): StatusText {
    this.text = text
    return this
  }
}
