package com.intellij.platform.split.connection.W.n.W.x

import com.intellij.platform.split.connection.settings.timeouts.TimeoutSettings
import kotlin.time.Duration

/** How long a connection attempt may take: the connection timeout of [TimeoutSettings]. */
class N {
  fun C(): Duration = TimeoutSettings.ConnectionTimeouts.getTimeout().value
}
