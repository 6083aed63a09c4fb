// Stand-in for the IDE platform's action callback, written from this project's calls: a callback already done.
package com.intellij.openapi.util

class ActionCallback private constructor() {
  companion object {
    @JvmField
    val DONE = ActionCallback()
  }
}
