// Stand-in for the IDE platform's provider that deletes modules, written from this project's calls.
package com.intellij.openapi.roots.ui.configuration.actions

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext

class ModuleDeleteProvider : DeleteProvider {
  override fun canDeleteElement(dataContext: DataContext): Boolean = false

  override fun deleteElement(dataContext: DataContext) {}

  companion object {
    @JvmStatic
    fun getInstance(): ModuleDeleteProvider = ModuleDeleteProvider()
  }
}
