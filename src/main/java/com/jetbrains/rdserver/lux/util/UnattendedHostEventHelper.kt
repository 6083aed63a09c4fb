/*
 * Converts incoming Lx protocol events into AWT events for a host window, applies side effects
 * that depend on the kind of event, and then dispatches the result through the IDE event queue.
 * convertAndDispatchLxEvent is the entry point. It calls convertLxEvent, which hands each Lx event
 * type to its fromLx overload and, for window events, resolves the referenced window to an AWT
 * Window. Log, error and registry text comes from a masked table that is built once when the
 * object initializes and decoded lazily by decryptString, which caches each entry by index.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.awt.peer.ComponentPeer
import javax.swing.text.JTextComponent
import sun.awt.AWTAccessor

object UnattendedHostEventHelper {
  // Per-position mask applied while unpacking the packed string table
  private val CHUNK_MASK = intArrayOf(59, 32, 45, 28, 34, 34, 42)

  // Selects the starting key of a string from its first character
  private val STRING_SBOX = intArrayOf(
    162, 183, 197, 121, 160, 166, 119, 55, 233, 37,
    80, 56, 49, 181, 114, 131, 14, 126, 123, 128,
    174, 105, 23, 13, 73, 231, 182, 102, 41, 1,
    205, 9, 3, 88, 28, 199, 132, 45, 26, 52,
    204, 140, 99, 225, 67, 195, 118, 213, 79, 116,
    175, 120, 130, 230, 96, 58, 4, 150, 218, 212,
    68, 161, 104, 173, 153, 177, 142, 157, 129, 107,
    253, 184, 113, 217, 127, 57, 43, 178, 2, 5,
    146, 164, 168, 47, 64, 75, 90, 185, 12, 0,
    115, 82, 70, 78, 221, 63, 109, 215, 74, 30,
    31, 245, 163, 62, 15, 238, 159, 252, 236, 24,
    229, 94, 144, 40, 51, 95, 251, 42, 20, 228,
    135, 145, 92, 224, 216, 38, 22, 188, 148, 167,
    25, 69, 117, 201, 154, 93, 91, 192, 172, 179,
    193, 108, 89, 209, 100, 71, 247, 111, 254, 81,
    133, 34, 210, 19, 170, 39, 249, 85, 138, 134,
    198, 147, 196, 84, 239, 234, 186, 6, 35, 171,
    83, 151, 66, 106, 155, 220, 122, 187, 125, 248,
    246, 16, 36, 255, 176, 158, 241, 180, 44, 10,
    87, 21, 208, 29, 139, 207, 250, 77, 227, 190,
    33, 46, 214, 48, 169, 76, 61, 226, 18, 32,
    86, 60, 101, 156, 240, 189, 235, 53, 200, 237,
    8, 59, 112, 124, 243, 191, 65, 203, 211, 72,
    136, 17, 110, 244, 242, 137, 50, 223, 206, 152,
    11, 27, 143, 141, 54, 7, 194, 202, 232, 97,
    165, 222, 219, 149, 103, 98
  )

  /**
   * CHUNK_MASK is declared above this line, so it is initialized before unpackStrings runs here.
   * Both string arrays have 14 slots addressed by the same index.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  /**
   * A null slot means the entry is not decoded yet. Writes are not synchronized, so two threads
   * may both decode one entry; each gets an equal interned string.
   */
  private val decryptedStrings = arrayOfNulls<String>(14)

  private val logger = Logger.getInstance(this::class.java)

  private fun getHostService(): LuxHostService = LuxHostService.getInstance()

  /**
   * Returns the converted event after dispatching it, or null if conversion produced nothing, in
   * which case nothing is dispatched. refEvent reaches only mouse conversion.
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession, lxEvent: LxEvent, target: Window, refEvent: MouseEvent? = null): AWTEvent? {
    // Seed for every decryptString call in this method; toInt keeps the low 32 bits of the Long
    // literal.
    val stringKey = 58614067530771L.toInt()
    val event = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null

    // The guard skips building the concatenated trace message when trace logging is off.
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-648860268, -648865970, stringKey) + lxEvent + decryptString(-648860269, -648851642, stringKey) + event)
    }

    when (event) {
      is WindowEvent -> {
        if (FocusManagerImpl.FOCUS_REQUESTS_LOG.isDebugEnabled) {
          FocusManagerImpl.FOCUS_REQUESTS_LOG.debug(decryptString(-648860271, -648845147, stringKey) + event, null as Throwable?)
        }

        // When this registry flag is false, the toolkit's keyboard-focus peer is updated directly.
        // Gained focus records the event's window, lost focus clears it, and other window event
        // ids leave it unchanged.
        if (!Registry.`is`(decryptString(-648860272, 648856799, stringKey))) {
          when (event.id) {
            WindowEvent.WINDOW_GAINED_FOCUS -> {
              IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(event.window)
            }

            WindowEvent.WINDOW_LOST_FOCUS -> {
              IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
            }
          }
        }
      }

      is MouseEvent -> {
        // The mouse-info peer is updated before dispatch, so it already reflects this event when
        // listeners run.
        IdeMouseInfoPeer.processMouseEvent(event, target)

        // On exit the cursor is refreshed at once. The cast requires the target's peer to be a
        // LuxWindowPeer and throws ClassCastException otherwise.
        if (event.id == MouseEvent.MOUSE_EXITED) {
          (AWTAccessor.getComponentAccessor().getPeer<ComponentPeer>(target) as LuxWindowPeer).updateCursorImmediately()
        }
      }

      else -> {
        // The selection is made before dispatch, so it already exists when the input method event
        // is handled.
        if (lxEvent is LxInputMethodEvent && lxEvent.selectPreviousCharacter) {
          selectPreviousCharacter(event.source)
        }
      }
    }

    // Every non-null converted event reaches this line, whichever branch ran above.
    IdeEventQueue.getInstance().dispatchEvent(event)
    return event
  }

  /**
   * Selects the single character before the caret; for example, a caret at 5 selects 4..5. At
   * offset 0, or for any other component type, nothing changes.
   */
  private fun selectPreviousCharacter(editorComponent: Any) {
    when (editorComponent) {
      is EditorComponentImpl -> {
        val editor = editorComponent.editor
        val offset = editor.caretModel.offset
        if (offset > 0) {
          editor.selectionModel.setSelection(offset - 1, offset)
        }
      }

      is JTextComponent -> {
        val dot = editorComponent.caret.dot
        if (dot > 0) {
          editorComponent.select(dot - 1, dot)
        }
      }
    }
  }

  /**
   * Throws IllegalStateException for any event type other than key, mouse, input method and window
   * events.
   */
  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    val stringKey = 118884581504776L.toInt()
    return when (e) {
      is LxKeyEvent -> {
        return e.fromLx(clientId, target)
      }

      is LxMouseEventBase -> {
        return e.fromLx(clientId, target, false, refEvent)
      }

      is LxInputMethodEvent -> {
        return e.fromLx(clientId, target)
      }

      is LxWindowEvent -> {
        // This lambda maps the window reference carried by the event to an AWT Window, or to null.
        return e.fromLx(clientId, target) { ref ->
          val refStringKey = 96847653794255L.toInt()
          when (ref) {
            null -> {
              null
            }
            is LxIdeFrameRef, is LxNonLuxWindowRef -> {
              // IDE-frame and non-Lux references both resolve to the last focused IDE window, not
              // to a window chosen by the reference.
              IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
            }

            is LxLuxWindowRef -> {
              // Yields null when no adapter is registered for this id.
              getHostService().getAdapter(ref.id)?.window
            }

            is LxPopupWindowRef -> {
              // Needs a controller session. If the session is missing or the lookup returns null,
              // a warning with the id is logged and null is returned.
              getControllerSessionOrNull(application)?.let { session -> BackendBeAbstractPopup.getPopupWindow(ref.id, session) }
                ?: run {
                logger.warn(decryptString(-436219839, -436226364, refStringKey) + ref.id + decryptString(-436219840, -436230280, refStringKey))
                null
              }
            }

            else -> {
              // Any other reference kind throws IllegalStateException.
              error(decryptString(-436219833, -436238064, refStringKey) + ref)
            }
          }
        }
      }

      else -> {
        error(decryptString(113268357, 113270378, stringKey) + e)
      }
    }
  }

  // Splits the packed string table into its entries and unmasks them
  private fun unpackStrings(): Array<String?> {
    // Segments fill the array in order, and the second starts at the index the first returns.
    val strings = arrayOfNulls<String>(14)
    val count = unpackSegment("", 7, 10, strings, 0)
    unpackSegment("", 20, 57, strings, count)
    return strings
  }

  // Each entry after the first is prefixed by a character holding its length
  private fun unpackSegment(packed: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    var offset = 0
    while (true) {
      val chars = packed.substring(offset, offset + length).toCharArray()
      for (j in chars.indices) {
        chars[j] = (chars[j].code xor (key xor CHUNK_MASK[j % 7])).toChar()
      }
      out[count++] = String(chars).intern()
      offset += length
      // Ends once the offset reaches the end of the packed text; otherwise the next character is
      // read as the following entry's length.
      if (offset >= packed.length) {
        return count
      }
      length = packed[offset].code
      offset++
    }
  }

  // Decodes a table entry on first use and caches the result
  private fun decryptString(id: Int, keyBits: Int, seed: Int): String {
    // The table index is the low 16 bits of id xor seed xor a fixed constant, and it must fall in
    // 0..13.
    val index = (id xor seed xor 0xffffa184.toInt()) and 0xffff
    decryptedStrings[index]?.let { return it }
    val chars = encryptedStrings[index]!!.toCharArray()
    // The low byte of the first stored character selects the starting key from STRING_SBOX.
    val startKey = STRING_SBOX[chars[0].code and 0xff]
    val mixed = keyBits xor seed
    // Even and odd positions use separate keys, taken from the low byte and the second byte of
    // keyBits xor seed, each reduced by startKey modulo 256.
    var evenKey = (mixed and 0xff) - startKey
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - startKey
    if (oddKey < 0) {
      oddKey += 256
    }
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        // After each character, its key is rotated right by 3 within 8 bits and XORed with the
        // decoded character. Each output therefore depends on earlier ones of the same parity, so
        // an entry must be decoded from its first character.
        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
      } else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    // The result is interned and cached, so later calls with the same index return it without
    // decoding.
    val result = String(chars).intern()
    decryptedStrings[index] = result
    return result
  }
}
