package com.intellij.cwm.guest.session.join

import com.intellij.cwm.guest.monitoring.MonitoringNotifier
import com.intellij.cwm.plugin.join.JoinLinkData

/** A join link of a session that a monitoring server watches. */
class MonitoredJoinLinkData(private val monitoringData: MonitoringData?) : JoinLinkData() {
  fun getMonitoringData(): MonitoringData? = monitoringData
}

/** How the session's monitoring server is told of guests. */
class MonitoringData(private val notifier: MonitoringNotifier?) {
  fun getNotifier(): MonitoringNotifier? = notifier
}
