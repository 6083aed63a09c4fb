// Stand-in for the IDE platform's registry of internal switches, written from this project's calls:
// a switch is on when the system property of its key says so; a value is read from the system property of its key.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun `is`(key: String): Boolean = key.isNotEmpty() && System.getProperty(key).toBoolean()

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key)
}

class RegistryValue(private val key: String) {
  private val text: String? get() = if (key.isEmpty()) null else System.getProperty(key)

  fun asBoolean(): Boolean = text.toBoolean()

  fun asInteger(): Int = text?.toIntOrNull() ?: 0

  /** A colour written as hex RGB (`ff00ff`), else [default]. */
  fun asColor(default: java.awt.Color?): java.awt.Color? = text?.toIntOrNull(16)?.let { java.awt.Color(it) } ?: default

  /** Values here are read from system properties, which nothing changes through the registry, so [listener] is never called. */
  @Suppress("UNUSED_PARAMETER")
  fun addListener(listener: RegistryValueListener, parent: com.intellij.openapi.Disposable) {
  }
}

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}
