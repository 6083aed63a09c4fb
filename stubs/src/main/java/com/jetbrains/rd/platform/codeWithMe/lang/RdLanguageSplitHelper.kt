// Stand-in for the RPC platform's language-split helper and its remote API, written from this project's
// calls: the client asks the host for its plug-ins and for the modules of one of them.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo
}

class RdLanguageSplitHelper(private val moduleType: Companion.ModuleType) {
  /** The content modules and dependencies that [descriptor] declares, as seen from this side. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): Companion.ModulesInfo =
    Companion.ModulesInfo(descriptor.contentModuleNames, descriptor.dependencyIds)

  companion object {
    /** The side whose modules are collected: backend or frontend. */
    enum class ModuleType { BE, FE }

    data class ModulesInfo(val modules: List<String>, val dependencies: List<String>)
  }
}
