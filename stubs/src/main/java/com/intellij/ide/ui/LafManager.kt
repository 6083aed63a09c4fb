// Stand-in for the IDE platform's look-and-feel manager, written from this project's calls: it holds the current
// look and feel (there is no UI to repaint).
package com.intellij.ide.ui

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl

class LafManager {
  @Volatile
  var currentUIThemeLookAndFeel: UIThemeLookAndFeelInfoImpl? = null
    private set

  fun setCurrentLookAndFeel(lookAndFeelInfo: UIThemeLookAndFeelInfoImpl) {
    currentUIThemeLookAndFeel = lookAndFeelInfo
  }

  companion object {
    @JvmStatic
    fun getInstance(): LafManager = com.intellij.openapi.application.ApplicationManager.getApplication().getService(LafManager::class.java)
  }
}
