package com.jetbrains.rdserver.lang

import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Puts each host plug-in with its modules into the session's model, one job per plug-in, under the client's id.
internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(
  private val session: ClientProjectSession,
  private val model: ProjectExtrasModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val helper = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE)
    for (plugin in PluginManagerCore.getPlugins()) {
      scope.launch(session.clientId.asContextElement()) {
        model.pluginModules[plugin.pluginId.idString] = helper.collectModulesInfo(plugin)
      }
    }
  }
}
