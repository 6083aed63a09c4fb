/*
 * Shows a warning header on tool windows whose backend mode is unsupported, but only while the
 * project has followers, and removes it once no followers remain. A message bus listener covers
 * windows shown later. A followers subscription sweeps every existing window each time the state
 * changes between having and not having followers. The Boolean client property KEY on a window's
 * decorator records that the user closed the warning, so it is not shown again; the mark is
 * cleared when sessionEnabled turns false. The companion rebuilds message keys from stored
 * character tables and caches each result by index.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.messages.MessageBusConnection
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

internal class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {

  companion object {
    // Per-position masks used when unpacking the encoded string table
    private val STRING_MASKS = intArrayOf(82, 38, 126, 117, 90, 56, 118)

    // Key offset selected by the first character of an encoded entry
    private val KEY_SHIFTS = intArrayOf(
      247, 139, 207, 165, 52, 10, 14, 198, 111, 161,
      181, 244, 77, 179, 29, 12, 233, 86, 241, 187,
      114, 174, 67, 141, 137, 9, 73, 20, 124, 210,
      70, 172, 119, 21, 213, 120, 159, 83, 107, 224,
      50, 117, 93, 41, 147, 129, 209, 219, 25, 106,
      203, 135, 81, 197, 205, 24, 54, 234, 59, 140,
      243, 90, 11, 167, 229, 190, 189, 253, 225, 175,
      182, 99, 222, 34, 237, 220, 104, 115, 170, 105,
      103, 58, 255, 133, 94, 89, 33, 249, 57, 136,
      91, 85, 47, 98, 45, 204, 125, 42, 101, 46,
      4, 5, 160, 163, 13, 43, 118, 38, 109, 69,
      250, 212, 152, 227, 97, 37, 183, 216, 66, 134,
      218, 246, 231, 55, 242, 82, 68, 123, 127, 200,
      173, 22, 178, 202, 15, 122, 110, 18, 155, 35,
      116, 56, 63, 92, 156, 215, 251, 143, 113, 53,
      214, 228, 6, 193, 142, 176, 65, 211, 108, 248,
      138, 166, 184, 62, 27, 72, 146, 157, 39, 144,
      171, 132, 206, 32, 154, 80, 239, 112, 245, 40,
      236, 130, 169, 28, 191, 162, 8, 196, 87, 26,
      79, 226, 78, 126, 71, 95, 221, 164, 19, 148,
      64, 2, 76, 23, 16, 48, 51, 168, 36, 158,
      61, 7, 238, 201, 223, 84, 188, 230, 88, 177,
      100, 31, 150, 153, 102, 1, 240, 3, 217, 180,
      192, 131, 75, 252, 128, 195, 60, 17, 254, 30,
      74, 121, 194, 96, 235, 208, 149, 185, 232, 186,
      49, 0, 44, 199, 151, 145,
    )

    private val encryptedStrings: Array<String?> = decodeStringTable()
    private val decryptedStrings = arrayOfNulls<String>(8)

    /**
     * Companion initializers run in declaration order, so this must stay below encryptedStrings
     * and decryptedStrings, which decryptString reads.
     */
    val KEY: Key<Boolean> = Key.create(decryptString(846843270 - 18811, 846843270 + 7328, 131150274516590L.toInt()))

    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(8)
      var count = 0

      // Each blob holds length-prefixed entries; the first entry's length is passed separately
      fun decodeBlob(blob: String, firstLength: Int, key: Int) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (index in chars.indices) {
            chars[index] = (chars[index].code xor (key xor STRING_MASKS[index % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }

      decodeBlob("", 7, 14)
      decodeBlob("", 30, 125)
      return table
    }

    private fun decryptString(first: Int, second: Int, seed: Int): String {
      // Only the low 16 bits are kept. The index picks the slot in both arrays, so a repeat call
      // returns the cached interned string without decoding again.
      val index = (first xor seed xor 0xffffd263.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }

      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the first character picks the shift. The even key is the low byte of
      // second xor seed, and the odd key is the byte above it. Subtracting the shift and adding
      // 256 when the result is negative keeps each key in 0..255.
      val shift = KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = second xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256

      // Even and odd positions use separate keys. After each character is decoded, its key is
      // rotated right by 3 within 8 bits and mixed with that decoded character. So each output
      // depends on every earlier one of the same parity. For example, a key of 10 (00001010)
      // rotates to 321 and 0xff = 65 before the xor.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }

      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

  init {
    val connection: MessageBusConnection = project.messageBus.connect()
    // The !! throws if the local client has no session for this project.
    val session: ClientProjectSession = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!

    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        // This fires for every window shown, but does nothing unless someone is following.
        if (!hasFollowers()) return
        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (mode.isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })

    // isListeningState is captured by the lambda, so a sweep runs only on a change of state.
    // Repeated events that keep the same state do nothing.
    var isListeningState = false
    UserManager.getInstance(project).followers.advise(project.lifetime) {
      val hasFollowers = hasFollowers()
      if (hasFollowers) {
        if (!isListeningState) {
          isListeningState = true
          val toolWindowManager = ToolWindowManager.getInstance(project)
          for (id in toolWindowManager.toolWindowIds) {
            val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
            val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(id, session)
            if (mode.isUnsupported) {
              addNotification(toolWindow)
            }
          }
        }
      }
      else {
        if (isListeningState) {
          isListeningState = false
          val toolWindowManager = ToolWindowManager.getInstance(project)
          for (id in toolWindowManager.toolWindowIds) {
            val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
            removeNotification(toolWindow)
          }
        }
      }
    }

    val userManager = UserManager.getInstance(project)
    // When the session ends, the closed-mark is removed from every window that has content and an
    // InternalDecoratorImpl decorator, so the warning can appear again in the next session.
    userManager.sessionEnabled.whenFalse(project.lifetime) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      for (id in toolWindowManager.toolWindowIds) {
        val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
        if (toolWindow.contentManagerIfCreated == null) continue
        val decorator = (toolWindow as? ToolWindowEx)?.decorator
        val internalDecorator = (decorator as? InternalDecoratorImpl) ?: continue
        ClientProperty.remove(internalDecorator, KEY)
      }
    }
  }

  private fun hasFollowers(): Boolean {
    return !UserManager.getInstance(project).followers.isEmpty()
  }

  private fun addNotification(toolWindow: ToolWindow) {
    // A window whose content is not created yet is skipped. The toolWindowShown listener calls
    // this again when that window appears.
    if ((toolWindow.contentManagerIfCreated == null)) return

    val decorator = (toolWindow as? ToolWindowEx)?.decorator
    val decoratorImpl = (decorator as? InternalDecoratorImpl) ?: return
    if (ClientProperty.get(decoratorImpl, KEY) == true) {
      // Show only once within a guest session
      return
    }

    val headerComponent = decoratorImpl.headerComponent
    // The panel is installed only into an empty header slot, so a header set by other code is
    // never replaced.
    if (headerComponent == null) {
      decoratorImpl.headerComponent = MyNotification().apply {
        text = CodeWithMeBackendBundle.message(decryptString(-1927908630 - 35977, 1927908630 + 55629, 79020736263168L.toInt()))
        toolTipText = CodeWithMeBackendBundle.message(decryptString(-1927908630 - 35978, -1927908630 - 36130, 79020736263168L.toInt()))
        setCloseAction {
          // The close action first checks that the header is still this panel, so it never marks
          // or clears a header that has since been replaced.
          if (decoratorImpl.headerComponent !is MyNotification) return@setCloseAction
          // Show only once within a guest session
          ClientProperty.put(decoratorImpl, KEY, true)
          decoratorImpl.headerComponent = null
        }
      }
    }
  }

  private fun removeNotification(toolWindow: ToolWindow) {
    if ((toolWindow.contentManagerIfCreated == null)) return

    val decorator = (toolWindow as? ToolWindowEx)?.decorator
    val decoratorImpl = (decorator as? InternalDecoratorImpl) ?: return
    // Only this tracker's panel is removed. KEY is left as it is, so a warning the user closed
    // stays closed.
    if ((decoratorImpl.headerComponent is MyNotification)) {
      decoratorImpl.headerComponent = null
    }
  }

  /**
   * The panel uses the validator warning background. The type also serves as the marker in the
   * is-checks that decide whether the header belongs to this tracker.
   */
  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())
}
