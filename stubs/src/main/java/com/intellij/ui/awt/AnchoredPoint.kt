// Stand-in for the IDE platform's anchored point, written from this project's calls: the corners, sides and
// centre of a component a popup can be anchored at.
package com.intellij.ui.awt

class AnchoredPoint {
  enum class Anchor { TOP_LEFT, TOP, TOP_RIGHT, LEFT, CENTER, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT }
}
