/*
 * Runs a periodic watchdog, owned by the adapter's disposable, that watches whether flushes still
 * reach the adapter. After a first delay, inspect compares now with the time of the last
 * notifyFlush call. If the adapter is bound, has collected draw operations and no flush came
 * within the interval, inspect logs the window's repaint setup, can correct that setup and can
 * force a flush. It then reschedules itself until the alarm is disposed. Settings are read once
 * from system properties, and every string constant comes from decodeString, which decrypts
 * entries of a table built when the file loads.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3

import java.time.Instant

import javax.swing.RepaintManager
import javax.swing.RootPaneContainer

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Passing adapter.disposable as the parent makes the alarm disposed with the adapter, which is
 * what ends the self-rescheduling loop in inspect.
 */
internal class LuxFlushAwareAlarm(
    private val adapter: LuxComponentAdapter
): Alarm(adapter.disposable) {

    /**
     * This is written by notifyFlush and read by inspect. It starts at construction, so the first
     * delta is measured from creation until a real flush arrives.
     */
    private var lastFlushTime: Instant = Instant.now()

    companion object {
        // Can be disabled so the check will not run
        private val FLUSH_AWARE_ENABLED_KEY = decodeString(165837614, 165813641, 12201836269428L)
        // String.toBoolean is true only for "true" in any letter case, so any other set value
        // turns the feature off rather than falling back to the default.
        private val flushAwareEnabled: Boolean = System.getProperty(decodeString(165803550 + 34041, 165803550 + 26300, 12201836269428L))
            ?.toBoolean()
            // Defaults to "true" in case it is not set
            ?: true

        // Can turn off the warning messages but still keep performing the correction
        private val FLUSH_AWARE_INFORM_KEY = decodeString(165837615, -165827206, 12201836269428L)
        private val flushAwareInformEnabled: Boolean = System.getProperty(decodeString(165803550 + 34034, 165803550 + 4800, 12201836269428L))
            ?.toBoolean()
            // Defaults to "true" in case it is not set
            ?: true

        // How often to check whether there were any flushes or not
        private val FLUSH_AWARE_INTERVAL_KEY = decodeString(165837608, 165836344, 12201836269428L)
        // An unparseable value such as "fast" makes toIntOrNull return null, so the default
        // applies. This value is both the staleness threshold and the rescheduling delay.
        private val flushAwareIntervalMs: Int = System.getProperty(decodeString(165803550 + 34035, 165803550 + 31737, 12201836269428L))
            ?.toIntOrNull()
            // Defaults to 100ms (10FPS) in case it is not set
            ?: 100

        // Delay before the first check
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decodeString(165837609, 165824507, 12201836269428L)
        private val flushAwareFirstFlushDelayMs: Int = System.getProperty(decodeString(165803550 + 34036, -165803550 - 15892, 12201836269428L))
            ?.toIntOrNull()
            // Defaults to 2000ms (2s) in case it is not set
            ?: 2000

        // Whether to force a flush from the server side when none was detected
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = decodeString(165837610, 165824532, 12201836269428L)
        private val flushAwareForceFlush: Boolean = System.getProperty(decodeString(165803550 + 34037, 165803550 + 6250, 12201836269428L))
            ?.toBoolean()
            // Defaults to "true" in case it is not set
            ?: true

        // Turn on automatic recovery mode. It checks the RepaintManager's paint manager type,
        // the buffer strategy, vsync and double buffering, and corrects them.
        private val FLUSH_AWARE_AUTO_RECOVERY = decodeString(165837611, -165812386, 12201836269428L)
        private val flushAwareAutoRecovery: Boolean = System.getProperty(decodeString(165803550 + 34062, -165803550 - 18385, 12201836269428L))
            ?.toBoolean()
            // Defaults to "true" in case it is not set
            ?: true

        private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)
    }

    /**
     * When the feature is disabled nothing is ever scheduled, so inspect never runs for this
     * instance.
     */
    init {
        if (flushAwareEnabled) {
            schedule(flushAwareFirstFlushDelayMs)
        }
    }

    /**
     * Only records the time. inspect later reads it to decide whether flushes have stalled.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    /**
     * Runs on each alarm tick and always ends by rescheduling itself unless the alarm is disposed,
     * so exactly one pending request is kept alive.
     */
    private fun inspect() {

        // For example, a last flush at 1000 ms and now at 1250 ms gives a delta of 250. That
        // exceeds the default 100, so the block runs if draw operations are pending.
        val delta = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
        val ops = adapter.drawOperationsCollected()
        if (adapter.isBound()
            && ops > 0
            && delta > flushAwareIntervalMs
        ) {

            // The cast to RootPaneContainer throws ClassCastException if the window is not one.
            // The !! throws if currentManager returns null.
            val frame = adapter.window
            val rootPane = (frame as RootPaneContainer).rootPane
            val repaint = RepaintManager.currentManager(frame)!!

            // Looks up a member property by name on the runtime class of the RepaintManager and
            // opens it for reading through reflection.
            val paintManagerProp = repaint::class
                .memberProperties
                .find { it.name == decodeString(1179630000 - 17834, -1179630000 - -15777, 16985416056956L) }
                as? KProperty1<Any, *>
            paintManagerProp?.isAccessible = true

            // The !! throws if the property was not found or holds null. That aborts this tick
            // before the reschedule at the end is reached.
            val paintManagerName = paintManagerProp
                ?.get(repaint)!!
                .javaClass
                .name
                .split("")
                .last()

            // This is null when no buffer strategy has been created for the window, and the
            // recovery step below checks exactly that case.
            val bufferStrategy = frame.bufferStrategy

            val isVsync = SwingUtilities3.isVsyncRequested(frame)

            // This is null if the root pane is null, the property is missing or its value is not a
            // Boolean. In those cases the double-buffer recovery step below is skipped, because it
            // tests only for false.
            val useDoubleBuffer = rootPane?.run {
                (this::class
                    .memberProperties
                    .find { it.name == decodeString(1179630000 - 17840, 1179630000 - 23501, 16985416056956L) }
                    as? KProperty1<Any, *>)
                    ?.apply { isAccessible = true }
                    ?.get(this) as? Boolean
            }

            if (flushAwareInformEnabled) {

                // An empty string leaves that part of the message blank when forcing is off.
                val forcing = if (flushAwareForceFlush) decodeString(1179630000 - 17839, 1179630000 - 19267, 16985416056956L) else ""

                // Concatenates the gathered values into one message, then trimIndent removes
                // common indentation from the result.
                logger.warn((decodeString(1179630000 - 17838, -1179630000 - -46359, 16985416056956L) + delta +
                    decodeString(1179630000 - 17837, -1179630000 - -30953, 16985416056956L) + ops +
                    decodeString(1179630000 - 17828, 1179630000 - 38478, 16985416056956L) + forcing +
                    decodeString(1179630000 - 17827, -1179630000 - -26589, 16985416056956L) + paintManagerName +
                    decodeString(1179630000 - 17826, -1179630000 - -28382, 16985416056956L) + bufferStrategy +
                    decodeString(1179630000 - 17825, 1179630000 - 38576, 16985416056956L) + isVsync +
                    decodeString(1179630000 - 17832, -1179630000 - -15477, 16985416056956L) + useDoubleBuffer +
                    decodeString(1179630000 - 17831, -1179630000 - -16052, 16985416056956L)).trimIndent())
            }

            // Each recovery step below checks and corrects one property on its own, so any subset
            // of them can apply in one tick.
            if (flushAwareAutoRecovery) {
                logger.info(decodeString(1179630000 - 17830, -1179630000 - -20187, 16985416056956L))

                logger.info(decodeString(1179630000 - 17829, -1179630000 - -26260, 16985416056956L))
                // Loads a class by name, opens its no-argument constructor even if it is not
                // public, and stores the new instance into a field of the RepaintManager.
                if (paintManagerName != decodeString(1179630000 - 17820, -1179630000 - -39340, 16985416056956L)) {
                    logger.info(decodeString(1179630000 - 17819, -1179630000 - -28989, 16985416056956L))

                    val constructor = Class.forName(decodeString(1179630000 - 17818, 1179630000 - 26567, 16985416056956L))
                        .getDeclaredConstructor()
                        .apply { isAccessible = true }
                    repaint.setField(decodeString(1179630000 - 17817, -1179630000 - -15594, 16985416056956L), constructor.newInstance())
                }

                logger.info(decodeString(1179630000 - 17824, 1179630000 - 21006, 16985416056956L))
                if (bufferStrategy == null) {
                    logger.info(decodeString(1179630000 - 17823, -1179630000 - -23649, 16985416056956L))
                    // Creates a strategy with two buffers, and only when the window had none.
                    frame.createBufferStrategy(2)
                }

                logger.info(decodeString(1179630000 - 17822, -1179630000 - -16467, 16985416056956L))
                if (isVsync.not()) {
                    logger.info(decodeString(1179630000 - 17821, -1179630000 - -21459, 16985416056956L))
                    SwingUtilities3.setVsyncRequested(frame, true)
                }

                logger.info(decodeString(1179630000 - 17812, 1179630000 - 20302, 16985416056956L))
                // Comparing with false, not testing !useDoubleBuffer, means a null value does
                // nothing.
                if (useDoubleBuffer == false) {
                    logger.info(decodeString(1179630000 - 17811, -1179630000 - -19953, 16985416056956L))
                    rootPane.setField(decodeString(1179630000 - 17810, -1179630000 - -21618, 16985416056956L), true)
                }
            }

            // Forcing happens whether or not recovery ran, and only when the stale-flush condition
            // above held.
            if (flushAwareForceFlush) {
                adapter.flush()
            }
        }

        // Stops the loop once the adapter's disposable has disposed this alarm.
        if (isDisposed) return
        schedule(flushAwareIntervalMs)
    }

    /**
     * ModalityState.any lets each request run even while a modal dialog is shown.
     */
    private fun schedule(delay: Int) = addRequest(::inspect, delay, ModalityState.any())

}

// Per-position masks applied to the chunks of the string table
private val CHUNK_MASKS = intArrayOf(22, 29, 88, 9, 98, 47, 28)

// Initial key offsets, selected by the first character of an encrypted entry
private val SHIFTS = intArrayOf(
    20, 9, 15, 57, 177, 227, 208, 217, 131, 97,
    185, 65, 89, 80, 123, 61, 159, 71, 178, 127,
    55, 64, 225, 93, 193, 115, 105, 146, 8, 56,
    47, 160, 109, 53, 166, 251, 98, 238, 152, 50,
    107, 40, 202, 46, 151, 85, 77, 154, 130, 36,
    182, 102, 63, 79, 31, 170, 241, 230, 145, 37,
    143, 184, 30, 34, 70, 91, 101, 54, 165, 142,
    5, 62, 175, 181, 132, 144, 139, 60, 196, 218,
    189, 207, 252, 206, 4, 84, 226, 233, 58, 249,
    86, 16, 250, 253, 95, 22, 41, 113, 234, 204,
    128, 150, 1, 10, 23, 96, 25, 229, 161, 112,
    237, 203, 171, 29, 222, 6, 168, 232, 209, 24,
    167, 205, 74, 219, 153, 17, 126, 11, 18, 199,
    94, 212, 69, 213, 183, 67, 214, 14, 59, 73,
    135, 215, 28, 33, 52, 211, 72, 173, 169, 21,
    87, 81, 248, 66, 231, 254, 82, 39, 164, 92,
    42, 13, 195, 224, 48, 110, 156, 133, 118, 43,
    111, 186, 198, 108, 119, 26, 76, 155, 187, 191,
    103, 116, 129, 0, 149, 106, 176, 163, 236, 90,
    141, 120, 117, 19, 3, 157, 68, 216, 235, 100,
    12, 75, 124, 192, 239, 7, 147, 179, 125, 27,
    190, 197, 246, 140, 223, 221, 243, 210, 78, 99,
    240, 247, 255, 228, 158, 45, 180, 220, 137, 49,
    188, 44, 138, 35, 172, 245, 194, 242, 200, 104,
    134, 38, 244, 148, 174, 136, 201, 162, 88, 121,
    122, 32, 83, 51, 114, 2
)

/**
 * This relies on declaration order: CHUNK_MASKS must already be set when this initializer calls
 * loadStringTable.
 */
private val encryptedStrings: Array<String?> = loadStringTable()
/**
 * Cache of decoded entries, indexed by the same slot as the table and filled lazily by
 * decodeString.
 */
private val decodedStrings = arrayOfNulls<String>(40)

/**
 * Fills the 40-entry table from two segments. The second segment starts writing at the count
 * returned by the first, so the entries are contiguous.
 */
private fun loadStringTable(): Array<String?> {
    val table = arrayOfNulls<String>(40)
    val count = readSegment("", 7, 75, table, 0)
    readSegment("", 25, 107, table, count)
    return table
}

// A segment is a sequence of length-prefixed chunks; the first chunk's length is given separately.
private fun readSegment(data: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
    // The table index to write next, returned so that a following segment can continue from it.
    var count = start
    var length = firstLength
    var pos = 0
    while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
            // Each character is XORed with the segment mask combined with a per-position mask that
            // repeats every seven characters.
            chars[j] = (chars[j].code xor (mask xor CHUNK_MASKS[j % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        pos += length
        // The segment ends when the read position reaches the end of the data. Otherwise the
        // character at pos holds the length of the next chunk.
        if (pos >= data.length) return count
        length = data[pos].code
        pos++
    }
}

// Decrypts an entry of the string table and caches the result.
private fun decodeString(index: Int, key: Int, seed: Long): String {
    val seedBits = seed.toInt()
    // The slot is the low 16 bits of index, seed and a constant XORed together, and it indexes
    // both the table and the cache.
    val slot = (index xor seedBits xor 0xffffb478.toInt()) and 0xffff
    // A cache hit returns the earlier result, so each slot is decrypted once.
    decodedStrings[slot]?.let { return it }
    val chars = encryptedStrings[slot]!!.toCharArray()
    // The first encrypted character selects the starting offset that is subtracted from both keys.
    val shift = SHIFTS[chars[0].code and 0xff]
    val mixed = key xor seedBits
    // For example, a low byte of 10 and a shift of 30 give -20, which wraps to 236 so the key
    // stays in 0..255.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
        evenKey += 256
    }
    // The odd-position key takes the second byte of the mixed key, which is bits 8 to 15.
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
        oddKey += 256
    }
    // Even and odd positions use separate running keys. After each character, its key is rotated
    // right by three within a byte and XORed with the decoded character, so for key 8 the next key
    // is 1 XOR that character's low byte.
    for (j in chars.indices) {
        if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
    }
    // The interned result is cached in the slot so later calls return it at once.
    val decoded = String(chars).intern()
    decodedStrings[slot] = decoded
    return decoded
}
