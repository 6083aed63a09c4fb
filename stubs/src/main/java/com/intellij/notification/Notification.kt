// Stand-in for the IDE platform's notifications, written from this project's calls: a notification, and the
// routers that may take it to another place than the host's own UI.
package com.intellij.notification

import com.intellij.openapi.project.Project

class Notification(val groupId: String, val title: String, val content: String)

interface NotificationRouter {
  /** True when this router took the notification. */
  fun routeNotification(notification: Notification, project: Project?): Boolean
}
