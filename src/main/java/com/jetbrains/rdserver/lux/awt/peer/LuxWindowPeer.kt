@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.awt.peer

import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.peer.WindowPeer

// The peer of a host window drawn on a client: the toolkit for remote windows supplies the rest; the cursor
// goes to the client through the window's adapter.
abstract class LuxWindowPeer(protected val adapter: LuxComponentAdapter) : WindowPeer {
  override fun updateCursorImmediately() {
    adapter.updateCursor()
  }
}
