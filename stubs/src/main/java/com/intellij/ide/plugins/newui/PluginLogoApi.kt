// Stand-in for the IDE platform's plug-in logo loader, written from this project's calls: no plug-in logos are here.
package com.intellij.ide.plugins.newui

import com.intellij.ide.plugins.IdeaPluginDescriptor
import javax.swing.Icon

object PluginLogoApi {
  @JvmStatic
  fun getIcon(descriptor: IdeaPluginDescriptor, width: Int, height: Int, project: Any?): Icon? = null
}
