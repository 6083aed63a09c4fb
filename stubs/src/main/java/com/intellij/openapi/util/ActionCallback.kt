// Stand-in for the IDE platform's action callback, written from this project's calls: a callback that is done or
// rejected once; DONE and REJECTED are already so.
package com.intellij.openapi.util

class ActionCallback() {
  /** true once done, false once rejected, null while pending. */
  @Volatile
  var result: Boolean? = null
    private set

  fun setDone() {
    if (result == null) result = true
  }

  fun setRejected() {
    if (result == null) result = false
  }

  companion object {
    @JvmField
    val DONE = ActionCallback().apply { setDone() }

    @JvmField
    val REJECTED = ActionCallback().apply { setRejected() }
  }
}
