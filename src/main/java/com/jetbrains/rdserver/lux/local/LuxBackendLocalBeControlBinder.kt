/*
 * Decides which Swing components of a shared window go to the remote side as whole controls, and
 * binds them. accept is asked about each component and returns ACCEPT_SKIP_SUBTREE for
 * well-controlizable components, permitted consoles, eligible editors and browser panels. bind
 * then turns an accepted component into a model under a lifetime, turns off local editor painting
 * for that same lifetime and picks the host component. Log messages come from a string table in
 * the companion object that is decoded on first use and cached by index.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  /**
   * Checks if UI-component may be included in shared subtree.
   */
  private fun shouldAcceptComponent(component: JComponent): Boolean =
    !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)

  /**
   * Rejects forbidden and diff editors, editors of settings windows or modal windows,
   * and editors placed inside a scroll pane.
   */
  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor: EditorImpl = component.editor
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) return false

    // Each rejection is final, so a later check runs only for an editor that passed every earlier
    // one.
    if (editor.editorKind == EditorKind.DIFF) return false

    // A window that is not a RootPaneContainer gives null here, so the settings-host check is
    // skipped rather than rejecting the editor; the client property must equal true exactly.
    val rootPaneContainer = (adapter.window as? RootPaneContainer)
    if (rootPaneContainer?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) {
      return false
    }

    if (isWindowOrItsAncestorModal(adapter.window)) return false

    // This tests the parent chain of the editor's own component, not of the EditorComponentImpl
    // that was passed in.
    return !isInsideScrollPane(component.editor.component)
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    // Follows parent links up to the root and stops at the first JScrollPane.
    return TreeTraverse.pathToRoot(component, { it.parent })
      .any { it is JScrollPane }
  }

  /**
   * Accepts some specialised UI components to transfer as a whole, skipping their subtree.
   *
   * Check [AcceptBehavior] for details.
   */
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior {
    // Order matters: a component marked well-controlizable is accepted before its type is checked,
    // even an editor that the editor rules would reject.
    if (RemoteTransferUIManager.isWellBeControlizable(component)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    if (component is ConsoleViewImpl && shouldAcceptComponent(component)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    if (component is EditorComponentImpl && shouldAcceptEditor(component, adapter)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    // Browser panels are accepted without further checks.
    if (component is JBCefBrowser.MyPanel) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    // Reached by every other type and by consoles or editors that failed their checks.
    return AcceptBehavior.DO_NOT_ACCEPT
  }

  override fun bind(
    lifetime: Lifetime,
    component: JComponent,
    adapter: LuxComponentAdapter,
  ): BindingInfo? {
    // Without a session no model can be built, so the adapter is appended to a logged error and
    // null tells the caller nothing was bound.
    val session = adapter.session ?: run {
      logger.error(decodeString(-971228700 - 27246, 971228700 + 19735, 80512485674640L.toInt()) + adapter)
      return null
    }
    // The conversion gets the same lifetime that later brackets painting suppression, so both
    // share one scope.
    val model = component.toBeModel(TrackOptions(session, context = BeConversionContext.LUX), lifetime)

    suppressPainting(component, lifetime)

    // For an editor the host is its scroll pane, not the inner component.
    return BindingInfo(
      LxLocalBeControl(model),
      getHostComponent(component),
    )
  }

  /**
   * Suppresses painting of the component's editors for as long as [lifetime] is alive.
   */
  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    when (component) {
      is EditorComponentImpl -> suppressEditorPainting(component.editor, lifetime)
      is LanguageConsoleImpl -> {
        // LanguageConsoleImpl is matched before ConsoleViewImpl, so a component that is both gets
        // both editors suppressed rather than one. Each cast throws ClassCastException if the
        // editor is not an EditorImpl.
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      is ConsoleViewImpl -> suppressEditorPainting(component.editor as EditorImpl, lifetime)
      is JBCefBrowser.MyPanel -> {
        // Nothing to suppress for a browser panel.
        return
      }
      else -> {
        // Other components keep painting, and a warning naming the component is logged only when
        // it is not marked as quickly painted.
        if (!RemoteTransferUIManager.isPaintedQuickly(component)) {
          logger.warn(decodeString(1094565570 + 32629, 1094565570 + 19934, 38776059346909L.toInt()) + component)
        }
      }
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // bracketIfAlive turns painting off only if the lifetime is still alive and turns it back on
    // when the lifetime ends, so the two calls always stay paired.
    lifetime.bracketIfAlive(
      { editor.suppressPainting(true) },
      { editor.suppressPainting(false) }
    )
  }


  /**
   * An editor is hosted by its scroll pane; every other component hosts itself.
   */
  private fun getHostComponent(component: JComponent): JComponent =
    when (component) {
      is EditorComponentImpl -> component.editor.scrollPane
      else -> component
    }

  /**
   * Recurses through the owner chain, so a frame owned by a modal dialog counts as modal; a null
   * owner ends the walk with false.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) {
      return true
    }

    window.owner?.let { owner ->
      if (isWindowOrItsAncestorModal(owner)) {
        return true
      }
    }

    return false
  }

  companion object {
    // Per-position keys used when unpacking the encoded string table
    private val segmentKeys = intArrayOf(90, 43, 64, 40, 103, 38, 86)

    // Substitution table selected by the first char of an encoded string
    private val charKeys = intArrayOf(
      217, 125, 187, 78, 190, 85, 120, 176, 204, 59,
      166, 215, 110, 124, 237, 195, 145, 72, 252, 54,
      62, 30, 247, 218, 17, 142, 174, 220, 143, 105,
      80, 140, 196, 126, 21, 43, 232, 95, 169, 119,
      175, 79, 212, 153, 158, 23, 134, 29, 219, 67,
      236, 164, 255, 84, 182, 243, 6, 61, 14, 82,
      103, 189, 83, 93, 77, 163, 146, 69, 194, 240,
      15, 234, 48, 118, 185, 19, 26, 178, 159, 73,
      192, 186, 123, 216, 96, 211, 226, 221, 251, 35,
      138, 160, 170, 90, 208, 152, 7, 38, 1, 248,
      136, 122, 52, 32, 242, 44, 205, 5, 51, 55,
      89, 235, 40, 180, 42, 193, 127, 47, 137, 246,
      113, 37, 116, 76, 250, 63, 230, 225, 115, 129,
      16, 214, 157, 31, 197, 60, 102, 173, 165, 224,
      161, 109, 229, 53, 154, 86, 46, 87, 3, 74,
      70, 68, 65, 188, 20, 249, 12, 28, 223, 106,
      167, 203, 9, 57, 168, 238, 151, 181, 107, 92,
      244, 117, 245, 141, 171, 45, 108, 222, 227, 172,
      199, 253, 27, 88, 128, 210, 49, 50, 132, 22,
      66, 133, 34, 97, 4, 231, 8, 13, 64, 114,
      0, 99, 144, 91, 135, 183, 121, 228, 131, 156,
      209, 98, 18, 198, 241, 200, 36, 233, 71, 100,
      191, 206, 94, 149, 177, 111, 58, 213, 239, 112,
      81, 254, 25, 150, 207, 56, 147, 24, 41, 75,
      201, 148, 130, 10, 202, 33, 2, 162, 184, 179,
      104, 39, 101, 155, 11, 139,
    )

    /**
     * Two unpacking passes fill one shared table, and the second starts at the index the first
     * returns.
     */
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(15).also { strings ->
      val count = unpackStrings("", 14, 82, strings, 0)
      unpackStrings("", 2, 62, strings, count)
    }

    /**
     * Parallel cache for encryptedStrings, where a non-null slot means that index was already
     * decoded.
     */
    private val decodedStrings = arrayOfNulls<String>(15)

    private val logger: Logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    /**
     * Splits a packed literal into length-prefixed segments, decodes each and stores them
     * into [target] starting at [start]. Returns the index after the last stored string.
     */
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // Each character of a segment is XORed with key combined with segmentKeys, cycled by
      // position mod 7. After each segment the next character gives the next segment's length, and
      // the loop ends once the offset reaches the end of packed.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor segmentKeys[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Decodes an entry of the string table on first use and caches it.
     */
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The slot comes from id and salt only, while seed affects just the keys. Masking with
      // 0xffff keeps it non-negative, but it must still be below the table size of 15.
      val index = (id xor salt xor 0x1e1) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first encoded character picks a shift from charKeys. It is subtracted from the low
      // byte and the second byte of seed xor salt to give separate keys for even and odd
      // positions, and negative results wrap by adding 256, e.g. 10 - 20 becomes 246.
      val shift = charKeys[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // After each character the key is rotated right by 3 within 8 bits and XORed with the
          // just-decoded character, so each output depends on all earlier ones of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and cached, so later calls for this index return the same instance without
      // decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
