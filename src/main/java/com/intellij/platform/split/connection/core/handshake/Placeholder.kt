package com.intellij.platform.split.connection.core.handshake

object Placeholder : HandshakeState {
  private val text: String = decode("")

  override fun toString(): String {
    return text
  }

  override fun hashCode(): Int {
    return -1728521922
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is Placeholder
  }

  // Each character is XOR-ed with a fixed key and a key that cycles every seven characters.
  private fun decode(encoded: String): String {
    val keys = intArrayOf(6, 120, 34, 76, 50, 10, 10)
    val chars = encoded.toCharArray()
    for (i in chars.indices) {
      chars[i] = (chars[i].code xor (53 xor keys[i % 7])).toChar()
    }
    return String(chars).intern()
  }
}
