package com.intellij.platform.split.connection.n

/** The wire failed; [W] tells why. */
class I(private val reason: String?) : T {
  fun W(): String? = reason
}
