// Stand-in for the IDE platform's progress window and its creation listener, written from this project's calls.
package com.intellij.openapi.progress.util

open class ProgressWindow {
  interface Listener {
    fun progressWindowCreated(pw: ProgressWindow)

    companion object {
      @JvmField
      val TOPIC: com.intellij.util.messages.Topic<Listener> = com.intellij.util.messages.Topic("progress windows", Listener::class.java)
    }
  }
}
