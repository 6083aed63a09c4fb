// Stand-in for the RPC framework's generated external-system notification model, written from this
// project's calls: whether the host shows its build-system reload notification.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class ExternalSystemNotificationModel {
  val notificationVisible = Property(false)
}

val Solution.externalSystemNotificationModel: ExternalSystemNotificationModel
  get() = extensions.computeIfAbsent("externalSystemNotificationModel") { ExternalSystemNotificationModel() } as ExternalSystemNotificationModel
