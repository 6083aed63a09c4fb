// Stand-in for the IDE platform's plug-in manager, written from this project's calls: the IDE runs from sources
// when its classes are loaded from a class folder rather than from a jar.
package com.intellij.ide.plugins

object PluginManagerCore {
  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false
}
