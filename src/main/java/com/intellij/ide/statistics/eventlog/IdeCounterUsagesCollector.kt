/*
 * Registers a usage counter group of three events, each carrying one boolean field. Ids and
 * descriptions are decoded from two packed strings at initialization and read by fixed index. Each
 * schedule method passes scheduleEvent a long key XORed with its own constant and a Runnable that
 * logs its event with the boolean.
 */
package com.intellij.ide.statistics.eventlog

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.BooleanEventField
import com.intellij.internal.statistic.eventLog.events.EventFields
import com.intellij.internal.statistic.eventLog.events.EventId1
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector

object IdeCounterUsagesCollector: CounterUsagesCollector() {
  // Group and event ids and descriptions, kept encrypted in two packed strings.
  private val strings: Array<String> = ArrayList<String>(11).also {
    unpackStrings("", 26, 98, it)
    unpackStrings("", 5, 114, it)
  }.toTypedArray()

  private val group = EventLogGroup(strings[0], 5, strings[1], strings[2])
  private val boolField: BooleanEventField = EventFields.Boolean(strings[3], strings[4])
  override fun getGroup(): EventLogGroup = group

  private val firstEvent: EventId1<Boolean> = group.registerEvent(strings[5], boolField, strings[6])
  private val thirdEvent: EventId1<Boolean> = group.registerEvent(strings[7], boolField, strings[8])
  private val secondEvent: EventId1<Boolean> = group.registerEvent(strings[9], boolField, strings[10])

  fun scheduleFirst(iii: Int, toon: Char, joy: Short, boolField: Boolean) {
    // Packs the int into bits 32 to 63, the char into bits 16 to 31 and the short into bits 0 to
    // 15, with shl 48 ushr 48 dropping a negative short's sign extension.
    val key = (iii.toLong() shl 32) or (toon.code.toLong() shl 48 ushr 32) or (joy.toLong() shl 48 ushr 48)
    scheduleEvent(key xor 0x7af90e94bc9L, Runnable {
      firstEvent.log(boolField)
    })
  }
  fun scheduleSecond(b: Boolean, i: Long) {
    scheduleEvent(i xor 0x66852c244e9dL, Runnable {
      if (b)
        secondEvent.log(true)
      else
        secondEvent.log(false)
    })
  }

  fun scheduleThird(bool: Boolean, time: Long) {
    scheduleEvent(time xor 0x586e30d0725cL, Runnable {
      thirdEvent.log(bool)
    })
  }

  // Splits a packed string: each entry after the first is preceded by a char holding its length.
  private fun unpackStrings(packed: String, firstLength: Int, key: Int, out: MutableList<String>) {
    var start = 0
    var length = firstLength
    while (true) {
      // Example: with firstLength 3 and packed "abc", char 2, "de", entry one is indices 0 to 2,
      // index 3 gives length 2, entry two spans 4 to 5, then start 6 ends the loop.
      out.add(decodeString(packed.substring(start, start + length), key))
      start += length
      if (start >= packed.length) return
      length = packed[start].code
      start++
    }
  }

  private fun decodeString(encoded: String, key: Int): String {
    val chars = encoded.toCharArray()
    for (index in chars.indices) {
      val mask = when (index % 7) {
        0 -> 67
        1 -> 63
        2 -> 82
        3 -> 11
        4 -> 85
        5 -> 40
        else -> 80
      }
      // XOR with key XOR the index mask is its own inverse, so the same call with the same key
      // restores the input.
      chars[index] = (chars[index].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
  }
}
