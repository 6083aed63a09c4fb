package com.intellij.platform.split.connection.core.session.connect

import com.intellij.platform.split.connection.core.buffered.frames.Frame

/** The frames a transport carries: [send] queues one for the other side, [receive] waits for the next one. */
interface TransportChannel {
  fun send(frame: Frame)

  suspend fun receive(): Frame
}
