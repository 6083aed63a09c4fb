package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.ClientNotificationsModel
import com.jetbrains.rd.ide.model.RdNotification
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampSet

// The timestamps of the client request running on this thread, if one is.
internal fun actionTimestamps(): ActionTimestampSet? = ActionTimestamp.currentOrNull()?.let { ActionTimestampSet(listOf(it)) }

// Shows the notification on the session's client.
internal fun notifyClient(notification: Notification, session: ClientSession) {
  session.getService(ClientNotificationsModel::class.java).showNotification.fire(RdNotification(notification.groupId, notification.title, notification.content))
}
