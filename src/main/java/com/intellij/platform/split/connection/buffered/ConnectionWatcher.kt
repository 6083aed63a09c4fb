/*
 * Watches a buffered connection on a coroutine, flushing its pending queue while the scope is
 * active and the channel is open, then logs why watching ended and closes the channel and the
 * sender and receiver send channels. Log text comes from a slot table: init fills encodedStrings
 * through unpack, and xdecryptString turns a slot into text on first use and caches it in
 * decodedStrings. Watch therefore relies on init having filled every slot it asks for. Each close
 * has its own try, so one failing close does not stop the later ones.
 */
package com.intellij.platform.split.connection.buffered

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.isActive

internal object ConnectionWatcher {
  /**
   * Both tables have 16 slots; decodedStrings caches the result for the same index that
   * encodedStrings holds.
   */
  private val encodedStrings = arrayOfNulls<String?>(16)
  private val decodedStrings = arrayOfNulls<String?>(16)
  /**
   * Applied cyclically by character position modulo 7 during unpack.
   */
  private val MOD7 = intArrayOf(91, 78, 72, 29, 82, 104, 70)
  /**
   * Indexed by the low byte of a string's first character; indices past the table's end fall back
   * to 216 in xdecryptString.
   */
  private val SEEDS = intArrayOf(
    19, 199, 0, 209, 51, 38, 105, 71, 103, 229,
    15, 95, 77, 181, 169, 62, 233, 64, 136, 107,
    91, 14, 255, 222, 185, 12, 245, 57, 231, 160,
    35, 227, 196, 223, 156, 101, 63, 16, 162, 249,
    97, 75, 96, 124, 21, 161, 134, 125, 137, 41,
    66, 168, 165, 248, 232, 193, 153, 150, 152, 2,
    182, 84, 94, 201, 90, 131, 49, 129, 226, 176,
    235, 225, 80, 146, 99, 241, 23, 144, 145, 34,
    1, 183, 30, 5, 86, 33, 43, 164, 204, 198,
    159, 6, 139, 147, 60, 111, 207, 36, 74, 187,
    70, 197, 148, 85, 140, 240, 18, 113, 130, 236,
    72, 13, 78, 178, 93, 219, 234, 190, 73, 69,
    61, 138, 8, 195, 246, 122, 126, 92, 133, 88,
    179, 155, 98, 172, 68, 117, 112, 163, 189, 175,
    167, 247, 24, 3, 116, 89, 194, 252, 212, 42,
    132, 135, 171, 237, 56, 58, 40, 214, 224, 200,
    174, 120, 184, 29, 27, 128, 81, 115, 26, 76,
    53, 7, 114, 243, 9, 50, 110, 228, 191, 158,
    17, 242, 121, 123, 215, 142, 127, 251, 253, 31,
    59, 210, 48, 28, 149, 20, 32, 154, 67, 244,
    45, 230, 65, 213, 55, 108, 250, 52, 177, 82,
    44, 83, 79, 203, 54, 218, 254, 118, 39, 180,
    22, 10, 25, 37, 102, 220, 104, 46, 206, 143,
    211, 173, 4, 87, 192, 217, 238, 221, 170, 151,
    186, 202, 141, 106, 208, 11, 47, 205, 109, 166,
    239, 100, 188, 119, 157)

  init {
    // The second block starts at the slot count returned by the first, so slots from both blocks
    // are contiguous.
    val count = unpack("", 43, 104, 0)
    unpack("", 51, 8, count)
  }

  // Splits a packed block into chunks (the first of the given length, each later one prefixed by its length)
  // and stores them, xored with the key, into encodedStrings starting at the given slot.
  private fun unpack(packed: String, firstLength: Int, key: Int, start: Int): Int {
    var count = start
    var offset = 0
    var length = firstLength
    while (true) {
      val chunk = packed.substring(offset, offset + length).toCharArray()
      for (index in chunk.indices) {
        chunk[index] = (chunk[index].code xor (key xor MOD7[index % 7])).toChar()
      }
      encodedStrings[count++] = chunk.concatToString().intern()
      offset += length
      // Returns the next free slot, which the caller uses as the start for the following block.
      if (offset >= packed.length) return count
      // The character right after a chunk gives the next chunk's length and is skipped before
      // reading it.
      length = packed[offset].code
      offset++
    }
  }

  // Decodes and caches the string in the slot picked by slot and key, using mask and key for the running xor.
  private fun xdecryptString(slot: Int, mask: Int, key: Long): String {
    // The slot index is the slot argument xored with the key's low 32 bits and a constant, then
    // cut to 16 bits on the next line.
    val slotWithKey: Int = (slot.xor(key.toInt()).xor(0xffff882f.toInt()))
    val idx: Int = slotWithKey.and(65535)
    // Only the first request for a slot decodes; later requests return the cached, interned
    // string.
    if (decodedStrings[idx] == null) {
      val decoded: CharArray = encodedStrings[idx]!!.toCharArray()
      val seed: Int = decoded.get(0).code.and(255)
      val seedInt: Int = SEEDS.getOrElse(seed) { 216 }
      val maskWithKey: Int = (mask.xor(key.toInt()))
      // Two running keys are derived: A from the low byte of mask xor key and B from its second
      // byte, each minus the seed and wrapped back into 0..255.
      var xseedA: Int = maskWithKey.and(255).minus(seedInt)
      if (xseedA < 0) xseedA += 256
      var xseedB: Int = (maskWithKey.and(65535).ushr(8)).minus(seedInt)
      if (xseedB < 0) xseedB += 256
      // Even positions use key A and odd positions key B; after each character its key becomes
      // (key ushr 3 or key shl 5) xor the decoded character, masked to 8 bits, so every output
      // depends on the ones before it.
      decoded.indices.forEach { index: Int ->
        if (index % 2 == 0) {
          val tmp1: CharArray = decoded
          val tmp2: Int = tmp1[index].code
          val tmp3: Int = (tmp2.xor(xseedA))
          tmp1[index] = tmp3.toChar()
          val tmp4: Int = xseedA.ushr(3)
          val tmp5: Int = (xseedA.shl(5))
          val tmp6: Int = (tmp4.or(tmp5))
          val tmp7: Int = decoded[index].code
          val tmp8: Int = tmp6.xor(tmp7)
          xseedA = (tmp8.and(255))
        }
        else {
          val tmp1: CharArray = decoded
          val tmp2: Int = tmp1[index].code
          val tmp3: Int = tmp2.xor(xseedB)
          tmp1[index] = tmp3.toChar()
          val tmp4: Int = xseedB.ushr(3)
          val tmp5: Int = xseedB.shl(5)
          val tmp6: Int = tmp4.or(tmp5)
          val tmp7: Int = decoded[index].code
          val tmp8: Int = tmp6.xor(tmp7)
          xseedB = tmp8.and(255)
        }
      }
      decodedStrings[idx] = decoded.concatToString().intern()
    }
    return decodedStrings[idx]!!
  }

  private fun unwrapCancellation(e: CancellationException): CancellationException {
    return e
  }

  internal suspend fun BufferedChannel.watch(scope: CoroutineScope) {
    logger.info(name + xdecryptString(-436541595, -436565608, 17480953458506L))
    try {
      while (scope.isActive && channel.isOpen) {
        // The queue is read once into a local so the null check and the flush see the same value;
        // a null queue ends the loop with a log entry.
        val pending = queue
        if (pending == null) {
          logger.info(this@watch.name + xdecryptString(-436541596, 436550004, 17480953458506L))
          break
        }
        flushLoop(pending)
      }
    }
    catch (e: kotlinx.coroutines.CancellationException) {
      logger.info(this@watch.name + xdecryptString(-436541593, -436543714, 17480953458506L))
    }
    catch (e: java.nio.channels.ClosedByInterruptException) {
      logger.info(this@watch.name + xdecryptString(-436541594, 436539913, 17480953458506L))
    }
    catch (e: InterruptedException) {
      logger.info(this@watch.name + xdecryptString(-436541599, -436540946, 17480953458506L))
    }
    catch (e: java.nio.channels.ClosedChannelException) {
      logger.info(this@watch.name + xdecryptString(-436541600, -436565568, 17480953458506L))
    }
    catch (e: tlschannel.NeedsReadException) {
      logger.info(this@watch.name + xdecryptString(-436541597, -436536299, 17480953458506L))
    }
    catch (e: Throwable) {
      logger.info(this@watch.name + xdecryptString(-436541598, 436558565, 17480953458506L) + e.message)
      // The error is only recorded when a message exists and lacks the marker text; a null message
      // makes the comparison null, not false, so nothing is recorded. Only non-IO exceptions are
      // logged at error level.
      if (e.message?.contains(xdecryptString(-436541587, 436555573, 17480953458506L)) == false) {
        if (e !is java.io.IOException) logger.error(this@watch.name + xdecryptString(-436541588, -436542443, 17480953458506L) + e.message, e)
        logger.info(this@watch.name + xdecryptString(-436541585, 436536894, 17480953458506L) + e.message)
        this@watch.recordError(e)
      }
    }
    // Cleanup runs once the loop ends normally or through any caught exception; the open state is
    // logged before closing.
    try {
      logger.info(this@watch.name + xdecryptString(-436541586, -436539618, 17480953458506L) + channel.hashCode() + xdecryptString(-436541591, -436547281, 17480953458506L) + channel.isOpen)
      channel.close()
    }
    catch (_: Throwable) {
    }
    // The cast gives access to SendChannel.close; the receiver's channel is closed the same way
    // afterwards.
    try {
      logger.info(this@watch.name + xdecryptString(-436541592, -436566978, 17480953458506L))
      (sender.sendChannel as SendChannel<*>).close()
    }
    catch (_: Throwable) {
    }
    try {
      logger.info(this@watch.name + xdecryptString(-436541589, -436557172, 17480953458506L))
      (receiver.sendChannel as SendChannel<*>).close()
    }
    catch (_: Throwable) {
    }
  }
}
