/*
 * Opens one connection transport by racing every registered connection target at once.
 * openTransport launches each target's createTransport in the shared connection scope, under a
 * nested lifetime of both the caller's and the manager's lifetime. The first transport whose
 * channel answers with a live HeartbeatFrame within the ready timeout gets a reply frame and
 * completes a shared future. Each failed target bumps an atomic counter, and the future fails once
 * that count equals the number of registered targets. The caller waits on the future under an
 * overall timeout, and log text comes from a string table decoded lazily and cached in the
 * companion.
 */
package com.intellij.platform.split.connection.core.session.connect

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.core.buffered.frames.FrameFactory
import com.intellij.platform.split.connection.core.buffered.frames.HeartbeatFrame
import com.intellij.platform.split.connection.core.session.exceptions.ConnectionFailedException
import com.intellij.platform.split.connection.shared.ConnectionDispatchers
import com.intellij.platform.split.connection.settings.timeouts.TimeoutSettings.ConnectionTimeouts
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor lifetime bounds every attempt; attempts also end with the lifetime passed to
 * openTransport.
 */
class TransportManager(private val lifetime: Lifetime) : TransportRegistry {
  /**
   * A concurrent list, so targets can be added while an attempt iterates it; duplicates are kept
   * and each is launched.
   */
  private val creators: ConcurrentList<ConnectionTarget> = ContainerUtil.createConcurrentList()

  /**
   * The counter lives in the companion, so it counts attempts across all instances; calls rejected
   * for having no targets are not counted.
   */
  fun getConnectionAttemptCount(): Int = counter.get()

  /**
   * Returns a copy, so callers never see later additions.
   */
  override fun getCreators(): List<ConnectionTarget> = creators.toList()

  override fun addCreator(creator: ConnectionTarget) {
    creators.add(creator)
  }

  override fun addCreators(creators: List<ConnectionTarget>) {
    creators.forEach { addCreator(it) }
  }

  /**
   * Filters the current contents and yields an empty list when no target matches.
   */
  override fun getCreatorsOfType(transportType: TransportType): List<ConnectionTarget> = creators.filter { it.type == transportType }

  override suspend fun openTransport(lifetime: Lifetime): TransportInfo {
    val stringKey = 97060495339102L
    Logs.logger.info(decodeString(1470605400 - (-32308).toChar().code, 1470605400 - (-29829).toChar().code, stringKey.toInt()) + creators.size)

    // Throws before the counter moves or any lifetime is created.
    if (creators.isEmpty()) {
      throw ConnectionFailedException(decodeString(1470605400 - (-32311).toChar().code, -1470605400 - -14038, stringKey.toInt()))
    }

    val resultFuture = CompletableFuture<TransportInfo>()
    // Ends when either parent lifetime ends; terminating it on timeout leaves both parents alive.
    val def = lifetime.intersect(this.lifetime).createNested()
    // A zero-based attempt number, for example 0 on the first call and 1 on the second, appended
    // to the attempt name.
    val counterValue = counter.getAndIncrement()
    val name = decodeString(1470605400 - (-32310).toChar().code, -1470605400 - -26494, stringKey.toInt()) + counterValue
    lifetime.onTermination { logDebug(name) }

    // Counts targets that finished without a ready transport; onCreatorFinished compares it with
    // the target count.
    val terminatedCreatorsCounter = AtomicInteger(0)

    // Iterates a snapshot, so targets added after this point are not launched in this attempt.
    creators.toList().forEach { creator ->
      val creatorName = decodeString(1470605400 - (-32297).toChar().code, 1470605400 - (-24591).toChar().code, stringKey.toInt()) +
                        creator.type.stringId +
                        decodeString(1470605400 - (-32296).toChar().code, -1470605400 - -25003, stringKey.toInt()) + counterValue
      val log = Logs.logger
      if (log.isDebugEnabled) {
        log.debug(creatorName + decodeString(1470605400 - (-32299).toChar().code, 1470605400 - 17336, stringKey.toInt()) + creator.name)
      }

      // Coroutines go to the shared scope, not the caller's, so cancelling openTransport does not
      // cancel them; they end through their lifetimes.
      ConnectionDispatchers.getInstance().scope.launch(ConnectionDispatchers.dispatcher) {
        // A per-target lifetime, so one target's failure terminates only its own resources.
        val creatorLifetime = def.createNested()
        val transportInfo = creator.createTransport(creatorLifetime)
        // complete keeps only the first value, so a later ready transport is still sent its reply
        // but does not change the result.
        if (transportInfo != null && isTransportReady(creatorName, transportInfo)) {
          registerTransport(creatorName, transportInfo)
          resultFuture.complete(transportInfo)
        }
        else {
          onCreatorFinished(
            terminatedCreatorsCounter,
            this@TransportManager,
            resultFuture,
            name,
            counterValue,
            creatorName,
            creator,
            creatorLifetime
          )
        }
      }
    }

    val timeout = ConnectionTimeouts.getTimeout().value
    Logs.logger.info(name + decodeString(1470605400 - (-32298).toChar().code, 1470605400 - 22740, stringKey.toInt()) + timeout +
                     decodeString(1470605400 - (-32301).toChar().code, -1470605400 - -19772, stringKey.toInt()))
    // Returns null on timeout; a failed future rethrows its ConnectionFailedException here. On
    // null, every attempt lifetime is terminated and an IllegalStateException is raised.
    val transportInfo = withTimeoutOrNull(timeout) {
      resultFuture.await()
    } ?: run { def.terminate(); error(decodeString(1470605400 - (-32300).toChar().code, -1470605400 - -18071, stringKey.toInt()) + timeout) }
    Logs.logger.info(name + decodeString(1470605400 - (-32303).toChar().code, -1470605400 - -(-27175).toChar().code, stringKey.toInt()) + transportInfo.name)
    return transportInfo
  }

  /**
   * Sends the frame built for the transport's type back over its channel; it runs before the
   * future completes.
   */
  private fun registerTransport(creatorName: String, transportInfo: TransportInfo) {
    val stringKey = 101144901500256L
    Logs.logger.info(creatorName + decodeString(1578344940 - 27717, 1578344940 - (-27825).toChar().code, stringKey.toInt()) + transportInfo.name)
    val response = FrameFactory.create(transportInfo.type)
    transportInfo.channel.send(response)
  }

  /**
   * Consumes exactly one message within the ready timeout. It returns false on timeout or a
   * non-heartbeat message, otherwise the heartbeat's alive flag.
   */
  private suspend fun isTransportReady(creatorName: String, transportInfo: TransportInfo): Boolean {
    val stringKey = 118737811557304L
    val timeout = ConnectionTimeouts.getReadyTimeout().value
    Logs.logger.info(creatorName + decodeString(854314260 - 2454, 854314260 + 8949, stringKey.toInt()) + transportInfo.name +
                     decodeString(854314260 - 2455, 854314260 + 1303, stringKey.toInt()) + timeout)
    val message = withTimeoutOrNull(timeout) {
      transportInfo.channel.receive()
    }
    if (message == null) {
      val log = Logs.logger
      if (log.isDebugEnabled) {
        log.debug(creatorName + decodeString(854314260 - 2456, -854314260 - 7078, stringKey.toInt()) + timeout)
      }
      return false
    }
    if (message !is HeartbeatFrame) {
      Logs.logger.warn(creatorName + decodeString(854314260 - 2457, -854314260 - -1548, stringKey.toInt()) + message)
      return false
    }
    return message.alive
  }

  /**
   * Registered on the caller's lifetime, so it logs when that lifetime ends, not when the attempt
   * finishes.
   */
  private fun logDebug(name: String) {
    val stringKey = 130616812885425L
    val log = Logs.logger
    if (log.isDebugEnabled) {
      log.debug(name + decodeString(1732483260 + (-15180).toChar().code, 1732483260 + 28914, stringKey.toInt()))
    }
  }

  companion object {
    /**
     * Indexed by position modulo 7.
     */
    private val BLOB_MASK = intArrayOf(17, 40, 18, 1, 113, 62, 47)

    /**
     * 256 entries, so any byte value indexes it.
     */
    private val KEY_TABLE = intArrayOf(
      47, 220, 60, 253, 22, 143, 236, 26, 132, 63,
      36, 217, 72, 134, 6, 35, 81, 112, 52, 73,
      223, 174, 18, 155, 88, 38, 184, 235, 84, 24,
      127, 228, 66, 209, 65, 3, 172, 93, 45, 42,
      222, 237, 189, 115, 25, 144, 241, 64, 142, 149,
      151, 221, 187, 29, 195, 203, 122, 139, 243, 242,
      14, 56, 11, 70, 85, 206, 251, 238, 106, 214,
      185, 166, 31, 240, 125, 131, 100, 178, 186, 219,
      121, 102, 39, 130, 140, 61, 216, 128, 118, 202,
      198, 109, 108, 191, 231, 159, 199, 120, 204, 160,
      2, 21, 218, 194, 87, 43, 86, 211, 57, 138,
      230, 83, 40, 20, 78, 163, 239, 96, 156, 201,
      136, 113, 215, 9, 225, 105, 46, 7, 71, 180,
      162, 92, 244, 182, 255, 152, 176, 98, 19, 227,
      8, 169, 107, 200, 51, 119, 150, 254, 90, 157,
      10, 110, 32, 165, 252, 59, 4, 153, 170, 234,
      67, 232, 129, 13, 146, 168, 41, 55, 123, 49,
      116, 75, 147, 164, 77, 173, 94, 249, 158, 226,
      33, 74, 137, 190, 30, 145, 210, 62, 82, 97,
      37, 148, 193, 101, 188, 16, 250, 48, 23, 58,
      205, 224, 103, 0, 114, 50, 212, 207, 208, 246,
      175, 248, 161, 17, 124, 79, 104, 133, 80, 68,
      89, 91, 76, 95, 69, 135, 247, 154, 34, 197,
      196, 141, 99, 192, 167, 27, 12, 177, 117, 213,
      181, 53, 171, 233, 15, 5, 54, 183, 44, 28,
      245, 111, 229, 1, 126, 179
    )

    // Encoded string table: each blob holds length-prefixed segments masked with the blob's key.
    private val encodedStrings: Array<String?> = run {
      // Both blobs fill one table of 27 slots in order, the second continuing where the first
      // stopped.
      val result = arrayOfNulls<String>(27)
      var count = 0
      for ((blob, blobKey) in listOf("" to 31, "" to 103)) {
        var pos = -1
        // Only the first segment's length is fixed; each later one is read from the character
        // right after the previous segment.
        var segmentLength = 21
        do {
          // Steps over the length character, or from -1 to 0 on the first segment.
          pos++
          val chars = blob.substring(pos, pos + segmentLength).toCharArray()
          var j = 0
          do {
            // The per-character key is blobKey xor BLOB_MASK[j % 7]; for example, with blobKey 31
            // and j = 8, it is 31 xor 40 = 55.
            chars[j] = (chars[j].code xor (blobKey xor BLOB_MASK[j % 7])).toChar()
            j++
          } while (j < chars.size)
          result[count++] = String(chars).intern()
          pos += segmentLength
          if (pos < blob.length) segmentLength = blob[pos].code
        } while (pos < blob.length)
      }
      result
    }

    /**
     * A cache aligned index for index with encodedStrings, filled on first use.
     */
    private val decodedStrings = arrayOfNulls<String>(27)

    private val counter = AtomicInteger(0)

    // Strings are stored encoded and decoded on first use, then cached.
    private fun decodeString(slot: Int, seed: Int, key: Int): String {
      // Keeps the low 16 bits of slot xor key xor a constant, which must land in 0..26.
      val index = (slot xor key xor 0xffff88d7.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The shift comes from the low byte of the slot's first encoded character.
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtracts with wraparound into 0..255; for example, low byte 10 with shift 20 gives -10,
        // then 246.
        var low = (mixed and 0xff) - shift
        if (low < 0) low += 256
        var high = ((mixed and 0xffff) ushr 8) - shift
        if (high < 0) high += 256
        for (j in chars.indices) {
          // Even positions use low and odd positions use high. After each character the key is
          // rotated right by 3 within 8 bits (1 becomes 32) and xored with the decoded character,
          // so each output depends on all earlier characters of the same parity.
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor low).toChar()
            low = (((low ushr 3) or (low shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor high).toChar()
            high = (((high ushr 3) or (high shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Called once per target that yields no ready transport; if a success already completed the
     * future, the exceptional completion has no effect.
     */
    private fun onCreatorFinished(
      terminatedCreatorsCounter: AtomicInteger, mgr: TransportManager,
      resultFuture: CompletableFuture<TransportInfo>,
      attemptName: String, attemptNumber: Int, creatorName: String,
      creator: ConnectionTarget, def: LifetimeDefinition,
    ) {
      val stringKey = 70291516831413L
      val log = Logs.logger
      if (log.isDebugEnabled) {
        log.debug(creatorName + decodeString(-82049820 - 18031, 82049820 + (-32259).toChar().code, stringKey.toInt()) + creator.name)
      }
      val counterValue = terminatedCreatorsCounter.incrementAndGet()
      // Ends this target's lifetime at once while the other targets keep running.
      def.terminate(true)
      // Only the last failure reports; with 3 targets, the third call sees 3 and fails the future
      // while the first two return.
      if (counterValue != mgr.creators.size) {
        return
      }
      resultFuture.completeExceptionally(ConnectionFailedException(
        attemptName + decodeString(-82049820 - 18026, -82049820 - 21902, stringKey.toInt()) + mgr.creators.size +
        decodeString(-82049820 - 18025, -82049820 - 25013, stringKey.toInt()) + attemptNumber +
        decodeString(-82049820 - 18028, 82049820 + 28492, stringKey.toInt())
      ))
    }
  }
}
