// Stand-in for the IDE platform's plug-in descriptor, written from this project's calls: its id, and the product
// code of a paid plug-in (null for a free one).
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

interface IdeaPluginDescriptor {
  fun getPluginId(): PluginId

  fun getProductCode(): String?
}
