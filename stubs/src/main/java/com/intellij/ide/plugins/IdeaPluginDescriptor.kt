// Stand-in for the IDE platform's plug-in descriptor, written from this project's calls: its id, the product
// code of a paid plug-in (null for a free one), the content modules it declares and the plug-ins it depends on.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

interface IdeaPluginDescriptor {
  val pluginId: PluginId

  val productCode: String?

  val contentModuleNames: List<String> get() = emptyList()

  val dependencyIds: List<String> get() = emptyList()
}
