package com.jetbrains.rdserver.lang

import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

class RdLanguageSplitRpcImpl : RdLanguageSplitRpc {
  override suspend fun getPluginIdList(): List<String> {
    val allPlugins = PluginManagerCore.getPlugins()
    return if (BackendProjectExtrasSynchronizer.isDisabled()) {
      buildList(allPlugins.size) {
      }
    } else {
      buildList(allPlugins.size) {
        for (plugin in allPlugins) {
          add(plugin.pluginId.idString)
        }
      }
    }
  }

  override suspend fun getModulesInfo(backendPluginId: String): ModulesInfo {
    val allPlugins = PluginManagerCore.getPlugins()
    val pluginDescriptor = if (BackendProjectExtrasSynchronizer.isDisabled()) {
      null
    } else {
      allPlugins.firstOrNull {
        it.pluginId.idString == backendPluginId
      }
    } ?: return ModulesInfo(
      emptyList(),
      emptyList(),
    )

    return RdLanguageSplitHelper(
      RdLanguageSplitHelper.Companion.ModuleType.BE,
    ).collectModulesInfo(pluginDescriptor)
  }
}
