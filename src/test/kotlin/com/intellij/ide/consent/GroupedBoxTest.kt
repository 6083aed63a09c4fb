package com.intellij.ide.consent

import com.intellij.accessibility.AccessibilityUtils
import kotlin.test.Test
import kotlin.test.assertSame

class GroupedBoxTest {
  @Test
  fun `screen readers announce a grouped box as a group of elements`() {
    assertSame(AccessibilityUtils.GROUPED_ELEMENTS, GroupedBox().accessibleContext.accessibleRole)
  }
}
