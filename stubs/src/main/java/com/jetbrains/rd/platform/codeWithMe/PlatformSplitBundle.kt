// Stand-in for the RPC platform's message bundle, written from this project's calls: its texts are not
// here, so a message is its key.
package com.jetbrains.rd.platform.codeWithMe

object PlatformSplitBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = "!$key!"
}
