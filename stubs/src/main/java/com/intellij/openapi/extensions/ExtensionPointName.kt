// Stand-in for the IDE platform's extension point name, written from this project's calls: the extensions
// that plugin.xml registers under the name, made on first request.
package com.intellij.openapi.extensions

import com.intellij.openapi.application.ApplicationManager

class ExtensionPointName<T : Any>(val name: String) {
  val extensionList: List<T>
    @Suppress("UNCHECKED_CAST")
    get() = ApplicationManager.getApplication().getExtensions(name) as List<T>

  /** The first extension that [predicate] accepts; one that fails is skipped. */
  fun findFirstSafe(predicate: (T) -> Boolean): T? = extensionList.firstOrNull { runCatching { predicate(it) }.getOrDefault(false) }

  companion object {
    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
