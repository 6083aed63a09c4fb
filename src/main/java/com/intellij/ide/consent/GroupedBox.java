package com.intellij.ide.consent;

import com.intellij.accessibility.AccessibilityUtils;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Box;
import javax.swing.BoxLayout;

/** A vertical box that screen readers announce as a group of elements. */
class GroupedBox extends Box {
  GroupedBox() {
    super(BoxLayout.Y_AXIS);
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      accessibleContext = new GroupedAccessibleBox(this);
    }
    return accessibleContext;
  }

  static class GroupedAccessibleBox extends Box.AccessibleBox {
    GroupedAccessibleBox(GroupedBox box) {
      box.super();
    }

    @Override
    public AccessibleRole getAccessibleRole() {
      return AccessibilityUtils.GROUPED_ELEMENTS;
    }
  }
}
