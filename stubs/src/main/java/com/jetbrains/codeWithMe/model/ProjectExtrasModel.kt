// Stand-in for the protocol's generated model of a project's extras, written from this project's calls: the host's
// plug-ins, by id, with the modules each declares, as a client of the project sees them.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.util.reactive.ViewableMap

class ProjectExtrasModel {
  val pluginModules = ViewableMap<String, ModulesInfo>()
}

val Solution.projectExtrasModel: ProjectExtrasModel
  get() = extensions.computeIfAbsent("projectExtrasModel") { ProjectExtrasModel() } as ProjectExtrasModel
