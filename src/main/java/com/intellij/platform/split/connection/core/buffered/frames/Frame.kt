package com.intellij.platform.split.connection.core.buffered.frames

import com.intellij.platform.split.connection.TransportType

/** A unit sent over a transport. */
interface Frame

/** Tells whether the sender is alive; a new transport's first frame. */
data class HeartbeatFrame(val alive: Boolean) : Frame

/** Tells the other side which transport was chosen. */
data class TransportSelectedFrame(val type: TransportType) : Frame

object FrameFactory {
  fun create(type: TransportType): Frame = TransportSelectedFrame(type)
}
