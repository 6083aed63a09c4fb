// Stand-in for the IDE platform's notifications manager, written from this project's calls: the client
// property that marks a notification's balloon.
package com.intellij.notification.impl

object NotificationsManagerImpl {
  @JvmField
  val NOTIFICATION_BALLOON_FLAG: Any = Any()
}
