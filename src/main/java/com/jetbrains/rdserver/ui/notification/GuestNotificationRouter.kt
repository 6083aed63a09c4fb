/*
 * Routes notifications to the current client session of the project or application, handling them
 * here unless that session is local.
 */
package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationRouter
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication

class GuestNotificationRouter : NotificationRouter {
  override fun routeNotification(notification: Notification, project: Project?): Boolean {
    // Without timestamps the application session is taken
    val session = actionTimestamps()
      ?.let {
        // When timestamps exist, the project's session is preferred, with the application's as
        // fallback; the final !! throws if no session exists.
        project?.let { project ->
          ClientSessionsUtil.getCurrentSession(project)
            ?: ClientSessionsUtil.getCurrentSession(getApplication())
        } ?: ClientSessionsUtil.getCurrentSession(getApplication())
      }
      ?: ClientSessionsUtil.getCurrentSession(getApplication())!!

    // A local session yields false, so this router does not handle the notification.
    if (session.isLocal) return false

    notifyClient(notification, session)

    return true
  }
}
