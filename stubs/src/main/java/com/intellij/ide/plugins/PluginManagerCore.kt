// Stand-in for the IDE platform's plug-in manager, written from this project's calls: the IDE runs from sources
// when its classes are loaded from a class folder rather than from a jar; the loaded plug-ins are the
// descriptors (META-INF/plugin.xml) on the class path, all free.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import org.w3c.dom.Element
import java.util.concurrent.CompletableFuture
import javax.xml.parsers.DocumentBuilderFactory

object PluginManagerCore {
  /** The enabled plug-ins, once they are loaded. */
  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(getPlugins().toList())

  @JvmStatic
  fun arePluginsInitialized(): Boolean = true

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> =
    PluginManagerCore::class.java.classLoader.getResources("META-INF/plugin.xml").toList().mapNotNull { url ->
      val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
      fun elements(tag: String) = root.getElementsByTagName(tag).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }
      val id = elements("id").firstOrNull()?.textContent?.trim() ?: return@mapNotNull null
      LoadedPlugin(PluginId.getId(id), elements("module").map { it.getAttribute("name") }, elements("depends").map { it.textContent.trim() })
    }.toTypedArray()

  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false

  private class LoadedPlugin(override val pluginId: PluginId, override val contentModuleNames: List<String>,
                             override val dependencyIds: List<String>) : IdeaPluginDescriptor {
    override val productCode: String? get() = null
  }
}
