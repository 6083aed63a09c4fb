// Stand-in for the IDE platform's notifications, written from this project's calls: a notification of a type, and the
// routers that may take it to another place than the host's own UI.
package com.intellij.notification

import com.intellij.openapi.project.Project

class Notification @JvmOverloads constructor(
  val groupId: String, val title: String, val content: String, val type: NotificationType = NotificationType.INFORMATION,
) {
  /** Shows the notification: here it is logged. */
  fun notify(project: Project?) {
    com.intellij.openapi.diagnostic.Logger.getInstance(groupId).info("$type: $title: $content")
  }
}

enum class NotificationType { IDE_UPDATE, INFORMATION, WARNING, ERROR }

interface NotificationRouter {
  /** True when this router took the notification. */
  fun routeNotification(notification: Notification, project: Project?): Boolean
}
