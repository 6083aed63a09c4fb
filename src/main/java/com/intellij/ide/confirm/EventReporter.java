package com.intellij.ide.confirm;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** The banner a licence page shows over its content for an error or a notice of the flow. */
class EventReporter extends InlineBanner {
  EventReporter(AbstractNotificationPanel<?> page, String message, EditorNotificationPanel.Status status) {
    super(message, status);
  }
}
