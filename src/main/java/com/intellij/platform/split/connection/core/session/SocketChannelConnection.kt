/*
 * Wraps an existing SocketChannel as a SocketConnection: the constructor sets up logging of state
 * changes, then starts runConnection on the IO dispatcher for the given lifetime. runConnection
 * finishes the connect and polls until the channel is connected. It then publishes Sentinel on the
 * connected property and polls until the channel is no longer connected, when it publishes
 * DisconnectedState; failures are published as Active wrapping the error. When the lifetime ends,
 * closeChannelOnCancel cancels the job and closes the channel. Log texts and the name prefix come
 * from a string table that the companion unpacks once and decodes lazily, one slot at a time.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.core.Active
import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.DisconnectedState
import com.intellij.platform.split.connection.core.ObservableProperty
import com.intellij.platform.split.connection.core.Sentinel
import com.intellij.platform.split.connection.settings.timeouts.TimeoutSettings
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SocketChannelConnection(lifetime: Lifetime, baseName: String, channel: SocketChannel) : SocketConnection {
  /**
   * Kept private so that only this class and its companion, through closeChannelOnCancel, close it
   * directly.
   */
  private val channel: SocketChannel

  override val name: String

  /**
   * Starts with no value; only runConnection sets it, to Active(error), Sentinel or
   * DisconnectedState.
   */
  override val connected: ObservableProperty<ConnectionState>

  /**
   * The same object as channel, so callers read and write the socket itself, and closing the
   * channel ends their I/O too.
   */
  override val byteChannel: ByteChannel

  init {
    this.channel = channel
    // The name is a decoded prefix followed by baseName, and every log line of this connection
    // starts with it.
    this.name = decryptString(-646175100 - -(-29953).toChar().code, 646175100 - 28380, 17316662005816L.toInt()) + baseName + ""
    val strictChecks = ConnectionController.isStrictChecks()
    this.connected = ObservableProperty<ConnectionState>()
    this.byteChannel = channel
    // Fails only when strict checks are on and the channel is already closed; the message lambda
    // runs only on failure, and then require throws IllegalArgumentException.
    require(!strictChecks || this.channel.isOpen,
            {
              this.name + decryptString(-646175100 - -(-29952).toChar().code, -646175100 - -(-18729).toChar().code, 17316662005816L.toInt()) + this
                .javaClass.simpleName + decryptString(-646175100 - -(-29951).toChar().code, -646175100 - -(-27891).toChar().code, 17316662005816L.toInt())
            })
    // The subscription is made before the coroutine is launched, so even the first value that
    // runConnection sets gets logged.
    connected.adviseWithPrev(lifetime, { previous, next ->
      logStateChange(
        this@SocketChannelConnection, previous, next)
    })
    // Runs runConnection on Dispatchers.IO for this lifetime, passing the termination timeout
    // setting and closeChannelOnCancel as the callback that receives the running Job.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(decryptString(-646175100 - -(-29950).toChar().code, -646175100 - -(-18973).toChar().code, 17316662005816L.toInt()),
                                                            TimeoutSettings.terminationTimeout.value,
                                                            { closeChannelOnCancel(
                                                              this@SocketChannelConnection, it) },
                                                            Dispatchers.IO) {
      runConnection()
    }
  }

  internal suspend fun runConnection() {
    // Interval for checking whether the pending connect has completed.
    val pollDelay: Duration = 10.toDuration(DurationUnit.MILLISECONDS)
    // Interval for checking whether the established connection is still up.
    val retryDelay: Duration = 50.toDuration(DurationUnit.MILLISECONDS)
    try {
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(name + decryptString(1107148290 - (-12752).toChar().code, -1107017220 + -(-15342).toChar().code, 112039623954029L.toInt()), null)
      }
      try {
        if (ConnectionLogHolder.logger.isTraceEnabled()) {
          ConnectionLogHolder.logger.trace(name + decryptString(1107148290 - (-12763).toChar().code, -1107148290 - -(-2079).toChar().code, 112039623954029L.toInt()))
        }
        // runInterruptible lets cancellation interrupt the blocking finishConnect call. The
        // Boolean result is ignored, because the loop below waits for isConnected anyway.
        runInterruptible { finishConnect(this@SocketChannelConnection) }
      }
      catch (e: Throwable) {
        ConnectionLogHolder.logger.warn(name + decryptString(1107148290 - (-12762).toChar().code, 1107017220 + (-14255).toChar().code, 112039623954029L.toInt()), e)
        // On a failed connect, the error is published as Active and the method returns without
        // going through the connected phase.
        connected.setValueIfChanged(Active(e))
        return
      }
      if (ConnectionLogHolder.logger.isTraceEnabled()) {
        ConnectionLogHolder.logger.trace(name + decryptString(1107148290 - (-12765).toChar().code, -1107148290 - -(-5729).toChar().code, 112039623954029L.toInt()))
      }
      // Stops either when the connect completes or when the channel is closed, for example by
      // closeChannelOnCancel.
      while (!channel.isConnected() && channel.isOpen()) {
        delay(pollDelay)
      }
      // The channel closed before it connected, so an IOException is published in place of
      // Sentinel.
      if (!channel.isOpen()) {
        if (ConnectionLogHolder.logger.isTraceEnabled()) {
          ConnectionLogHolder.logger.trace(name + decryptString(1107148290 - (-12764).toChar().code, 1107148290 - (-7810).toChar().code, 112039623954029L.toInt()))
        }
        connected.setValueIfChanged(Active(IOException(decryptString(1107148290 - (-12759).toChar().code, 1107148290 - (-5929).toChar().code, 112039623954029L.toInt()))))
        return
      }
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(
          name + decryptString(1107148290 - (-12758).toChar().code, -1107017220 + -(-9670).toChar().code, 112039623954029L.toInt()), null)
      }
      // Sentinel is published only when the channel is both open and connected.
      connected.set(Sentinel)
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(
          name + decryptString(1107148290 - (-12761).toChar().code, 1107148290 - (-13391).toChar().code, 112039623954029L.toInt()), null)
      }
      try {
        // Polls every 50 ms; cancellation makes delay throw, and the catch below handles it.
        while (channel.isConnected()) {
          delay(retryDelay)
        }
      }
      catch (e: Throwable) {
        if (ConnectionLogHolder.logger.isDebugEnabled()) {
          ConnectionLogHolder.logger.debug(
            name + decryptString(1107148290 - (-12739).toChar().code, 1107148290 - (-9763).toChar().code, 112039623954029L.toInt()), null)
        }
        // Marks the connection as disconnected even when the loop is left by an exception, then
        // rethrows so that cancellation still propagates.
        connected.set(DisconnectedState)
        throw e
      }
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(
          name + decryptString(1107148290 - (-12760).toChar().code, 1107017220 + (-12372).toChar().code, 112039623954029L.toInt()), null)
      }
      // Normal end: isConnected turned false while the coroutine was still active.
      connected.set(DisconnectedState)
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(
          name + decryptString(1107148290 - (-12738).toChar().code, -1107017220 + -(-4744).toChar().code, 112039623954029L.toInt()), null)
      }
    }
    catch (e: CancellationException) {
      if (ConnectionLogHolder.logger.isDebugEnabled()) {
        ConnectionLogHolder.logger.debug(
          name + decryptString(1107148290 - (-12741).toChar().code, 1107148290 - (-14141).toChar().code, 112039623954029L.toInt()), null)
      }
      // Rethrown so that the coroutine ends as cancelled and is not reported as a failure.
      throw e
    }
    catch (e: Throwable) {
      // Any other error is logged with its message and published as Active if the value changes;
      // it is not rethrown, so the coroutine completes normally.
      ConnectionLogHolder.logger.warn(name + decryptString(1107148290 - (-12740).toChar().code, 1107148290 - (-720).toChar().code, 112039623954029L.toInt()) + e.message, e)
      connected.setValueIfChanged(Active(e))
    }
  }

  companion object {
    /**
     * For the first value, previous holds nothing, and asNullable passes it on to
     * describeTransition as null.
     */
    private fun logStateChange(connection: SocketChannelConnection, previous: Maybe<ConnectionState>, next: ConnectionState) {
      val logger = ConnectionLogHolder.logger
      val message = connection.describeTransition(previous.asNullable, next)
      logger.info(message)
    }

    private fun closeChannelOnCancel(connection: SocketChannelConnection, job: Job) {
      // Cancels the job before closing, so runConnection stops its polling; closing then makes
      // isOpen and isConnected false.
      job.cancel()
      if (connection.channel.isOpen()) {
        val logger = ConnectionLogHolder.logger
        try {
          connection.channel.close()
        }
        catch (e: ProcessCanceledException) {
          // Both cancellation types are passed through, while any other close error is only logged
          // as a warning.
          throw e
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (e: Throwable) {
          logger.warn(null, e)
        }
      }
    }

    private fun finishConnect(connection: SocketChannelConnection): Boolean {
      // Returns true at once if the channel is already connected; otherwise it completes a pending
      // connect, and it throws if the connect failed.
      return connection.channel.finishConnect()
    }

    // Per-character masks used when unpacking the string table.
    private val CHUNK_MASKS = intArrayOf(126, 81, 15, 117, 55, 73, 122)

    // Substitution table selected by the first character of an encrypted string.
    private val KEY_TABLE = intArrayOf(
      40, 174, 21, 80, 54, 217, 8, 248, 145, 134, 236, 9, 113, 11, 33, 50,
      70, 246, 238, 3, 97, 254, 183, 39, 15, 0, 231, 55, 156, 239, 180, 23,
      149, 167, 17, 35, 216, 240, 200, 73, 233, 187, 166, 241, 38, 89, 61, 76,
      209, 29, 215, 202, 52, 20, 120, 41, 49, 101, 126, 84, 13, 31, 42, 160,
      115, 253, 247, 232, 94, 178, 251, 172, 119, 201, 191, 138, 102, 130, 47, 67,
      18, 82, 7, 123, 79, 255, 45, 212, 142, 245, 131, 107, 93, 169, 129, 62,
      163, 249, 117, 58, 185, 66, 218, 5, 193, 221, 219, 250, 158, 36, 226, 196,
      141, 100, 197, 77, 211, 170, 121, 68, 6, 173, 227, 60, 75, 161, 16, 181,
      165, 213, 171, 72, 112, 144, 220, 148, 103, 235, 150, 26, 204, 85, 195, 25,
      205, 71, 243, 2, 132, 244, 59, 155, 208, 177, 192, 27, 125, 110, 159, 104,
      63, 46, 137, 127, 32, 37, 28, 222, 91, 10, 225, 69, 207, 111, 78, 22,
      188, 106, 51, 118, 133, 152, 228, 99, 96, 135, 184, 128, 136, 12, 122, 81,
      223, 124, 224, 143, 1, 92, 153, 252, 74, 164, 175, 87, 214, 206, 90, 86,
      146, 234, 19, 30, 114, 105, 24, 242, 230, 108, 190, 168, 64, 48, 14, 162,
      210, 229, 179, 57, 116, 203, 109, 43, 34, 154, 88, 194, 4, 44, 198, 83,
      151, 182, 56, 65, 186, 140, 199, 53, 139, 147, 237, 189, 95, 176, 98, 157)

    /**
     * Holds one masked string per slot; decryptString indexes it together with the parallel cache
     * decryptedStrings.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // There are 24 slots, and the two unpack calls fill them one after another: the second call
      // starts at the count that the first call returned.
      val strings = arrayOfNulls<String>(24)
      val count = unpackStrings("", 8, 11, strings, 0)
      unpackStrings("", 7, 9, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(24)
    }

    // Splits a blob of length-prefixed chunks (the first chunk's length is given) and unmasks each chunk.
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // Starts at -1 so the increment below lands on 0 for the first chunk, which has no length
      // character before it; later increments skip each chunk's length character.
      var position = -1
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // The mask repeats every seven characters, so characters 0 and 7 of a chunk are xored
          // with the same value, key xor CHUNK_MASKS[0].
          chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
          index++
        }
        while (index < chars.size)
        target[count++] = String(chars).intern()
        position += length
        // Ends when the next length character would lie beyond the blob; otherwise that
        // character's code gives the next chunk's length.
        if (position >= blob.length) {
          return count
        }
        length = blob[position].code
      }
    }

    // Decrypts and caches the table entry selected by the given index and key.
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot must fall between 0 and 23, or the array access throws. Each decoded string is
      // cached, so a slot is decoded only once.
      val slot = (index xor key xor 0x61b8) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encrypted character picks a shift value that both starting keys subtract.
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // The low byte of seed xor key, minus the shift, is wrapped into 0..255; for example, 10
        // minus 30 gives -20, and adding 256 makes it 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key is built the same way from the second byte of seed xor key.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by three bits within one byte (for example, 1 becomes 32) and
            // mixes in the decoded character. Each key therefore depends on all earlier characters
            // of the same parity, so decoding must go from the start in order.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and stored, so later calls for this slot return the cached string.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
