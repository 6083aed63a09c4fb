// Stand-in for the IDE platform's agreement version, written from this project's calls: major.minor, or unknown.
package com.intellij.ide.gdpr

class Version(val major: Int, val minor: Int) {
  fun isUnknown(): Boolean = major < 0

  override fun toString(): String = if (isUnknown()) "unknown" else "$major.$minor"

  companion object {
    @JvmField
    val UNKNOWN: Version = Version(-1, -1)
  }
}
