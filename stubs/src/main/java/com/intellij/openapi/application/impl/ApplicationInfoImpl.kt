// Stand-in for the IDE platform's application info, written from this project's calls: the stand-in
// IDE is a release build, never an early-access one.
package com.intellij.openapi.application.impl

class ApplicationInfoImpl private constructor() {
  val isEAP: Boolean = false

  fun getVersionName(): String = "IDE"

  companion object {
    private val instance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = instance
  }
}
