// Stand-in for the IDE platform's data manager, written from this project's calls: the data context of a
// component. The stand-in's components provide no data.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import java.awt.Component

class DataManager private constructor() {
  @Suppress("UNUSED_PARAMETER")
  fun getDataContext(component: Component): DataContext = DataContext { null }

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
