// Stand-in for the RPC client layer's rich-text HTML helper, written from this project's calls: the host's HTML
// carries no attributed parts here, so it is shown as it is.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  @JvmStatic
  fun highlightAttributedParts(html: String): String? = html
}
