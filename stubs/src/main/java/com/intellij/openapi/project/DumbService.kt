// Stand-in for the IDE platform's dumb-mode service, written from this project's calls. The stand-in IDE keeps
// no indexes, so it is never in dumb mode and everything is usable.
package com.intellij.openapi.project

class DumbService private constructor() {
  @Suppress("UNUSED_PARAMETER")
  fun isUsableInCurrentContext(o: Any?): Boolean = true

  companion object {
    private val instance = DumbService()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun getInstance(project: Project): DumbService = instance
  }
}
