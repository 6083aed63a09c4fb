// Stand-in for the IDE platform's scale context, written from this project's calls: scale 1.
package com.intellij.ui.scale

class ScaleContext private constructor() {
  companion object {
    @JvmStatic
    fun create(): ScaleContext = ScaleContext()

    @JvmStatic
    fun create(component: java.awt.Component?): ScaleContext = ScaleContext()
  }
}
