// Stand-in for the IDE platform's client runtime state, written from this project's calls: the stand-in IDE runs no
// licensed client, so there is no current state.
package com.intellij.ide.clients

class RuntimeState private constructor() {
  companion object {
    @JvmStatic
    fun current(): RuntimeState? = null
  }
}
