/*
 * Runs one traced connection attempt: invoke opens a telemetry span, runs an
 * EstablishConnectionLambda under withTimeoutOrNull, and then either logs a warning when nothing
 * comes back or hands the result to the ConnectionFactory to serve. Span names and the warning
 * text come from decryptString, which reads a string pool that the companion object fills once at
 * class load. decryptString converts each pool slot on first use and caches the result. The span
 * ends on every exit path, and it is marked as an error only for failures other than cancellation.
 */
package com.jetbrains.rdserver.connection

import com.intellij.platform.diagnostic.telemetry.IJTracer
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.core.session.ConnectionLog
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

/**
 * Holds everything one attempt needs. The outer lifetime is used both to derive the attempt's
 * nested lifetime and to serve the connection afterwards.
 */
internal class ConnectTracedLambda(private val lifetime: Lifetime, private val transportType: TransportType, private val address: String, private val connector: ConnectionFactory, @Suppress("SpellCheckingInspection") private val useSecure: Boolean, private val connectionJob: com.intellij.platform.split.connection.n.W.A.T) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val stringSeed = 11495567180493L
        val tracer: IJTracer = TelemetryManager.getTracer(RDCT)
        val connectName = decryptString(-2060289330 - -29659, -2060289330 - -6328, stringSeed.toInt())
        // Starts and at once ends a separate span, so it records a zero-length marker before the
        // main span begins.
        tracer.spanBuilder(connectName + decryptString(-2060289330 - -29658, 2060289330 - 7200, stringSeed.toInt())).startSpan().end()
        val connectSpanBuilder = tracer.spanBuilder(connectName)
        val connectSpan = connectSpanBuilder.startSpan()
        try {
            // The span is current only inside this block, and use closes the scope when the
            // attempt finishes or throws.
            connectSpan.makeCurrent().use {
                // The attempt gets a child of the outer lifetime rather than the outer lifetime
                // itself.
                val timeoutLifetime = lifetime.createNested()
                @Suppress("UNCHECKED_CAST")
                val attempt = EstablishConnectionLambda(connectionJob, timeoutLifetime, null) as suspend CoroutineScope.() -> com.intellij.platform.split.connection.n.W.A.f?
                val result = withTimeoutOrNull(com.intellij.platform.split.connection.W.n.W.x.N().C(), attempt)
                // withTimeoutOrNull returns null when the attempt does not finish in time, so this
                // branch only logs and returns normally without serving anything.
                if (result == null) {
                    ConnectionLog.logger.warn(decryptString(-2060289330 - -29663, -2060289330 - -20580, stringSeed.toInt()) + transportType
                            + decryptString(-2060289330 - -29662, -2060289330 - -19944, stringSeed.toInt()) + address
                            + decryptString(-2060289330 - -29665, -2060289330 - -32613, stringSeed.toInt()))
                }
                else {
                    // Serving is bound to the outer lifetime, not the nested one given to the
                    // attempt.
                    connector.serveConnection(lifetime, result, EdtScheduler, useSecure)
                }
            }
        }
        catch (e: CancellationException) {
            // Cancellation is rethrown untouched, so it never sets the span's ERROR status.
            // Kotlin's coroutine CancellationException is this same Java type.
            throw e
        }
        catch (e: Throwable) {
            // Any other failure marks the span as failed before propagating. The finally block
            // still ends the span.
            connectSpan.setStatus(StatusCode.ERROR)
            throw e
        }
        finally {
            connectSpan.end()
        }
    }

    companion object {
        // Per-position masks used when unpacking the string pool
        private val SEGMENT_KEYS = intArrayOf(72, 31, 4, 105, 108, 107, 31)
        private val KEY_TABLE = intArrayOf(106, 251, 67, 174, 237, 184,
                60, 227, 31, 135, 117, 220, 127, 99, 86, 56,
                133, 200, 16, 160, 85, 53, 44, 232, 51, 185,
                74, 6, 112, 22, 65, 83, 81, 138, 116, 52,
                204, 13, 5, 27, 78, 249, 202, 76, 163, 97,
                208, 190, 50, 182, 198, 43, 29, 32, 62, 229,
                72, 223, 63, 164, 181, 142, 19, 247, 226, 224,
                123, 93, 49, 70, 90, 4, 143, 103, 10, 217,
                23, 45, 96, 238, 38, 134, 87, 246, 253, 207,
                42, 183, 92, 28, 193, 25, 59, 88, 187, 48,
                55, 244, 197, 79, 171, 91, 119, 175, 206, 178,
                8, 245, 248, 216, 146, 243, 132, 58, 136, 252,
                222, 240, 154, 128, 170, 209, 54, 18, 47, 131,
                109, 156, 176, 40, 152, 125, 158, 225, 104, 145,
                212, 169, 95, 177, 2, 24, 196, 73, 12, 107,
                155, 111, 39, 118, 14, 188, 17, 137, 210, 255,
                9, 15, 61, 189, 82, 161, 126, 101, 69, 221,
                148, 98, 71, 228, 242, 57, 89, 250, 100, 203,
                162, 34, 213, 230, 121, 201, 199, 102, 153, 211,
                159, 233, 192, 165, 114, 254, 236, 239, 80, 46,
                186, 218, 26, 113, 231, 144, 151, 215, 179, 120,
                130, 173, 68, 149, 166, 41, 21, 141, 105, 129,
                124, 75, 64, 35, 3, 0, 157, 33, 191, 94,
                77, 66, 1, 139, 168, 219, 140, 11, 195, 150,
                180, 7, 115, 214, 205, 234, 84, 122, 108, 194,
                36, 37, 235, 147, 30, 167, 241, 110, 20)
        /**
         * Filled once in init with the pool's slots. decodedStrings caches the converted text per
         * slot and starts empty.
         */
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(8)
            var count = unpackSegments("", 33, 112, strings, 0)
            // Each unpackSegments call returns the next free index, which chains the two pools
            // into consecutive slots of the 8-entry array.
            count = unpackSegments("", 20, 59, strings, count)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(8)
        }

        // Splits a pool of length-prefixed segments and removes their mask
        private fun unpackSegments(blob: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var position = 0
            var length = firstLength
            while (true) {
                // Only the first segment's length is passed in. Every later length is read from
                // the single char that precedes its segment.
                val chars = blob.substring(position, position + length).toCharArray()
                for (i in chars.indices) {
                    // The per-char mask is the call's mask XORed with a key that repeats every 7
                    // positions, the length of SEGMENT_KEYS.
                    chars[i] = (chars[i].code xor (mask xor SEGMENT_KEYS[i % 7])).toChar()
                }
                target[count++] = String(chars).intern()
                position += length
                if (position >= blob.length) {
                    return count
                }
                length = blob[position].code
                position++
            }
        }

        @JvmStatic
        private fun decryptString(caller: Int, cipherLen: Int, callerClass: Int): String {
            // The slot is the XOR of caller, callerClass and a constant, truncated to 16 bits, and
            // it indexes both caches.
            val slot = (caller xor callerClass xor 0x2c64) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                val first = chars[0].code and 0xff
                // The first char's low byte selects a table offset, and 172 is used when that byte
                // lies past the end of KEY_TABLE.
                val offset = if (first < KEY_TABLE.size) KEY_TABLE[first] else 172
                val mixed = cipherLen xor callerClass
                // The low byte of mixed seeds the even-position key and its second byte seeds the
                // odd-position key. For example, a low byte of 10 with offset 50 gives -40, which
                // wraps to 216.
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
                        // This is an 8-bit rotate right by 3 mixed with the just-produced char, so
                        // each key depends on all earlier output at its parity. A key of 1 rotates
                        // to 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    }
                    else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
