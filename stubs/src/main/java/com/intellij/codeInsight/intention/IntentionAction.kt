// Stand-in for the IDE platform's intention action, written from this project's calls.
package com.intellij.codeInsight.intention

interface IntentionAction {
  val text: String
  val familyName: String get() = text
}
