// Stand-in for the IDE platform's registry of internal switches, written from this project's calls:
// a switch is on when the system property of its key says so.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun `is`(key: String): Boolean = key.isNotEmpty() && System.getProperty(key).toBoolean()
}
