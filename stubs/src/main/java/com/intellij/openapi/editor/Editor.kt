// Stand-in for the IDE platform's text editor, written from this project's calls.
package com.intellij.openapi.editor

import com.intellij.openapi.util.UserDataHolder

interface Editor : UserDataHolder {
  val document: Document
  val isDisposed: Boolean
}
