// Stand-in for the IDE platform's modules, written from this project's calls. The stand-in IDE opens a folder
// as a project with no modules, so none is found.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

open class Module(val name: String, val moduleFilePath: String)

class UnloadedModuleDescription(val name: String)

class ModuleManager(private val project: Project) {
  val modules: List<Module> get() = emptyList()

  fun getUnloadedModuleDescription(moduleName: String): UnloadedModuleDescription? = null

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ModuleManager = ModuleManager(project)
  }
}

object ModuleUtilCore {
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? = null
}
