package com.intellij.platform.split.connection.core

import kotlin.jvm.internal.DefaultConstructorMarker

private val ERROR_PREFIX: String = decode("")

class ModeResolver private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()

  fun fromCode(code: Int): Guards {
    for (e in Guards.values()) {
      if (e.ordinal == code) return e
    }
    throw IllegalStateException("$ERROR_PREFIX$code")
  }
}

// Each character is XOR-ed with a fixed key and a key that cycles every seven characters.
private fun decode(encoded: String): String {
  val keys = intArrayOf(64, 88, 5, 39, 80, 87, 25)
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    chars[i] = (chars[i].code xor (79 xor keys[i % 7])).toChar()
  }
  return String(chars).intern()
}
