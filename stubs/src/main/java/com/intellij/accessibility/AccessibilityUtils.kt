// Stand-in for the IDE platform's accessibility constants, written from this project's uses.
package com.intellij.accessibility

import javax.accessibility.AccessibleRole

object AccessibilityUtils {
  @JvmField
  val GROUPED_ELEMENTS: AccessibleRole = object : AccessibleRole("groupedElements") {}
}
