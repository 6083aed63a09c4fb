/*
 * Runs a periodic keep-alive loop for a TURN client as a suspend block that takes a
 * CoroutineScope. While the given lifetime is alive, it waits refreshDelay, then reads the
 * client's active allocation. If the allocation is live, it refreshes the allocation when required
 * and rebinds every channel whose binding needs a refresh. Failures inside one refresh pass are
 * logged and the loop continues, while interruption, cancellation or any other escaping error ends
 * it. Log texts come from decodeString, which decodes entries of a table built once in the
 * companion's init block and caches each result.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.ice4j.Transport
import org.ice4j.TransportAddress
import java.util.concurrent.CancellationException
import kotlin.time.Duration

/**
 * Implementing the suspend function type lets an instance be passed anywhere a suspend block
 * taking a CoroutineScope is expected.
 */
internal class TurnClientStartKeepAliveThreadClosure2(private val turnClient: TurnClient, private val lifetime: Lifetime, private val refreshDelay : Duration) : suspend (CoroutineScope) -> Unit {
  companion object {
    private const val STRING_KEY = 100820392646039L
    private val stringTable: Array<String?>
    /**
     * Has the same 14 slots as stringTable, and decodeString fills each slot lazily on first use.
     */
    private val decodedStringCache = arrayOfNulls<String?>(14)
    /**
     * Holds 256 entries, so any low byte of a character can index it.
     */
    private val sbox = intArrayOf(240, 86, 191, 123, 79, 229, 77, 44, 133, 43, 59, 75, 37, 126, 118, 142, 114, 140, 28, 62, 122, 166, 177, 42, 95, 155, 149, 157, 143, 186, 224, 195, 78, 156, 153, 255, 18, 93, 84, 90, 132, 178, 103, 69, 202, 26, 87, 181, 72, 0, 102, 231, 159, 19, 199, 53, 219, 94, 12, 252, 104, 1, 244, 242, 14, 17, 2, 211, 172, 188, 146, 185, 135, 25, 215, 49, 113, 247, 3, 176, 189, 248, 4, 245, 120, 182, 63, 85, 253, 209, 206, 233, 220, 31, 121, 34, 228, 30, 235, 169, 254, 106, 33, 192, 70, 111, 239, 39, 9, 67, 204, 74, 134, 203, 234, 20, 58, 128, 98, 208, 129, 110, 13, 23, 40, 8, 230, 214, 11, 107, 205, 145, 173, 210, 100, 136, 225, 51, 27, 124, 139, 80, 232, 125, 194, 162, 50, 226, 246, 187, 223, 65, 60, 174, 198, 6, 56, 238, 83, 68, 22, 150, 82, 151, 200, 249, 119, 91, 227, 88, 197, 251, 47, 105, 144, 97, 154, 250, 52, 193, 147, 35, 76, 29, 61, 236, 101, 217, 81, 212, 164, 207, 5, 158, 201, 152, 32, 148, 127, 45, 10, 167, 24, 16, 241, 55, 138, 48, 15, 183, 112, 71, 109, 64, 218, 237, 38, 36, 180, 179, 57, 130, 66, 222, 89, 163, 190, 216, 41, 141, 115, 196, 117, 108, 92, 160, 116, 96, 168, 7, 184, 46, 161, 137, 243, 213, 175, 54, 73, 165, 170, 99, 131, 171, 21, 221)
    /**
     * Applied cyclically by character index modulo 7, so index 8 uses mask[1].
     */
    private val mask = intArrayOf(72, 58, 73, 26, 63, 58, 73)

    init {
      // Splits the two length-prefixed data blocks into chunks and unmasks each chunk
      val table = arrayOfNulls<String?>(14)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = '8'.code
      var position = -1
      var chunkKey = 19
      var secondBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
          // Each character is XORed with the chunk key combined with one mask entry.
          chars[index] = (chars[index].code xor (chunkKey xor mask[index % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // The character right after a chunk gives the next chunk's length, and the position++ at
          // the loop top skips over that length character.
          chunkLength = data[position].code
          continue
        }
        // When the first block runs out, the state resets to the second block with its own first
        // length and key, and running out of the second block ends the loop.
        if (secondBlock) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = '='.code
        position = -1
        chunkKey = 55
        secondBlock = true
      }
      stringTable = table
    }

    private fun decodeString(indexKey: Int, charKey: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 14 table slots.
      val index = (indexKey xor (seed xor 25172) and 65535)
      if (decodedStringCache[index] == null) {
        val chars = stringTable[index]!!.toCharArray()
        // The low byte of the first stored character selects an offset that both starting keys
        // subtract.
        val offset = sbox[chars[0].code and 0xFF]
        val mixed = (charKey xor (seed and 0xFFFF))
        // The subtraction wraps into 0..255, so 10 minus 30 becomes 236.
        var evenKey = ((mixed and 0xFF) - offset).let {
          if (it < 0) it + 256 else it
        }
        var oddKey = (((mixed and 65535) ushr 8) - offset).let {
          if (it < 0) it + 256 else it
        }

        // Even and odd positions use separate keys. After each character, the key is rotated right
        // by 3 within 8 bits and XORed with the decoded character, so each output depends on the
        // earlier characters of the same parity.
        for (position in chars.indices) {
          val ch = chars[position]
          if (position % 2 == 0) {
            chars[position] = (ch.code xor evenKey).toChar()
            evenKey = (evenKey ushr 3 or (evenKey shl 5) xor chars[position].code) and 0xFF
          } else {
            chars[position] = (ch.code xor oddKey).toChar()
            oddKey = (oddKey ushr 3 or (oddKey shl 5) xor chars[position].code) and 0xFF
          }
        }

        decodedStringCache[index] = String(chars).intern()
      }

      return decodedStringCache[index]!!
    }
  }

  override suspend fun invoke(scope: CoroutineScope) {
    // The flag is set before the first delay, so it reads true as soon as the loop has started.
    turnClient.isKeepAliveThreadRunning.set(true)
    TurnClient.logger.info(decodeString(330364867, 330362747, STRING_KEY.toInt()))

    try {
      // The lifetime is checked only before each delay, so one more pass of the body can run after
      // the lifetime ends during a wait.
      while (lifetime.isAlive) {
        delay(refreshDelay)
        TurnClient.logger.debug { decodeString(330364866, -330353244, STRING_KEY.toInt()) }
        // Reading the allocation once keeps the null check and the later uses on the same object.
        val allocation = turnClient.activeAllocationOrNull
        TurnClient.logger.debug { decodeString(330364865, -330365931, STRING_KEY.toInt()) + allocation?.relayedAddress }
        if (allocation == null) {
          TurnClient.logger.info(decodeString(330364864, -330350571, STRING_KEY.toInt()))
        } else {
          // An ended allocation is only logged, and the loop keeps waiting for the next pass.
          if (allocation.lifetime.isNotAlive) {
            TurnClient.logger.info(decodeString(330364871, -330363354, STRING_KEY.toInt()))

          } else  {
            // Errors caught here affect only this pass, so one failed refresh does not stop the
            // loop.
            try {
              // perform any required refresh operations
              if (allocation.isRefreshRequired) {
                turnClient.refreshAllocation()
              }
              TurnClient.logger.debug { decodeString(330364870, 330359277, STRING_KEY.toInt()) }
              for (channelInfo in turnClient.socket.peersByChannel.values) {
                if (channelInfo.isRefreshRequired) {
                  // Every rebind uses UDP as the transport for the peer address.
                  turnClient.channelBind(channelInfo.channelNumber, TransportAddress(channelInfo.peerAddress, Transport.UDP))
                }
              }
            } catch (e: TurnError) {
              // TurnError is caught before the general Throwable clause, so it gets its own
              // message.
              TurnClient.logger.error(decodeString(330364868, -330354234, STRING_KEY.toInt()) + e.message, e)
            } catch (e: Throwable) {
              TurnClient.logger.error(decodeString(330364875, 330356924, STRING_KEY.toInt()) + e.message, e)
            }
          }

        }
      }
      // Reached only when the lifetime is no longer alive at the loop check.
      TurnClient.logger.info(decodeString(330364874, -330358600, STRING_KEY.toInt()))
    } catch (e: InterruptedException) {
      TurnClient.logger.info(decodeString(330364873, -330361010, STRING_KEY.toInt()))
    } catch (e: CancellationException) {
      // On the JVM, coroutine cancellation from delay arrives as this exception type, so
      // cancelling the loop ends it with an info log.
      TurnClient.logger.info(decodeString(330364872, -330356419, STRING_KEY.toInt()))
    } catch (e: Throwable) {
      TurnClient.logger.error(decodeString(330364879, 330352328, STRING_KEY.toInt()) + e.message, e)
    }
  }
}
