// Stand-in for the IDE platform's hint manager, written from this project's calls. The stand-in IDE shows no
// hints, so there are none to hide.
package com.intellij.codeInsight.hint

class HintManager private constructor() {
  fun hideAllHints() {}

  companion object {
    private val instance = HintManager()

    @JvmStatic
    fun getInstance(): HintManager = instance
  }
}
