// Stand-in for the IDE platform's relative point, written from this project's calls: a point in a component's
// coordinates.
package com.intellij.ui.awt

import java.awt.Component
import java.awt.Point

class RelativePoint(val originalComponent: Component, val originalPoint: Point) {
  val component: Component get() = originalComponent
}
