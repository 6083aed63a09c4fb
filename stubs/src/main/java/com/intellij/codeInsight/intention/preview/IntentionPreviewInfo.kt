// Stand-in for the IDE platform's preview of an intention, written from this project's calls: none, or HTML.
package com.intellij.codeInsight.intention.preview

sealed class IntentionPreviewInfo {
  object EMPTY : IntentionPreviewInfo()

  class Html(val content: String) : IntentionPreviewInfo()
}
