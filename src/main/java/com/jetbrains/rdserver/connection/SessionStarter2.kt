/*
 * Starts a remote client's project session in a fixed sequence, all traced by one telemetry span.
 * First the project session is initialized on the EDT, then message delivery is started and the
 * solution is awaited on the EDT. Services are then preloaded in the caller's scope, and last the
 * session is started on the EDT. The span is marked as failed on any error except cancellation,
 * and it is ended on every exit. Span and event names are kept as packed, encoded strings in the
 * companion object: they are split into slots once at class initialization and decoded on first
 * use by decryptString, which caches each result.
 */
package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Holds the values that start needs; none is reassigned, and each is passed on unchanged to the
 * steps of start.
 */
internal class SessionStarter2(
    private val appSession: RemoteAppSessionImpl,
    private val protocolManager: PerClientProtocolExtListenerManager,
    private val projectSession: RemoteProjectSessionImpl,
    private val solution: Solution,
    private val clientListener: RemoteClientSessionListener,
    private val lifetimeDefinition: LifetimeDefinition,
) {
    /**
     * A CoroutineScope extension, so the receiver scope can be handed to preloadServices. It
     * suspends until startSession returns, and an exception from any step reaches the caller only
     * after the span has been updated.
     */
    suspend fun CoroutineScope.start() {
        // The key is the low 32 bits of the Long literal. Every decryptString call here uses this
        // same key, and together with each id it picks the slot to decode.
        val stringKey = 83470572532862L.toInt()
        // Started before the try so the finally block can always end it, even if the first step
        // fails.
        val span = TelemetryManager.getTracer(RDCT)
            .spanBuilder(decryptString(2116872566, 2116859056, stringKey))
            .startSpan()
        try {
            span.makeCurrent().use {
                // Initialize the project session on the EDT under the client's id
                withContext(
                    Dispatchers.EDT + appSession.clientId.asContextElement()
                            + ModalityState.any().asContextElement()
                ) {
                    // Runs to completion before any message delivery starts, because the
                    // withContext call suspends until this block returns.
                    initProjectSession(clientListener, lifetimeDefinition, projectSession)
                }

                // Records that initialization finished, so its time can be told apart from the
                // later steps inside the same span.
                span.addEvent(decryptString(2116872562, -2116848548, stringKey))

                // Called from the caller's dispatcher, between two EDT blocks. Delivery starts
                // only once the project session has been initialized.
                protocolManager.startDeliveringMessages(projectSession, solution)

                // Unlike the other two EDT blocks, this one adds only the modality element to the
                // dispatcher and sets no client id of its own.
                withContext(Dispatchers.EDT+ModalityState.any().asContextElement()) {
                    awaitSolutionReady(solution)
                }

                // Marks the point after the solution wait, just before services are preloaded.
                span.addEvent(decryptString(2116872560, 2116874293, stringKey))
                // Receives the receiver scope of start, so any work it launches belongs to that
                // scope rather than to an EDT context.
                projectSession.preloadServices(this@start)

                withContext(
                    Dispatchers.EDT + appSession.clientId.asContextElement()
                            + ModalityState.any().asContextElement()
                ) {
                    // The last step, run under the client id again. It is reached only if every
                    // earlier step returned normally.
                    startSession(clientListener, lifetimeDefinition, projectSession, solution)
                }
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown without marking the span as failed
            throw ex
        } catch (ex: Throwable) {
            // Any failure other than cancellation is recorded on the span before it is rethrown,
            // so the caller still sees the original exception.
            span.setStatus(StatusCode.ERROR)
            throw ex
        } finally {
            // Ends the span on success, cancellation and failure alike, exactly once per start
            // call.
            span.end()
        }
    }

    // Strings are stored encoded and decoded on first use
    private companion object {
        /**
         * Filled once by the init block with encoded entries, in the order the packed blocks list
         * them; slots that no block reaches stay null.
         */
        private val packedStrings = arrayOfNulls<String>(8)
        /**
         * Cache slots that match packedStrings by index. A slot is null until decryptString first
         * decodes that entry.
         */
        private val decodedStrings = arrayOfNulls<String>(8)

        init {
            // The returned value is the next free slot, which becomes the starting slot of the
            // second block, so the two blocks fill packedStrings back to back.
            val next = unpackBlock("", 31, 124, packedStrings, 0)
            unpackBlock("", 37, 26, packedStrings, next)
        }

        // Each block starts with an entry of the given length; every further entry is prefixed by its length
        private fun unpackBlock(data: String, firstLength: Int, mask: Int, target: Array<String?>, from: Int): Int {
            // The target slot for the next entry; it moves forward by one per decoded entry.
            var index = from
            var length = firstLength
            var position = -1
            // Each pass decodes one entry. The loop ends only through the return once the read
            // position reaches the end of the data.
            while (true) {
                // Skips the length character read at the end of the previous pass; on the first
                // pass it moves from -1 to 0.
                position++
                val chars = data.substring(position, position + length).toCharArray()
                // Each character is XORed with the mask combined with a key that cycles every 7
                // positions. For example, with mask 124 at position 0 the value is 124 xor 90 =
                // 38.
                for (j in chars.indices) {
                    val blockKey = when (j % 7) {
                        0 -> 90
                        1 -> 62
                        2 -> 44
                        3 -> 64
                        4 -> 48
                        5 -> 127
                        else -> 65
                    }
                    chars[j] = (chars[j].code xor (mask xor blockKey)).toChar()
                }
                // Interning makes equal decoded entries share one String instance.
                target[index++] = String(chars).intern()
                position += length
                // When the entry just read ends exactly at the end of the data, there is no
                // further length character, so the block is done.
                if (position >= data.length) {
                    return index
                }
                // The next entry's length is the character code at this position, and it is read
                // before the position moves past it.
                length = data[position].code
            }
        }

        /**
         * Maps id and key to a slot and decodes that slot's packed entry on the first request
         * only. Later calls return the cached string, and seed affects only the first decode of
         * each slot.
         */
        private fun decryptString(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits are kept as the index, so a pair that maps outside the 8 slots
            // fails with an index error.
            val index = (id xor key xor 0xffffdd08.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                // Fails with a null-pointer exception if the selected slot was never filled by the
                // init block.
                val chars = packedStrings[index]!!.toCharArray()
                // The low byte of the first stored character picks a shift from a 256-entry
                // lookup, and the else branch covers 255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 11
                    1 -> 188
                    2 -> 3
                    3 -> 216
                    4 -> 106
                    5 -> 49
                    6 -> 244
                    7 -> 149
                    8 -> 178
                    9 -> 50
                    10 -> 205
                    11 -> 96
                    12 -> 41
                    13 -> 76
                    14 -> 228
                    15 -> 74
                    16 -> 65
                    17 -> 72
                    18 -> 107
                    19 -> 153
                    20 -> 104
                    21 -> 165
                    22 -> 131
                    23 -> 141
                    24 -> 128
                    25 -> 192
                    26 -> 24
                    27 -> 157
                    28 -> 10
                    29 -> 95
                    30 -> 38
                    31 -> 60
                    32 -> 200
                    33 -> 8
                    34 -> 45
                    35 -> 255
                    36 -> 87
                    37 -> 32
                    38 -> 198
                    39 -> 4
                    40 -> 140
                    41 -> 217
                    42 -> 234
                    43 -> 57
                    44 -> 101
                    45 -> 222
                    46 -> 86
                    47 -> 218
                    48 -> 37
                    49 -> 156
                    50 -> 209
                    51 -> 166
                    52 -> 226
                    53 -> 105
                    54 -> 207
                    55 -> 231
                    56 -> 150
                    57 -> 108
                    58 -> 134
                    59 -> 7
                    60 -> 92
                    61 -> 52
                    62 -> 66
                    63 -> 246
                    64 -> 79
                    65 -> 69
                    66 -> 143
                    67 -> 196
                    68 -> 89
                    69 -> 81
                    70 -> 240
                    71 -> 25
                    72 -> 199
                    73 -> 181
                    74 -> 129
                    75 -> 130
                    76 -> 35
                    77 -> 116
                    78 -> 122
                    79 -> 183
                    80 -> 93
                    81 -> 12
                    82 -> 158
                    83 -> 135
                    84 -> 68
                    85 -> 144
                    86 -> 227
                    87 -> 115
                    88 -> 249
                    89 -> 112
                    90 -> 54
                    91 -> 58
                    92 -> 43
                    93 -> 251
                    94 -> 245
                    95 -> 15
                    96 -> 83
                    97 -> 110
                    98 -> 219
                    99 -> 241
                    100 -> 168
                    101 -> 230
                    102 -> 80
                    103 -> 247
                    104 -> 160
                    105 -> 84
                    106 -> 221
                    107 -> 154
                    108 -> 167
                    109 -> 233
                    110 -> 206
                    111 -> 21
                    112 -> 70
                    113 -> 31
                    114 -> 77
                    115 -> 98
                    116 -> 236
                    117 -> 62
                    118 -> 164
                    119 -> 225
                    120 -> 191
                    121 -> 53
                    122 -> 152
                    123 -> 94
                    124 -> 91
                    125 -> 197
                    126 -> 22
                    127 -> 99
                    128 -> 174
                    129 -> 224
                    130 -> 1
                    131 -> 252
                    132 -> 169
                    133 -> 47
                    134 -> 171
                    135 -> 123
                    136 -> 26
                    137 -> 173
                    138 -> 210
                    139 -> 18
                    140 -> 121
                    141 -> 194
                    142 -> 214
                    143 -> 232
                    144 -> 20
                    145 -> 103
                    146 -> 203
                    147 -> 85
                    148 -> 250
                    149 -> 23
                    150 -> 61
                    151 -> 71
                    152 -> 172
                    153 -> 36
                    154 -> 82
                    155 -> 114
                    156 -> 28
                    157 -> 9
                    158 -> 145
                    159 -> 179
                    160 -> 56
                    161 -> 63
                    162 -> 40
                    163 -> 211
                    164 -> 46
                    165 -> 220
                    166 -> 132
                    167 -> 119
                    168 -> 248
                    169 -> 235
                    170 -> 180
                    171 -> 117
                    172 -> 185
                    173 -> 13
                    174 -> 73
                    175 -> 16
                    176 -> 146
                    177 -> 239
                    178 -> 17
                    179 -> 212
                    180 -> 111
                    181 -> 215
                    182 -> 124
                    183 -> 33
                    184 -> 195
                    185 -> 204
                    186 -> 5
                    187 -> 138
                    188 -> 120
                    189 -> 125
                    190 -> 2
                    191 -> 59
                    192 -> 34
                    193 -> 142
                    194 -> 148
                    195 -> 182
                    196 -> 213
                    197 -> 193
                    198 -> 30
                    199 -> 113
                    200 -> 75
                    201 -> 189
                    202 -> 48
                    203 -> 190
                    204 -> 44
                    205 -> 237
                    206 -> 159
                    207 -> 127
                    208 -> 242
                    209 -> 78
                    210 -> 151
                    211 -> 170
                    212 -> 97
                    213 -> 139
                    214 -> 254
                    215 -> 109
                    216 -> 126
                    217 -> 208
                    218 -> 177
                    219 -> 90
                    220 -> 253
                    221 -> 118
                    222 -> 162
                    223 -> 186
                    224 -> 161
                    225 -> 223
                    226 -> 51
                    227 -> 133
                    228 -> 14
                    229 -> 176
                    230 -> 229
                    231 -> 163
                    232 -> 64
                    233 -> 67
                    234 -> 136
                    235 -> 243
                    236 -> 6
                    237 -> 175
                    238 -> 238
                    239 -> 42
                    240 -> 55
                    241 -> 19
                    242 -> 39
                    243 -> 29
                    244 -> 155
                    245 -> 137
                    246 -> 147
                    247 -> 0
                    248 -> 184
                    249 -> 100
                    250 -> 201
                    251 -> 187
                    252 -> 27
                    253 -> 202
                    254 -> 88
                    else -> 102
                }
                // Combines seed and key. Its low byte seeds the key for even positions, and its
                // second byte seeds the key for odd positions.
                val mixed = seed xor key
                // Wraps into 0..255. For example, with a low byte of 16 and a shift of 50, the key
                // becomes 16 - 50 + 256 = 222.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The ushr 8 moves bits 8 to 15 into the low byte, and the same wrap into 0..255
                // follows.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate running keys, so each half of the
                // characters depends only on earlier characters of its own parity.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and then XORs in the just-decoded
                        // character. For example, 9 rotates to 33 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Stored in the cache, so the decode loop runs only once for each slot.
                decodedStrings[index] = String(chars).intern()
            }
            // By this point the slot is always filled, either from an earlier call or by the
            // branch above.
            return decodedStrings[index]!!
        }
    }
}
