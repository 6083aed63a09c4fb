package com.intellij.platform.split.connection

/** How a transport reaches the other side; [stringId] names it in logs. */
enum class TransportType(val stringId: String) {
  TCP("tcp"),
  QUIC("quic"),
  TURN("turn"),
}
