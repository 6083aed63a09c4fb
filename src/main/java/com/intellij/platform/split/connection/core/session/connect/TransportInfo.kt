package com.intellij.platform.split.connection.core.session.connect

import com.intellij.platform.split.connection.TransportType
import kotlin.time.Duration

/** A transport a [ConnectionTarget] opened: its name and type, and the frame channel over it. */
interface TransportInfo {
  val name: String
  val type: TransportType
  val channel: TransportChannel

  /** Delays what goes over this transport by [delay] (the control-center widget injects latency with it). */
  fun setPingDelay(delay: Duration)
}
