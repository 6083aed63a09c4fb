// Stand-in for the IDE platform's plug-in manager, written from this project's calls: the IDE runs from sources
// when its classes are loaded from a class folder rather than from a jar; the loaded plug-ins are the
// descriptors (META-INF/plugin.xml) on the class path.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

object PluginManagerCore {
  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> =
    PluginManagerCore::class.java.classLoader.getResources("META-INF/plugin.xml").toList().map { url ->
      val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
      fun texts(tag: String) = root.getElementsByTagName(tag).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }
      IdeaPluginDescriptor(PluginId(texts("id").single().textContent.trim()),
                           texts("module").map { it.getAttribute("name") },
                           texts("depends").map { it.textContent.trim() })
    }.toTypedArray()
}

/** A loaded plug-in: its id, the content modules it declares and the plug-ins it depends on. */
class IdeaPluginDescriptor(val pluginId: PluginId, val contentModuleNames: List<String>, val dependencyIds: List<String>)
