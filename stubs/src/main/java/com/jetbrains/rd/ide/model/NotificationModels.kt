// Stand-ins for the protocol's notification models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class RdNotification(val groupId: String, val title: String, val content: String)

/** The notifications the host shows on a client. */
class ClientNotificationsModel {
  val showNotification = Signal<RdNotification>()
}
