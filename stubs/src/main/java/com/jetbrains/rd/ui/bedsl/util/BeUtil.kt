// Stand-in for the RPC platform's UI DSL helpers, written from this project's calls: sizes at scale 1.
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  /** A size in the IDE's scaled pixels as a size at scale 1; the stand-in IDE draws at scale 1. */
  @JvmStatic
  fun descale(value: Int): Int = value
}
