package com.jetbrains.rdserver.unattendedHost

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** What the unattended host knows of its own UI: whether its UI thread is frozen and so does not answer. */
object UnattendedHostUiDiagnosticsService {
  val backendUnresponsive: IProperty<Boolean> = Property(false)

  fun setBackendUnresponsive(unresponsive: Boolean) {
    backendUnresponsive.set(unresponsive)
  }
}
