package com.intellij.ide.consent;

import com.intellij.accessibility.AccessibilityUtils;

import javax.accessibility.AccessibleRole;
import javax.swing.Box;

class GroupedAccessibleBox extends Box.AccessibleBox {
    GroupedAccessibleBox(GroupedBox box) {
      box.super();
    }

    @Override
    public AccessibleRole getAccessibleRole() {
      return AccessibilityUtils.GROUPED_ELEMENTS;
    }
  }
