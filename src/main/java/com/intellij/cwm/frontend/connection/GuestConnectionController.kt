/*
 * Turns guest connection state changes into user-facing dialogs. onConnectionStateChanged converts
 * a Declined state with toTerminatedState and passes it to handleConnectionState; it sends a
 * Terminated state to handleExit. handleExit moves onto the EDT and calls showConnectionDialog,
 * which picks one branch per ConnectionCode and passes a closing callback to most dialogs. Text
 * keys and error text come from a companion table, which is filled when the class loads and
 * decoded one entry at a time by decrypt. Because of this, the companion init must finish before
 * any decrypt call, including the one made while sessionClientId is initialised.
 */
package com.intellij.cwm.frontend.connection

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import com.jetbrains.thinclient.connection.state.ConnectionStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scope is only passed on to ConnectionStateHandler. handleConnectionState, onConnectionClosed
 * and connectionCodeOf are used here but not declared in this class.
 */
class GuestConnectionController(scope: CoroutineScope) : ConnectionStateHandler(scope) {
  // Prefix for messages, built from the client id of the current session
  val sessionClientId: String = decrypt(1936559250 + 34937, -1936559250 - 40465, 3837342399054L.toInt()) + com.intellij.openapi.client.ClientSessionsUtil.getCurrentSession(com.intellij.util.application).clientId.value + ""

  /**
   * A Declined state does not go to handleExit directly. It is rebuilt as a Terminated state and
   * sent to handleConnectionState. All other state kinds are ignored.
   */
  suspend fun onConnectionStateChanged(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Declined -> handleConnectionState(state.toTerminatedState())
      is ConnectionStateKind.Terminated -> handleExit(state.exitCode, state.message)
      else -> Unit
    }
  }

  /**
   * ModalityState.any() lets the dialog appear even while another modal dialog is open. Switching
   * to Dispatchers.EDT is required, because showConnectionDialog asserts that it runs on the event
   * dispatch thread. The callback receives the original exitCode, not the mapped ConnectionCode.
   */
  suspend fun handleExit(exitCode: Int, message: String?) {
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      showConnectionDialog(connectionCodeOf(exitCode), message) { onConnectionClosed(exitCode) }
    }
  }

  /**
   * onClose is optional and is not called by every branch. NORMAL, OTHER_CONTROLLER_LAUNCHED and
   * PASSWORD_REQUIRED return without invoking it. Other branches call it directly or pass it to a
   * GuestNotifications dialog.
   */
  private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
    // Every decrypt call in this method passes this same key; only the selector and seed arguments
    // differ between calls.
    val stringKey = 119527389000057L.toInt()
    // Messages and the notification dialogs are Swing UI, so the method fails fast if it is
    // reached off the EDT. handleExit is the caller that guarantees the right thread.
    com.intellij.util.concurrency.ThreadingAssertions.assertEventDispatchThread()
    when (connectionCode) {
      ConnectionCode.NORMAL, ConnectionCode.OTHER_CONTROLLER_LAUNCHED -> {
        // Nothing to show
      }
      // CONTROLLER_CHANGE and LICENSE_PROBLEM both close at once without showing anything.
      ConnectionCode.CONTROLLER_CHANGE -> {
        // No dialog in this case
        onClose?.invoke()
      }
      ConnectionCode.LICENSE_PROBLEM -> {
        onClose?.invoke()
      }
      ConnectionCode.GUEST_LIMIT_REACHED -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      }
      ConnectionCode.PASSWORD_REQUIRED -> {
        // Both the message and the title come from PlatformFrontendSplitBundle through decoded
        // keys. The dialog blocks until dismissed, and onClose is not run afterwards.
        Messages.showErrorDialog(PlatformFrontendSplitBundle.message(decrypt(-1550820240 - 32306, 1550820240 + 31217, stringKey)), PlatformFrontendSplitBundle.message(decrypt(-1550820240 - 32311, 1550820240 + 34940, stringKey)))
      }
      ConnectionCode.NO_RETRIES_LEFT -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      }
      ConnectionCode.SESSION_NOT_FOUND -> {
        // A null message makes requireNotNull throw IllegalArgumentException, so no dialog is
        // shown and onClose is not called.
        com.intellij.cwm.frontend.notifications.GuestNotifications.showSessionNotFoundDialog(requireNotNull(message) { decrypt(-1550820240 - 32312, 1550820240 + 45814, stringKey) }, onClose)
      }
      ConnectionCode.CONNECTION_DECLINED -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      }
      ConnectionCode.FREE_SESSION_ENDED -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      }
      ConnectionCode.KICKED -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showKickedByHostDialog(onClose = onClose)
      }
      ConnectionCode.SESSION_ENDED -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      }
      ConnectionCode.HOST_EXIT -> {
        com.intellij.cwm.frontend.notifications.GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      }
      ConnectionCode.VERSION_MISMATCH_SERVER_IS_OLDER,
      ConnectionCode.VERSION_MISMATCH_SERVER_IS_NEWER -> {
        // Both version mismatch codes share one error dialog. It uses the server message when
        // present and otherwise falls back to a CodeWithMeCommonBundle text.
        com.intellij.cwm.frontend.notifications.GuestNotifications.showCwmErrorDialog(message
                                                                ?: com.intellij.cwm.plugin.common.CodeWithMeCommonBundle.message(decrypt(-1550820240 - 32309, -1550820240 - 41340, stringKey)), onClose = onClose)
      }
      else -> error(sessionClientId + decrypt(-1550820240 - 32310, 1550820240 + 33014, stringKey) + connectionCode)
    }
  }

  /**
   * Only four decline reasons are mapped, each to a code and its DeclineReasonMessage text. Any
   * other reason throws IllegalStateException from inside onConnectionStateChanged.
   */
  private fun ConnectionStateKind.Declined.toTerminatedState(): ConnectionStateKind.Terminated {
    val (code, message) = when (this.reason) {
      ConnectionDeclineReason.UserDeclined -> ConnectionCode.CONNECTION_DECLINED to DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).toMessage()
      ConnectionDeclineReason.GuestLimitReached -> ConnectionCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).toMessage()
      ConnectionDeclineReason.OtherControllerLaunched -> ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).toMessage()
      ConnectionDeclineReason.HostExit -> ConnectionCode.HOST_EXIT to DeclineReasonMessage(ConnectionDeclineReason.HostExit).toMessage()
      else -> error(decrypt(-792842430 - 46690, 792973500 - 53471, 22109698742188L.toInt()) + this.reason)
    }
    // The code is stored as an exit code, so the result carries the same numeric form as a
    // Terminated state that arrives directly.
    return ConnectionStateKind.Terminated(code.toExitCode(), message)
  }

  companion object {
    // Encoded string table, unpacked once when the class is loaded
    private val encryptedStrings: Array<String?>
    /**
     * Lazily filled cache parallel to encryptedStrings. A slot stays null until decrypt first asks
     * for that index.
     */
    private val decryptedStrings: Array<String?>

    /**
     * Both calls write into the same nine-slot array. The second starts at the count returned by
     * the first, so its entries follow on without overlap.
     */
    init {
      val strings = arrayOfNulls<String>(9)
      val count = unpackStrings("", 2, 103, strings, 0)
      unpackStrings("", 30, 58, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(9)
    }

    // Splits a blob of length-prefixed chunks, unmasks each chunk and stores it from the given slot on
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // count is the next free slot in target. It is returned, so a later call can continue from
      // there.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // The mask index i restarts at zero for every chunk. Character 7 of a chunk therefore
          // uses the same mask as character 0, because unpackMask repeats with period 7.
          chars[i] = (chars[i].code xor (key xor unpackMask(i))).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        // The loop ends once position reaches the blob length. Otherwise the character at position
        // gives the length of the next chunk and is skipped. For example, with firstLength 2,
        // characters 0 and 1 form the first chunk and character 2 holds the next length.
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    /**
     * Returns one of seven fixed masks chosen by position modulo 7.
     */
    private fun unpackMask(position: Int): Int = when (position % 7) {
      0 -> 76
      1 -> 41
      2 -> 118
      3 -> 84
      4 -> 120
      5 -> 66
      else -> 116
    }

    // Decodes the table entry chosen by selector and key, caching the result
    private fun decrypt(selector: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..8 or the array access
      // throws.
      val index = (selector xor key xor 0x2f44) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects the offset from keyOffset. The first
        // character is then decoded along with the rest.
        val offset = keyOffset(chars[0].code and 0xff)
        val mixed = seed xor key
        // The two keys come from the low and second bytes of seed xor key, each reduced by the
        // same offset and wrapped into 0..255. For example, a low byte of 10 with offset 90 gives
        // minus 80, which becomes 176.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, its key is rotated right by three within eight bits and mixed
            // with the decoded character. Each result therefore depends on every earlier character
            // of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The check and the store are not locked. Concurrent first calls may each decode the
        // entry, but the inputs are the same, so they produce the same string.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    /**
     * The selector is masked to 0..255 at the call site, so the else branch is reached only for
     * 255.
     */
    private fun keyOffset(selector: Int): Int = when (selector) {
      0 -> 90; 1 -> 162; 2 -> 103; 3 -> 173; 4 -> 16; 5 -> 47; 6 -> 137; 7 -> 66
      8 -> 222; 9 -> 19; 10 -> 59; 11 -> 252; 12 -> 27; 13 -> 84; 14 -> 171; 15 -> 133
      16 -> 102; 17 -> 125; 18 -> 136; 19 -> 58; 20 -> 205; 21 -> 174; 22 -> 70; 23 -> 178
      24 -> 111; 25 -> 212; 26 -> 67; 27 -> 92; 28 -> 28; 29 -> 236; 30 -> 98; 31 -> 48
      32 -> 169; 33 -> 180; 34 -> 206; 35 -> 25; 36 -> 211; 37 -> 159; 38 -> 215; 39 -> 221
      40 -> 100; 41 -> 225; 42 -> 113; 43 -> 109; 44 -> 219; 45 -> 246; 46 -> 168; 47 -> 38
      48 -> 239; 49 -> 126; 50 -> 69; 51 -> 44; 52 -> 200; 53 -> 179; 54 -> 251; 55 -> 41
      56 -> 55; 57 -> 154; 58 -> 147; 59 -> 124; 60 -> 244; 61 -> 192; 62 -> 5; 63 -> 115
      64 -> 94; 65 -> 1; 66 -> 207; 67 -> 54; 68 -> 172; 69 -> 140; 70 -> 182; 71 -> 142
      72 -> 216; 73 -> 9; 74 -> 79; 75 -> 49; 76 -> 139; 77 -> 80; 78 -> 72; 79 -> 238
      80 -> 202; 81 -> 101; 82 -> 189; 83 -> 130; 84 -> 57; 85 -> 176; 86 -> 128; 87 -> 170
      88 -> 235; 89 -> 243; 90 -> 209; 91 -> 123; 92 -> 181; 93 -> 237; 94 -> 83; 95 -> 254
      96 -> 144; 97 -> 248; 98 -> 0; 99 -> 35; 100 -> 245; 101 -> 122; 102 -> 198; 103 -> 203
      104 -> 250; 105 -> 160; 106 -> 97; 107 -> 249; 108 -> 152; 109 -> 73; 110 -> 93; 111 -> 121
      112 -> 242; 113 -> 89; 114 -> 187; 115 -> 241; 116 -> 46; 117 -> 223; 118 -> 183; 119 -> 34
      120 -> 6; 121 -> 213; 122 -> 201; 123 -> 10; 124 -> 56; 125 -> 86; 126 -> 43; 127 -> 185
      128 -> 78; 129 -> 188; 130 -> 195; 131 -> 229; 132 -> 208; 133 -> 77; 134 -> 63; 135 -> 158
      136 -> 232; 137 -> 193; 138 -> 149; 139 -> 95; 140 -> 120; 141 -> 12; 142 -> 74; 143 -> 40
      144 -> 33; 145 -> 184; 146 -> 253; 147 -> 105; 148 -> 112; 149 -> 11; 150 -> 36; 151 -> 196
      152 -> 116; 153 -> 148; 154 -> 151; 155 -> 15; 156 -> 118; 157 -> 255; 158 -> 82; 159 -> 141
      160 -> 175; 161 -> 13; 162 -> 217; 163 -> 218; 164 -> 21; 165 -> 129; 166 -> 107; 167 -> 31
      168 -> 65; 169 -> 18; 170 -> 91; 171 -> 165; 172 -> 76; 173 -> 2; 174 -> 194; 175 -> 22
      176 -> 135; 177 -> 143; 178 -> 197; 179 -> 231; 180 -> 50; 181 -> 228; 182 -> 214; 183 -> 247
      184 -> 42; 185 -> 7; 186 -> 114; 187 -> 153; 188 -> 156; 189 -> 161; 190 -> 234; 191 -> 37
      192 -> 119; 193 -> 20; 194 -> 85; 195 -> 163; 196 -> 204; 197 -> 157; 198 -> 167; 199 -> 71
      200 -> 145; 201 -> 75; 202 -> 191; 203 -> 110; 204 -> 60; 205 -> 106; 206 -> 64; 207 -> 199
      208 -> 166; 209 -> 29; 210 -> 108; 211 -> 240; 212 -> 104; 213 -> 81; 214 -> 155; 215 -> 52
      216 -> 45; 217 -> 68; 218 -> 150; 219 -> 53; 220 -> 23; 221 -> 224; 222 -> 138; 223 -> 226
      224 -> 87; 225 -> 131; 226 -> 14; 227 -> 62; 228 -> 220; 229 -> 210; 230 -> 4; 231 -> 96
      232 -> 32; 233 -> 61; 234 -> 190; 235 -> 127; 236 -> 177; 237 -> 26; 238 -> 230; 239 -> 39
      240 -> 164; 241 -> 227; 242 -> 146; 243 -> 3; 244 -> 132; 245 -> 233; 246 -> 99; 247 -> 51
      248 -> 88; 249 -> 24; 250 -> 17; 251 -> 117; 252 -> 8; 253 -> 186; 254 -> 134
      else -> 30
    }
  }
}
