// Stand-in for the IDE platform's application info, written from this project's calls: the stand-in
// IDE is a release build, never an early-access one.
package com.intellij.openapi.application.impl

class ApplicationInfoImpl private constructor() : com.intellij.openapi.application.ex.ApplicationInfoEx {
  override val isEAP: Boolean = false

  /** The stand-in IDE's release date: the start of 2026. */
  override fun getMajorReleaseBuildDate(): java.util.Calendar =
    java.util.GregorianCalendar(2026, java.util.Calendar.JANUARY, 1)

  fun getVersionName(): String = "IDE"

  /** The build's date: the release date. */
  fun getBuildTime(): java.util.Calendar = getMajorReleaseBuildDate()

  companion object {
    private val instance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = instance
  }
}
