// Stand-in for the IDE platform's localization-context annotations, written from this project's uses: markers only.
package com.intellij.openapi.util;

public final class NlsContexts {
  private NlsContexts() {
  }

  public @interface DetailedDescription {
  }

  public @interface Label {
  }

  @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)
  public @interface TabTitle {
  }

  public @interface DialogTitle {
  }

  @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)
  public @interface NotificationContent {
  }
}
