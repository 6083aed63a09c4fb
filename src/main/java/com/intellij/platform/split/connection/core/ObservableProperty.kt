/*
 * Holds a connection-state value that may only move along permitted transitions, guarded by one
 * reentrant lock, and notifies subscribers through a signal. Every write goes through
 * replaceValue, which compares and assigns under the lock. Callers fire changeSignal after the
 * lock is released, and only when replaceValue reported a change. setValueIfChanged and setAndRun
 * accept a new value only while the current one is ConnectingState or Sentinel. advise replays the
 * current value before subscribing, and error messages come from the companion's decode, which
 * lazily restores strings unpacked at class initialization.
 */
package com.intellij.platform.split.connection.core

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow

class ObservableProperty<T : Any> : IProperty<T>, IPropertyViewWithFlow<T> {
  /**
   * Guards currentValue. It is reentrant so that setValueIfChanged can call replaceValue while
   * already holding it.
   */
  private val lock = ReentrantLock()

  /**
   * Starts as ConnectingState through an unchecked cast. replaceValue rejects ConnectingState as a
   * target, so only reset can restore it.
   */
  private var currentValue: T = ConnectingState as T

  override var value: T
    get() = currentValue
    set(newValue) {
      // Fires only on an actual change, and outside the lock, so handlers run without holding it.
      if (!replaceValue(newValue)) return
      changeSignal.fire(newValue)
    }

  override val change: ISource<T>
    get() = changeSignal

  override fun set(newValue: T) {
    value = newValue
  }

  /**
   * Returns true only when currentValue was replaced. Equal values and ignored transitions return
   * false, and forbidden ones throw IllegalStateException via error. For example, from Active a
   * Stopped value returns false and leaves Active in place, while from Stopped an Active value
   * throws.
   */
  internal fun replaceValue(newValue: T): Boolean = lock.withLock {
    if (currentValue == newValue)
      return false
    // ConnectingState is rejected as a target whatever the current state.
    if (newValue == ConnectingState)
      error(decode(-1794013156, -1794008078, MESSAGE_KEY) + currentValue + decode(-1794013157, 1794004414, MESSAGE_KEY))
    // From Active, DisconnectedState or Stopped, every target either returns false or throws, so
    // none of them is ever replaced here. Values matching no branch fall through to the
    // assignment.
    when {
      currentValue is Active -> {
        when (newValue) {
          is ConnectingState -> error(decode(-1794013158, 1794000844, MESSAGE_KEY))
          is Active, is Stopped -> return false
          is DisconnectedState -> error(decode(-1794013159, 1793989458, MESSAGE_KEY) + currentValue + decode(-1794013160, -1793998339, MESSAGE_KEY) + newValue)
          is Sentinel -> error(decode(-1794013161, -1794000071, MESSAGE_KEY) + currentValue + decode(-1794013162, -1793989888, MESSAGE_KEY) + newValue)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      currentValue is DisconnectedState -> {
        when (newValue) {
          is ConnectingState -> error(decode(-1794013163, -1794011501, MESSAGE_KEY))
          is Active -> error(decode(-1794013161, -1794000071, MESSAGE_KEY) + currentValue + decode(-1794013162, -1793989888, MESSAGE_KEY) + newValue)
          is Stopped, is DisconnectedState -> return false
          is Sentinel -> error(decode(-1794013161, -1794000071, MESSAGE_KEY) + currentValue + decode(-1794013162, -1793989888, MESSAGE_KEY) + newValue)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      currentValue is Stopped -> {
        when (newValue) {
          is ConnectingState -> error(decode(-1794013163, -1794011501, MESSAGE_KEY))
          is Active, is Sentinel, is DisconnectedState -> error(decode(-1794013161, -1794000071, MESSAGE_KEY) + currentValue + decode(-1794013162, -1793989888, MESSAGE_KEY) + newValue)
          is Stopped -> return false
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
    // Reached only when the current value matched none of the three branches above.
    currentValue = newValue
    true
  }

  /**
   * Replaces the value only while it is [ConnectingState] or [Sentinel] and fires the change on success.
   */
  fun setValueIfChanged(newValue: T): Boolean = lock.withLock {
    (value == ConnectingState || value == Sentinel) && replaceValue(newValue)
  }.also {
    // The lock is already released here, and setAndRun uses the same true result to decide whether
    // to run its block.
    if (!it) return@also
    changeSignal.fire(newValue)
  }

  fun setAndRun(newValue: T, block: () -> Unit) {
    // block runs on the caller's thread after listeners were notified, and not at all when the
    // value was rejected or unchanged.
    if (!setValueIfChanged(newValue)) return
    block()
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    // A dead lifetime gets neither the current value nor a subscription.
    if (!lifetime.isAlive) return
    // Holding the lock keeps replaceValue from changing the value between the initial handler call
    // and the subscription.
    lock.withLock {
      handler(value)
      changeSignal.advise(lifetime, handler)
    }
  }

  private val changeSignal = Signal<T>()

  override fun asFlow(): Flow<T> {
    // Each call returns a new FlowAdapter over this property.
    return FlowAdapter(this)
  }

  /** Returns to the initial state without notifying listeners. */
  fun reset(): Unit = lock.withLock {
    // Bypasses replaceValue's transition rules, so it is the only way out of Active,
    // DisconnectedState or Stopped.
    currentValue = ConnectingState as T
  }

  companion object {
    /** Whether [property] is still connecting or connected. */
    fun isOpen(property: ObservableProperty<*>): Boolean = property.value == ConnectingState || property.value == Sentinel

    /**
     * Only Sentinel counts as connected, while ConnectingState counts for isOpen but not here.
     */
    fun isConnected(property: ObservableProperty<*>): Boolean = property.value == Sentinel

    private const val MESSAGE_KEY = 128894469532702L

    private val CHUNK_KEYS = intArrayOf(108, 118, 103, 82, 69, 47, 123)

    private val KEYS = intArrayOf(
      192, 147, 62, 56, 216, 153, 173, 245, 20, 129, 237, 96, 134, 30, 206, 15,
      213, 105, 22, 210, 221, 25, 103, 101, 186, 157, 69, 170, 121, 36, 161, 149,
      45, 46, 138, 1, 159, 82, 84, 254, 87, 95, 47, 21, 243, 229, 54, 150,
      12, 14, 80, 191, 7, 236, 114, 5, 16, 38, 222, 137, 128, 119, 219, 160,
      177, 35, 42, 112, 218, 214, 217, 232, 85, 125, 203, 194, 133, 9, 227, 13,
      169, 83, 113, 131, 24, 39, 223, 50, 211, 26, 239, 37, 72, 126, 167, 249,
      182, 92, 3, 76, 132, 65, 225, 136, 106, 146, 107, 156, 17, 185, 23, 71,
      52, 0, 77, 78, 188, 215, 120, 91, 165, 152, 115, 195, 99, 162, 234, 19,
      143, 180, 175, 220, 226, 81, 212, 238, 164, 199, 204, 11, 252, 255, 53, 40,
      145, 4, 10, 94, 183, 48, 200, 155, 51, 139, 86, 205, 197, 158, 57, 32,
      209, 240, 179, 66, 75, 102, 49, 230, 202, 110, 163, 88, 74, 59, 79, 90,
      174, 89, 63, 28, 184, 118, 124, 109, 41, 61, 29, 108, 233, 73, 130, 67,
      31, 251, 141, 190, 117, 172, 60, 2, 176, 250, 201, 6, 98, 242, 168, 58,
      231, 208, 44, 178, 55, 246, 193, 166, 97, 34, 27, 189, 235, 68, 18, 248,
      93, 171, 100, 224, 253, 111, 43, 207, 122, 244, 247, 181, 135, 70, 104, 148,
      154, 228, 241, 151, 64, 196, 127, 187, 123, 144, 140, 116, 8, 142, 198, 33,
    )

    /**
     * Filled once by init with 13 slots, which decode indexes.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache that decode fills lazily, and each slot stays null until its first lookup.
     */
    private val decodedStrings: Array<String?>

    // Unpacks the length-prefixed encoded chunks of both data parts into encodedStrings.
    init {
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var offset = -1
      var key = 112
      var secondPart = false
      while (true) {
        offset++
        val chunk = data.substring(offset, offset + chunkLength).toCharArray()
        var j = 0
        do {
          // Each char is XORed with the part key XOR a CHUNK_KEYS entry, cycling with period 7.
          chunk[j] = (chunk[j].code xor (key xor CHUNK_KEYS[j % 7])).toChar()
          j++
        } while (j < chunk.size)
        strings[count++] = String(chunk).intern()
        offset += chunkLength
        if (offset < dataLength) {
          // The char after a chunk gives the next chunk's length, and the first chunk of each part
          // has length 8.
          chunkLength = data[offset].code
          continue
        }
        if (secondPart) break
        data = ""
        dataLength = data.length
        chunkLength = 8
        offset = -1
        // The second part uses key 98 instead of 112, and the loop ends after it.
        key = 98
        secondPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(13)
    }

    private fun decode(n: Int, key1: Int, key3: Long): String {
      // The slot comes from n XOR the low 32 bits of key3 XOR 25601, kept to 16 bits. key1 only
      // seeds the decoding.
      val index = (n xor key3.toInt() xor 25601) and 0xFFFF
      if (decodedStrings[index] == null) {
        val data = encodedStrings[index]!!.toCharArray()
        // The first char selects a KEYS entry, which is subtracted mod 256 from the low and high
        // bytes of key1 XOR key3 to seed two running keys.
        val masterKey = KEYS[data[0].code and 0xFF]
        var h = (key1 xor key3.toInt()) and 0xFF
        h -= masterKey
        if (h < 0) h += 256
        var h2 = ((key1 xor key3.toInt()) and 0xFFFF) ushr 8
        h2 -= masterKey
        if (h2 < 0) h2 += 256
        for (i in data.indices) {
          // Even and odd positions use separate running keys. After each char, its key is rotated,
          // mixed with the decoded char and kept within 0..255.
          if (i % 2 == 0) {
            data[i] = (data[i].code xor h).toChar()
            h = h shl 5 or (h ushr 3)
            h = h xor data[i].code and 255
          }
          else {
            data[i] = (data[i].code xor h2).toChar()
            h2 = h2 shl 5 or (h2 ushr 3)
            h2 = h2 xor data[i].code and 255
          }
        }
        // Cached so that each slot is decoded only once.
        decodedStrings[index] = String(data).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
