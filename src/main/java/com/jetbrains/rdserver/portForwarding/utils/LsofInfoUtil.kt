/*
 * Looks up which process IDs hold a given port by running an external command and parsing its
 * output, and separately runs a command with a timeout and returns its stdout. getPidsUsingPort
 * first checks that the platform is Linux, then calls isLsofAvailable, then appends the port to a
 * stored command prefix and runs it through a closure on Dispatchers.IO, and finally turns the
 * matching lines into integers. Every log message and command fragment comes from decryptString.
 * decryptString reads the table that the init block unpacks, and it caches each entry the first
 * time it decodes it.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.SystemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.ApiStatus
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Singleton whose only state is the pair of string tables set up once in init; its public entry
 * points are getPidsUsingPort and getOutputInOneMinute.
 */
@ApiStatus.Experimental
@ApiStatus.Internal
object LsofInfoUtil {
    /**
     * Entries that are still encoded, 22 slots filled in init from two blobs in order, so the
     * first blob's segments take the lowest indexes.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Lazily filled cache that runs parallel to encryptedStrings; a slot stays null until
     * decryptString first decodes that index.
     */
    private val decryptedStrings: Array<String?>

    init {
        // Unpacks the two encoded string tables that decryptString reads from
        val strings = arrayOfNulls<String>(22)
        // Running slot index shared by both blobs, so the second blob continues where the first
        // one stopped.
        var count = 0
        for ((packed, firstLength, blobKey) in listOf(Triple("", 16, 122), Triple("", 3, 107))) {
            var segmentLength = firstLength
            // Starts at -1 so the increment at the top of the loop lands on 0 for the first
            // segment, which has no length prefix; on later passes the increment steps past each
            // length character.
            var offset = -1
            while (true) {
                offset++
                val chars = packed.substring(offset, offset + segmentLength).toCharArray()
                var pos = 0
                do {
                    // The position key repeats every seven characters and is XORed with the blob's
                    // own key, so the same character encodes differently at different positions
                    // within a segment.
                    val positionKey = when (pos % 7) {
                        0 -> 37
                        1 -> 92
                        2 -> 104
                        3 -> 56
                        4 -> 56
                        5 -> 45
                        else -> 52
                    }
                    chars[pos] = (chars[pos].code xor (blobKey xor positionKey)).toChar()
                    pos++
                } while (pos < chars.size)
                strings[count++] = String(chars).intern()
                offset += segmentLength
                // Stops once the segment just read reaches the end of the blob; otherwise the
                // character at offset holds the next segment's length.
                if (offset >= packed.length) break
                // Each following segment is preceded by its length
                segmentLength = packed[offset].code
            }
        }
        encryptedStrings = strings
        decryptedStrings = arrayOfNulls(22)
    }

    /**
     * Returns the parsed PIDs, or an empty list when no line matches. Returns null when the
     * platform is not Linux, when the availability check fails, or when the IO closure returns
     * null.
     */
    suspend fun getPidsUsingPort(port: Int): List<Int>? {
        // toInt keeps only the low 32 bits of the Long; this key is combined with each id and seed
        // inside decryptString.
        val key = 32736841272423L.toInt()
        val logger = Logger.getInstance(LsofInfoUtil::class.java)
        if (!SystemInfo.isLinux) {
            // Each id is written as arithmetic, so -600562740 - -16628 evaluates to -600546112;
            // decryptString recovers the table index from that value together with key.
            logger.info(decryptString(-600562740 - -16628, -600562740 - 6292, key))
            return null
        }

        if(! isLsofAvailable()) {
            logger.info(decryptString(-600562740 - -16629, 600562740 - 12101, key))
            return null
        }

        // The port is appended as decimal text directly after the stored prefix, so port 8080 adds
        // the characters 8080.
        val command = decryptString(-600562740 - -16630, -600562740 - -22665, key) + port
        // The closure runs on Dispatchers.IO, which keeps any blocking work inside it off the
        // caller's dispatcher.
        val output = withContext(Dispatchers.IO, LsofInfoUtilGetPidsUsingPortOutputClosure(command))
        if (output == null) return null

        // Only lines that contain a stored marker are kept, and from each one the first non-empty,
        // all-digit token is taken; first throws NoSuchElementException if a kept line has no such
        // token. A token such as 99999999999 passes the digit check but overflows Int, so
        // toIntOrNull yields null and mapNotNull drops it.
        return output
            .split("\n")
            .asSequence()
            .filter { it.contains(decryptString(-1547281350 - -(-30353).toChar().code, 1547281350 - 25533, 70503435406616L.toInt())) }
            .map { line -> line.split(Regex(decryptString(-821415690 + -(-7286).toChar().code, -821546760 - -(-1116).toChar().code, 7727467636187L.toInt()))).first { it.isNotEmpty() && it.all(Char::isDigit) } }
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .mapNotNull { it.toIntOrNull() }
            .toList()
    }

    /**
     * A zero exit value from the closure counts as available. An IOException is logged and mapped
     * to 1, which counts as unavailable, while other exceptions propagate out of withContext to
     * the caller.
     */
    private suspend fun isLsofAvailable(): Boolean {
        val runtime = Runtime.getRuntime()
        val result = try {
            withContext(Dispatchers.IO, LsofInfoUtilIsLsofAvailableExitValueClosure(runtime))
        } catch (e: IOException) {
            var logger = Logger.getInstance(LsofInfoUtil::class.java)
            logger.warn(decryptString(-2009958450 + -(-30278).toChar().code, 2009958450 + (-12147).toChar().code, 23104639076022L.toInt()), e)
            1
        }
        return result == 0
    }

    /**
     * Wrapper with a fixed 60-second timeout; unlike getPidsUsingPort it does not suspend, and it
     * blocks the calling thread for up to that long.
     */
    fun getOutputInOneMinute(command: String): String? {
        return getOutputInNSeconds(command, 60)
    }

    /**
     * Runtime.exec(String) splits the command on whitespace and does not honour quotes, and an
     * IOException from exec propagates. Returns null only on timeout; a non-zero exit is logged,
     * but stdout is still returned.
     */
    private fun getOutputInNSeconds(command: String, seconds: Long): String? {
        val key = 61482224777858L.toInt()
        val process = Runtime.getRuntime().exec(command)

        var logger = Logger.getInstance(LsofInfoUtil::class.java)
        // waitFor returns false if the process is still running when the seconds elapse, and true
        // once it has exited.
        val completed = process.waitFor(seconds, TimeUnit.SECONDS)
        if (!completed) {
            // The timeout warning is built from three table strings placed around the command and
            // the seconds value.
            logger.warn(decryptString(232124970 - (-8191).toChar().code, -232124970 - -(-13298).toChar().code, key) + command
                    + decryptString(232124970 - (-8190).toChar().code, -232124970 - -(-14549).toChar().code, key) + seconds
                    + decryptString(232124970 - (-8193).toChar().code, 232124970 - (-13432).toChar().code, key))
            return null
        }

        // exitValue is read only after waitFor reported completion, since it throws
        // IllegalThreadStateException while the process is running.
        val exitValue = process.exitValue()
        if (exitValue != 0) {
                logger.warn(command + decryptString(232124970 - (-8192).toChar().code, 232124970 - (-10336).toChar().code, key) + exitValue)
        }

        // Stdout is read to the end before stderr, and both are decoded as UTF-8 by
        // decodeToString; the full stdout text goes to the info log.
        val output = process.inputStream.readAllBytes().decodeToString()
        logger.info(command + decryptString(232124970 - (-8194).toChar().code, -232124970 - -(-13728).toChar().code, key) + output)
        val error = process.errorStream.readAllBytes().decodeToString()
        // Logs the stderr length before its text, so an empty stderr still shows up as a length of
        // 0.
        logger.info(command + decryptString(232124970 - (-8196).toChar().code, -232124970 - -(-17570).toChar().code, key) + error.length
                + decryptString(232124970 - (-8199).toChar().code, 232124970 - 30351, key) + error)
        return output
    }

    // Decodes an entry of the packed string table once and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
        // XORing with key and a constant, then keeping the low 16 bits, gives the slot, which must
        // fall in 0..21 or the array access throws. For example, if id xor key equals 0xffffe8a3
        // xor 5, the index is 5.
        val index = (id xor key xor 0xffffe8a3.toInt()) and 0xffff
        if (decryptedStrings[index] == null) {
            val chars = encryptedStrings[index]!!.toCharArray()
            // The low byte of the first encoded character picks a value from a fixed 256-entry
            // substitution, so every byte 0..255 maps to a tableKey, with else covering 255.
            val tableKey = when (chars[0].code and 0xff) {
                0 -> 155
                1 -> 84
                2 -> 51
                3 -> 123
                4 -> 86
                5 -> 45
                6 -> 15
                7 -> 0
                8 -> 121
                9 -> 202
                10 -> 191
                11 -> 11
                12 -> 242
                13 -> 104
                14 -> 148
                15 -> 175
                16 -> 218
                17 -> 197
                18 -> 158
                19 -> 179
                20 -> 53
                21 -> 143
                22 -> 240
                23 -> 108
                24 -> 149
                25 -> 138
                26 -> 124
                27 -> 56
                28 -> 7
                29 -> 6
                30 -> 14
                31 -> 22
                32 -> 185
                33 -> 78
                34 -> 129
                35 -> 181
                36 -> 221
                37 -> 28
                38 -> 174
                39 -> 249
                40 -> 228
                41 -> 1
                42 -> 239
                43 -> 76
                44 -> 79
                45 -> 73
                46 -> 80
                47 -> 41
                48 -> 245
                49 -> 233
                50 -> 85
                51 -> 75
                52 -> 146
                53 -> 247
                54 -> 37
                55 -> 89
                56 -> 156
                57 -> 250
                58 -> 213
                59 -> 200
                60 -> 186
                61 -> 8
                62 -> 116
                63 -> 142
                64 -> 32
                65 -> 180
                66 -> 169
                67 -> 251
                68 -> 71
                69 -> 46
                70 -> 127
                71 -> 82
                72 -> 220
                73 -> 190
                74 -> 118
                75 -> 231
                76 -> 74
                77 -> 238
                78 -> 173
                79 -> 237
                80 -> 68
                81 -> 49
                82 -> 30
                83 -> 154
                84 -> 204
                85 -> 67
                86 -> 194
                87 -> 107
                88 -> 211
                89 -> 226
                90 -> 109
                91 -> 18
                92 -> 16
                93 -> 10
                94 -> 165
                95 -> 241
                96 -> 36
                97 -> 52
                98 -> 163
                99 -> 4
                100 -> 182
                101 -> 199
                102 -> 40
                103 -> 144
                104 -> 150
                105 -> 3
                106 -> 83
                107 -> 192
                108 -> 170
                109 -> 2
                110 -> 112
                111 -> 216
                112 -> 171
                113 -> 60
                114 -> 35
                115 -> 81
                116 -> 134
                117 -> 20
                118 -> 244
                119 -> 198
                120 -> 139
                121 -> 189
                122 -> 113
                123 -> 246
                124 -> 5
                125 -> 115
                126 -> 55
                127 -> 38
                128 -> 96
                129 -> 152
                130 -> 29
                131 -> 31
                132 -> 33
                133 -> 196
                134 -> 255
                135 -> 254
                136 -> 225
                137 -> 151
                138 -> 50
                139 -> 234
                140 -> 65
                141 -> 223
                142 -> 58
                143 -> 92
                144 -> 168
                145 -> 126
                146 -> 97
                147 -> 207
                148 -> 193
                149 -> 205
                150 -> 47
                151 -> 164
                152 -> 111
                153 -> 133
                154 -> 147
                155 -> 212
                156 -> 66
                157 -> 44
                158 -> 72
                159 -> 145
                160 -> 160
                161 -> 162
                162 -> 70
                163 -> 230
                164 -> 217
                165 -> 253
                166 -> 130
                167 -> 206
                168 -> 102
                169 -> 210
                170 -> 61
                171 -> 43
                172 -> 227
                173 -> 48
                174 -> 209
                175 -> 117
                176 -> 120
                177 -> 235
                178 -> 229
                179 -> 59
                180 -> 188
                181 -> 103
                182 -> 93
                183 -> 64
                184 -> 23
                185 -> 57
                186 -> 95
                187 -> 137
                188 -> 166
                189 -> 203
                190 -> 232
                191 -> 141
                192 -> 98
                193 -> 88
                194 -> 63
                195 -> 243
                196 -> 195
                197 -> 21
                198 -> 119
                199 -> 19
                200 -> 101
                201 -> 215
                202 -> 208
                203 -> 105
                204 -> 224
                205 -> 125
                206 -> 177
                207 -> 176
                208 -> 131
                209 -> 100
                210 -> 106
                211 -> 62
                212 -> 77
                213 -> 27
                214 -> 94
                215 -> 110
                216 -> 26
                217 -> 87
                218 -> 17
                219 -> 128
                220 -> 187
                221 -> 39
                222 -> 42
                223 -> 114
                224 -> 252
                225 -> 219
                226 -> 12
                227 -> 34
                228 -> 248
                229 -> 99
                230 -> 153
                231 -> 184
                232 -> 172
                233 -> 122
                234 -> 54
                235 -> 183
                236 -> 24
                237 -> 91
                238 -> 135
                239 -> 201
                240 -> 178
                241 -> 132
                242 -> 90
                243 -> 69
                244 -> 140
                245 -> 167
                246 -> 136
                247 -> 214
                248 -> 157
                249 -> 25
                250 -> 9
                251 -> 161
                252 -> 222
                253 -> 236
                254 -> 13
                else -> 159
            }
            // seed xor key supplies two key bytes: bits 0-7 start the even-position key and bits
            // 8-15 start the odd one, each reduced by tableKey modulo 256. For example, a low byte
            // of 10 with a tableKey of 30 gives -20, which wraps to 236.
            val mixed = seed xor key
            var evenKey = (mixed and 0xff) - tableKey
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use independent running keys. After each character, its key
            // is rotated right by three bits within a byte and then XORed with the decoded
            // character, so each output depends on every earlier character of the same parity.
            // With a key of 236, the rotation gives 157 before the XOR.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // Caching means later calls for the same index skip decoding and ignore their seed, so
            // the first seed used for an index decides the stored text.
            decryptedStrings[index] = String(chars).intern()
        }
        return decryptedStrings[index]!!
    }
}
