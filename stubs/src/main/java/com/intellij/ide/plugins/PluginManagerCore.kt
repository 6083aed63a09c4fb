// Stand-in for the IDE platform's plug-in manager, written from this project's calls: the IDE runs from sources
// when its classes are loaded from a class folder rather than from a jar; no other plug-in is loaded here.
package com.intellij.ide.plugins

import java.util.concurrent.CompletableFuture

object PluginManagerCore {
  /** The enabled plug-ins, once they are loaded. */
  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(emptyList())

  @JvmStatic
  fun arePluginsInitialized(): Boolean = true

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = emptyArray()

  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false
}
