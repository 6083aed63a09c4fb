// Stand-in for the RPC framework's generated settings model of a client's session, written from this
// project's calls: the client marks each project ready for its settings and reports its language and region.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class SettingsModel {
  val projectIsReady = ViewableMap<RdProjectId, Boolean>()
  val localeAndRegion = Signal<LocaleAndRegionModel>()
}

val IProtocol.settingsModel: SettingsModel
  get() = extensions.computeIfAbsent("settingsModel") { SettingsModel() } as SettingsModel
