/*
 * Keeps the port forwarding tab's state in step with per-client port events. Each listener
 * callback first drops ports that ForwardedPortUtil reports as non-user TCP. It then finds the
 * matching row in PortForwardingTabState through findForwardedPortUiDataForPort and adds, removes
 * or updates that row's properties. Rows are searched in one of three lists, chosen by the port's
 * configuration. Log text is held in masked form in the companion; decodeBlob unpacks it when the
 * class loads and decryptString turns it back into strings on demand, caching each result by slot.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * The lifetime passed in here is handed to every row that portAdded creates through
 * ForwardPortUiDataFactory.
 */
internal class PortForwardingTabStateUpdater(
    private val lifetime: Lifetime,
    private val state: PortForwardingTabState,
) : PerClientPortListener {

  companion object {
    // Per-character mask used when unpacking the encoded string blobs
    private val BLOB_MASK = intArrayOf(66, 105, 34, 90, 76, 10, 124)

    // Log messages are stored encoded and decoded on first use
    private val encryptedStrings: Array<String> = ArrayList<String>().also {
      // Both calls append to the same list in order, so the slots used by decryptString index into
      // the combined result of both blobs.
      decodeBlob("", 8, 101, it)
      decodeBlob("", 13, 70, it)
    }.toTypedArray()

    /**
     * Cache of decoded strings by slot; a slot is decoded once and the interned result is returned
     * on every later call.
     */
    private val decryptedStrings = arrayOfNulls<String>(13)

    /**
     * Indexed by the low byte of a string's first char to get the offset that is subtracted from
     * both starting keys in decryptString.
     */
    private val KEY_OFFSETS = intArrayOf(
      240, 201, 111, 183, 145, 249, 139, 40, 195, 95, 94, 78, 113, 207, 140, 4,
      242, 32, 73, 118, 58, 132, 231, 16, 85, 233, 208, 184, 102, 246, 180, 192,
      128, 185, 26, 199, 141, 130, 251, 47, 8, 52, 50, 143, 98, 167, 87, 149,
      55, 162, 177, 104, 69, 247, 244, 100, 227, 151, 6, 38, 129, 117, 114, 51,
      190, 159, 89, 64, 105, 116, 13, 17, 19, 221, 81, 255, 170, 236, 219, 121,
      204, 155, 71, 202, 189, 252, 198, 187, 126, 27, 109, 229, 82, 245, 211, 136,
      223, 35, 46, 75, 54, 164, 11, 197, 77, 28, 241, 226, 213, 179, 92, 193,
      148, 12, 174, 31, 68, 34, 239, 214, 84, 76, 234, 237, 106, 70, 154, 65,
      168, 63, 232, 186, 222, 124, 134, 253, 210, 33, 161, 205, 248, 53, 96, 49,
      7, 178, 127, 169, 22, 36, 218, 138, 101, 243, 115, 18, 157, 41, 108, 60,
      30, 91, 67, 120, 152, 62, 200, 44, 10, 225, 83, 122, 25, 59, 20, 24,
      220, 250, 135, 131, 228, 48, 103, 1, 172, 3, 150, 21, 166, 147, 45, 80,
      137, 171, 2, 29, 42, 110, 0, 9, 173, 125, 112, 79, 15, 217, 142, 156,
      182, 165, 209, 215, 86, 175, 203, 144, 146, 93, 238, 14, 230, 57, 90, 23,
      88, 194, 191, 160, 107, 72, 212, 133, 74, 66, 158, 235, 254, 224, 39, 153,
      5, 119, 61, 163, 43, 99, 176, 123, 181, 216, 56, 196, 206, 97, 37, 188,
    )

    private val logger = Logger.getInstance(PortForwardingTabStateUpdater.Companion::class.java)

    // Splits a blob into length-prefixed segments and unmasks each of them
    private fun decodeBlob(blob: String, firstLength: Int, key: Int, out: MutableList<String>) {
      var length = firstLength
      var pos = 0
      // After the first segment, each segment's length is read from the single char just before
      // it, so the layout is length char followed by that many masked chars; the loop ends once
      // pos reaches the blob end.
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every 7 chars and is combined with the call's key, so char j is XORed
          // with key xor BLOB_MASK[j % 7].
          chars[j] = (chars[j].code xor (key xor BLOB_MASK[j % 7])).toChar()
        }
        out.add(String(chars).intern())
        pos += length
        if (pos >= blob.length) {
          break
        }
        length = blob[pos].code
        pos++
      }
    }

    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is recovered from index and key together; masking to 16 bits keeps it
      // non-negative before it indexes the arrays.
      val slot = (index xor key xor 0x2fd0) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot].toCharArray()
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Even positions start from the low byte of seed xor key and odd positions from its second
      // byte, each minus the offset and wrapped into 0..255; for example a byte of 10 with offset
      // 30 gives -20, which becomes 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the char just decoded, so each key
          // depends on earlier output of the same parity; for example key 1 rotates to 32 before
          // the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    // Events that arrive while the tab is saving are dropped, and a port that already has a row is
    // not added a second time.
    if (state.isSaving) {
      return
    }
    if (findForwardedPortUiDataForPort(port) != null) {
      return
    }
    val uiData = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)
    state.addForwardedPort(uiData)
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port)
    if (uiData == null) {
      // With no matching row nothing is removed; only a log line is written.
      logger.info(decryptString(1986234780 + 60220, -1986234780 - 32628, 66410770619150L.toInt()))
      return
    }
    state.removeForwardedPort(uiData)
  }

  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    // A null name is stored as an empty string; a row without a name property is left unchanged.
    uiData.nameProperty?.set(newName ?: "")
  }

  override fun descriptionChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldDescription: String?,
    newDescription: String?,
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    uiData.descriptionProperty?.set(newDescription ?: "")
  }

  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    // A null new icon keeps the current icon rather than clearing it.
    newIcon ?: return
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    uiData.statusProperty?.icon?.set(newIcon)
  }

  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    uiData.tooltipProperty?.set(newTooltip ?: "")
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port)
    if (uiData == null) {
      logger.info(decryptString(-31981080 - 10594, -31981080 - 23072, 94162831013713L.toInt()))
      return
    }

    // The row is locked for editing and its tooltip is replaced by the reason, or by an empty
    // string when no reason is given.
    uiData.isReadOnlyProperty.set(true)
    uiData.tooltipProperty.set(reason ?: "")
  }

  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    // The exposed URL is shown in the local port value column of the row.
    uiData.localPortValueProperty?.set(newUrl)
  }

  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    uiData.updateStateDependentData(newState)
  }

  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    // The per-client reversed check runs first, so a configuration that also counts as exposed is
    // looked up in the reverse list.
    val portList = when {
      port.configuration.isPerClientReversedForwardedPort() -> state.reverseForwardPorts
      port.configuration.isExposedPort() -> state.exposedPorts
      else -> state.directForwardPorts
    }
    // A row matches by its forwarded port's target number or by its remote port text parsed as an
    // int; for example remote text "8080" matches target 8080, while non-numeric text parses to
    // null and never matches.
    return portList.firstOrNull { it.forwardedPortProperty.value?.targetPortNumber == port.targetPortNumber
                                  || it.remotePortValueProperty.value.toIntOrNull() == port.targetPortNumber }
      .also {
        // Every lookup is logged, misses included, in which case the name and forwarded port are
        // printed as null.
        logger.info(decryptString(-1770493560 + 31706, 1770493560 - 38362, 105482626321080L.toInt()) + it?.name
                    + decryptString(-1770493560 + 31707, 1770493560 - 11283, 105482626321080L.toInt()) + it?.forwardedPortProperty?.value)
      }
  }
}
