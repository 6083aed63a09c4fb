// Stand-in for the IDE platform's agreement version, written from this project's calls.
package com.intellij.ide.gdpr

data class Version(val major: Int, val minor: Int) {
  override fun toString(): String = "$major.$minor"
}
