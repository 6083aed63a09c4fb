/*
 * Connects a thin client to a URI, then writes a session fingerprint from a background launch.
 * traceConnect stores the user name and runs a retry loop inside a coroutine scope. Each pass
 * records a marker span and a traced span while it follows a connection-info flow on the EDT. The
 * loop ends only by throwing: one exception type and cancellation propagate, and other failures
 * are logged before the loop restarts. All display and log text comes from decodeString, which
 * reads strings unpacked and cached in the companion.
 */
package com.jetbrains.thinclient.connection.endpoint

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.helpers.useWithScope
import com.intellij.platform.split.connection.W.c.C
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ChildSession
import com.jetbrains.thinclient.connection.ConnectionEndpoint
import com.jetbrains.thinclient.session.ConnectionInfo
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThinClientEndpoint(private val endpointName: String, private val uri: URI) : ConnectionEndpoint {
  /**
   * Computed once per instance; the Long-to-Int conversion keeps only the low 32 bits of the
   * constant.
   */
  private val displayName: String = decodeString(-1503954173, 1503966056, 17817028312680L.toInt())

  override val name: String get() = displayName

  override suspend fun connect() {
    C.W().W(uri)
    // The fingerprint write runs in its own launched coroutine, so connect does not wait for it.
    C.W().W().launch {
      writeFingerprint(uri)
    }
  }

  /**
   * Returns Nothing, so it exits only by throwing; the user name is set before the first attempt
   * so every attempt sees it.
   */
  suspend fun traceConnect(connectionInfoFlow: StateFlow<ConnectionInfo>, userName: String): Nothing {
    LocalUserSettings.userName = userName
    coroutineScope {
      connectWithRetries(connectionInfoFlow)
    }
  }

  private suspend fun connectWithRetries(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    // One key serves every decodeString call in the loop: with the id it picks the cache slot, and
    // with the seed it yields the two starting keys.
    val key = 67966756896968L.toInt()
    C.W().n(true)
    // Reconnects after recoverable failures until cancelled or a fatal connection error occurs
    while (true) {
      // Checked at the top of each pass, so a cancelled scope stops the loop even when the
      // previous failure was swallowed below.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decodeString(1100547493, -1100561206, key)
        // A marker span is started and ended at once, named with the base name plus a suffix,
        // before the long-running span opens.
        tracer.spanBuilder(spanName + decodeString(1100547492, 1100570394, key)).startSpan().end()
        // connectOnEdt never returns normally, so this span covers the whole attempt and ends only
        // when it throws.
        tracer.spanBuilder(spanName).useWithScope {
          connectOnEdt(connectionInfoFlow)
        }
      }
      catch (e: com.intellij.platform.split.connection.W.W.C) {
        logger.info(decodeString(1100547497, 1100554293, key) + e.message + decodeString(1100547496, 1100578621, key))
        throw e
      }
      catch (e: com.intellij.platform.split.connection.W.W.n) {
        logger.info(decodeString(1100547499, -1100548522, key) + e.message + decodeString(1100547498, 1100566613, key))
      }
      catch (e: CancellationException) {
        logger.info(decodeString(1100547501, 1100569206, key))
        throw e
      }
      catch (e: Throwable) {
        // Any other failure is logged as an error and retried, so repeated errors keep the loop
        // running.
        logger.error(decodeString(1100547500, -1100555399, key), e)
      }
    }
  }

  /**
   * The Nothing type holds because collecting a StateFlow never completes normally.
   */
  private suspend fun connectOnEdt(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    withContext(Dispatchers.EDT) {
      // Follows the connection info until the surrounding scope is cancelled
      connectionInfoFlow.collect { }
    }
  }

  private fun writeFingerprint(uri: URI) {
    // If listing projects throws, a decoded fallback string is used so the fingerprint is still
    // written.
    val projects = try {
      ChildSession.getProjects()
    }
    catch (e: Throwable) {
      decodeString(-2016903649, -2016904415, 94517067234169L.toInt())
    }
    val fingerprint = ClientFingerprint.from(uri, projects)
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }

  companion object {
    private val ROUND_KEYS = intArrayOf(25, 47, 110, 21, 24, 109, 17)

    private val KEY_PERMUTATION = intArrayOf(
      129, 106, 250, 13, 21, 8, 62, 166, 178, 76, 85, 82, 132, 74, 180, 124,
      213, 158, 2, 141, 234, 88, 184, 17, 11, 77, 169, 49, 157, 163, 0, 109,
      138, 3, 93, 223, 187, 208, 137, 10, 35, 15, 205, 130, 16, 235, 70, 174,
      81, 214, 67, 209, 144, 52, 80, 115, 236, 148, 224, 98, 43, 125, 206, 90,
      218, 128, 127, 119, 251, 190, 29, 37, 87, 133, 53, 118, 248, 126, 147, 219,
      112, 171, 97, 19, 32, 252, 222, 27, 75, 241, 181, 99, 156, 228, 122, 31,
      14, 48, 65, 9, 173, 64, 186, 36, 41, 204, 154, 172, 105, 243, 249, 194,
      183, 79, 150, 161, 59, 78, 242, 84, 189, 104, 102, 57, 114, 45, 136, 167,
      72, 182, 185, 51, 120, 56, 69, 33, 193, 123, 111, 113, 66, 91, 229, 177,
      230, 34, 135, 170, 68, 253, 40, 199, 96, 22, 73, 162, 142, 146, 215, 30,
      237, 134, 44, 131, 195, 6, 197, 25, 1, 63, 46, 24, 221, 4, 47, 240,
      23, 116, 202, 245, 165, 255, 60, 7, 55, 196, 160, 110, 238, 217, 227, 89,
      239, 149, 145, 175, 20, 12, 191, 168, 107, 159, 210, 203, 95, 18, 201, 5,
      71, 86, 108, 211, 54, 39, 212, 42, 26, 233, 192, 58, 176, 103, 28, 140,
      100, 164, 225, 198, 153, 155, 101, 50, 188, 207, 232, 143, 220, 151, 83, 61,
      200, 179, 121, 244, 94, 139, 92, 38, 117, 231, 254, 152, 247, 216, 246, 226
    )

    /**
     * Filled during companion initialization; every decodeString lookup reads from it.
     */
    private val encodedStrings: Array<String?> = unpackStrings()

    /**
     * Each slot is decoded on its first request and returned unchanged afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(17)

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    // Each blob holds length-prefixed entries; the first entry's length is given separately
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      var count = 0
      // Each triple holds a blob, its first entry's length and a blob-wide XOR key; entries from
      // both blobs fill one array in order.
      for ((blob, firstLength, xorKey) in listOf(Triple("", 8, 40), Triple("", 9, 93))) {
        var length = firstLength
        // Starts at -1 because the loop increments before reading; after the first entry, each
        // increment skips the length character just read.
        var offset = -1
        while (true) {
          offset++
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            // Each char is XORed with the blob key combined with a round key chosen by position
            // mod 7, so position 8 uses ROUND_KEYS[1], which is 47.
            chars[j] = (chars[j].code xor (xorKey xor ROUND_KEYS[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          // The character right after an entry gives the next entry's length.
          length = blob[offset].code
        }
      }
      return strings
    }

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of id XOR key XOR the constant, so the same id and key always
      // reach the same slot.
      val index = (id xor key xor 0xffffc569.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character, masked to a byte, picks a table value that is subtracted
        // from both starting keys.
        val shift = KEY_PERMUTATION[chars[0].code and 0xff]
        val mixed = seed xor key
        // The low byte of seed XOR key starts the even positions and the next byte starts the odd
        // ones; a negative result wraps, so 10 - 30 = -20 becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs in the decoded char, so each even key
            // depends on the previous even output; odd positions chain the same way on their own.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached, so later calls for this slot skip decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
