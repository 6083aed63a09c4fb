package com.jetbrains.thinclient.ui

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import java.awt.Window

/** Shows the host's images as icons on the frontend: once they change, every window is painted again. */
@Service
class FrontendImageIconConverterService {
  fun repaintEverything() {
    ApplicationManager.getApplication().invokeLater { Window.getWindows().forEach { it.repaint() } }
  }
}
