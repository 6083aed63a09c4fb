package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.application

/** Whether the internal connection widget is on; a change is told to [ConnectionConfigurationWidgetInternalListener.TOPIC]. */
class ConnectionConfigurationWidgetService {
  @Volatile
  var isEnabled: Boolean = false
    set(value) {
      if (field == value) return
      field = value
      application.messageBus.syncPublisher(ConnectionConfigurationWidgetInternalListener.TOPIC).onStateChanged(value)
    }
}
