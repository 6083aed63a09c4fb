package com.intellij.platform.split.connection.core

object Sentinel : ConnectionState(1) {
  private val text: String = decode("")

  override fun toString(): String {
    return text
  }

  // Each character is XOR-ed with a fixed key and a key that cycles every seven characters.
  private fun decode(encoded: String): String {
    val keys = intArrayOf(68, 47, 99, 120, 17, 127, 114)
    val chars = encoded.toCharArray()
    for (i in chars.indices) {
      chars[i] = (chars[i].code xor (25 xor keys[i % 7])).toChar()
    }
    return String(chars).intern()
  }
}
