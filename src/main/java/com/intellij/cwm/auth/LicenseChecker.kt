/*
 * Decides whether this installation holds a usable license for any product code supplied by
 * RelayFlags, by reading confirmation stamps from LicensingFacade. hasLicensedProduct only checks
 * that some stamp exists, while isLicenseValid parses each stamp and accepts a license key, a
 * certificate-signed timestamped stamp, or, in EAP builds, an expiry time. A companion object
 * unpacks a small string table once at class load and decrypts entries on demand through decode,
 * which supplies the registry key read by isRegistryEnabled. Parsing and verification failures are
 * turned into a false result instead of an exception.
 */
package com.intellij.cwm.auth

import com.intellij.cwm.licensing.client.stamps.LicenseStamps
import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.certs.CertificateChainBuilder
import com.jetbrains.codeWithMe.licensing.LicenseKey
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.util.Base64
import java.util.Date
import kotlin.math.abs

internal class LicenseChecker private constructor() {
  /**
   * Re-read from RelayFlags on every access, so each check sees the current list; an empty list
   * makes both checks return false.
   */
  val licensedProducts: List<String>
    get() = RelayFlags.licensedProductCodes()

  /**
   * The third argument is a Long narrowed by toInt, which keeps only its low 32 bits before decode
   * combines it with the selector.
   */
  fun isRegistryEnabled() = Registry.`is`(decode(-491821760, -491819830, 7945197658359L.toInt()))

  fun hasLicensedProduct(): Boolean {
    // Read once before iterating, so every product is judged under the same setting.
    val confirmationCheckDisabled = RelayFlags.isConfirmationCheckDisabled()
    return licensedProducts.any {
      // While the confirmation check is disabled the stamp is forced to null, so the method
      // returns false; a null facade also yields a null stamp.
      val stamp = if (!confirmationCheckDisabled) LicensingFacade.getInstance()?.getConfirmationStamp(it) else null
      stamp != null
    }
  }

  fun isLicenseValid(): Boolean {
    // When this is false every product fails at once, so the method returns false without touching
    // LicensingFacade.
    val stampCheckEnabled = RelayFlags.isStampCheckEnabled()
    return licensedProducts.any { product ->
      if (!stampCheckEnabled) {
        return@any false
      }

      // runCatching is inline, so the return@any calls inside it leave the predicate for this
      // product directly; any other exception becomes false.
      runCatching {
        val licensing = LicensingFacade.getInstance() ?: return@any false
        val token = licensing.getConfirmationStamp(product) ?: return@any false

        when {
          // Prefixes are tested in this order; a token matching none of them, or an expiry token
          // outside EAP, reaches the else branch and fails.
          token.startsWith(LicenseStamps.keyPrefix) -> {
            val data = token.substring(LicenseStamps.keyPrefix.length)
            // The key is accepted unless LicenseKey reports it invalid for this product;
            // exceptions from parsing or checking count as invalid.
            runCatching { !LicenseKey(data).isInvalid(product) }.getOrElse { false }
          }
          token.startsWith(LicenseStamps.stampPrefix) -> {
            val data = token.substring(LicenseStamps.stampPrefix.length)
            runCatching {
              // Field layout by index: 0 id, 1 decimal timestamp in milliseconds, 2 signed id, 3
              // JCA signature algorithm name, 4 Base64 signature, 5 Base64 leaf certificate, 6
              // onward intermediates; too few fields throw and end as false.
              val parts = data.split("")
              val decoder = Base64.getDecoder()
              val id = parts[0]
              val timestamp = parts[1].toLong()
              val signedId = parts[2]
              val algorithm = parts[3]
              val signatureBytes = decoder.decode(parts[4].toByteArray(StandardCharsets.UTF_8))
              val certificateBytes = decoder.decode(parts[5].toByteArray(StandardCharsets.UTF_8))
              val intermediateCertificates = ArrayList<ByteArray>()
              // Any number of intermediate certificates is accepted, including none.
              for (i in 6 until parts.size) {
                intermediateCertificates.add(decoder.decode(parts[i].toByteArray(StandardCharsets.UTF_8)))
              }

              val signature = Signature.getInstance(algorithm)
              val verifier = CertificateChainBuilder(
                listOf(
                  LicenseStamps.primaryRootCertificate.toByteArray(StandardCharsets.UTF_8),
                  LicenseStamps.secondaryRootCertificate.toByteArray(StandardCharsets.UTF_8)
                ), true
              )
              // The certificate taken from the built path supplies the public key for
              // verification; an exception while building the path ends in getOrElse and yields
              // false.
              val certificate = verifier.buildCertPath(certificateBytes, intermediateCertificates, true).certificate
              signature.initVerify(certificate)
              // The signed message is the timestamp in decimal, then the separator literal, then
              // signedId; the same text must have been signed, or verify returns false.
              signature.update((timestamp.toString() + "" + signedId).toByteArray(StandardCharsets.UTF_8))

              // All three conditions must hold; abs bounds future-dated stamps the same way as old
              // ones, so a stamp 1000 ms ahead of the clock counts like one 1000 ms behind.
              signature.verify(signatureBytes) &&
                id == signedId &&
                abs(System.currentTimeMillis() - timestamp) < LicenseStamps.maxStampAgeMillis
            }.getOrElse { false }
          }
          // Expiry tokens are honoured only in EAP builds; elsewhere a matching prefix still falls
          // through to else.
          token.startsWith(LicenseStamps.expiryPrefix) && ApplicationInfoImpl.getShadowInstance().isEAP -> {
            val expiry = token.substring(LicenseStamps.expiryPrefix.length)
            // The payload is epoch milliseconds and the license stays valid strictly before that
            // instant; a non-numeric payload yields false.
            runCatching { Date().before(Date(expiry.toLong())) }.getOrElse { false }
          }
          else -> false
        }
      }.getOrElse { false }
    }
  }

  companion object {
    /**
     * Holds the masked table entries produced in init, indexed by the value decode derives.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache parallel to encryptedStrings; a slot stays null until decode first fills it.
     */
    private val decodedStrings: Array<String?>

    // Unpacks the length-prefixed string table from its two packed blobs.
    init {
      // The table has exactly nine slots; a tenth segment would throw
      // ArrayIndexOutOfBoundsException.
      val strings = arrayOfNulls<String>(9)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // Only the first segment's length is fixed; each later length is read from the character
      // just before that segment.
      var segmentLength = 24
      var key = 106
      var offset = -1
      var secondBlob = false
      while (true) {
        // Steps past the length character, or from -1 to 0 at the start of a blob.
        offset++
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        var j = 0
        do {
          // The mask cycles every seven characters regardless of segment length, so characters 0
          // and 7 share a mask, and it is mixed with the per-blob key.
          val mask = when (j % 7) {
            0 -> 78
            1 -> 111
            2 -> 51
            3 -> 34
            4 -> 120
            5 -> 54
            else -> 14
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()

        offset += segmentLength
        // More data in the current blob means another segment follows; otherwise the first blob
        // hands over to the second and the second ends the loop.
        if (offset < blobLength) {
          segmentLength = blob[offset].code
          continue
        }
        if (secondBlob) {
          break
        }
        // Resetting offset to -1 lets the increment at the loop top land on index 0 of the second
        // blob, which has its own starting length and key.
        blob = ""
        blobLength = blob.length
        segmentLength = 11
        key = 104
        offset = -1
        secondBlob = true
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(9)
    }

    // Decrypts an entry of the string table on first use and caches it.
    private fun decode(selector: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..8 or the array access
      // throws.
      val index = (selector xor key xor 0x45b7) and 0xffff
      // Decryption runs once per index; later calls return the cached string.
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first character picks a shift from a fixed 256-entry substitution,
        // with else covering 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 105
          1 -> 119
          2 -> 68
          3 -> 14
          4 -> 51
          5 -> 132
          6 -> 82
          7 -> 169
          8 -> 46
          9 -> 147
          10 -> 122
          11 -> 53
          12 -> 237
          13 -> 98
          14 -> 123
          15 -> 177
          16 -> 8
          17 -> 224
          18 -> 45
          19 -> 198
          20 -> 189
          21 -> 149
          22 -> 186
          23 -> 48
          24 -> 156
          25 -> 214
          26 -> 87
          27 -> 127
          28 -> 23
          29 -> 99
          30 -> 223
          31 -> 197
          32 -> 176
          33 -> 42
          34 -> 63
          35 -> 152
          36 -> 232
          37 -> 4
          38 -> 83
          39 -> 36
          40 -> 92
          41 -> 161
          42 -> 139
          43 -> 0
          44 -> 240
          45 -> 28
          46 -> 148
          47 -> 113
          48 -> 50
          49 -> 52
          50 -> 200
          51 -> 1
          52 -> 138
          53 -> 249
          54 -> 136
          55 -> 118
          56 -> 13
          57 -> 146
          58 -> 60
          59 -> 201
          60 -> 236
          61 -> 91
          62 -> 18
          63 -> 96
          64 -> 219
          65 -> 40
          66 -> 162
          67 -> 206
          68 -> 86
          69 -> 79
          70 -> 168
          71 -> 137
          72 -> 140
          73 -> 3
          74 -> 19
          75 -> 49
          76 -> 76
          77 -> 44
          78 -> 107
          79 -> 142
          80 -> 213
          81 -> 72
          82 -> 159
          83 -> 254
          84 -> 38
          85 -> 22
          86 -> 35
          87 -> 185
          88 -> 218
          89 -> 24
          90 -> 144
          91 -> 194
          92 -> 93
          93 -> 160
          94 -> 250
          95 -> 203
          96 -> 212
          97 -> 5
          98 -> 202
          99 -> 173
          100 -> 166
          101 -> 233
          102 -> 7
          103 -> 180
          104 -> 9
          105 -> 108
          106 -> 70
          107 -> 154
          108 -> 6
          109 -> 130
          110 -> 97
          111 -> 125
          112 -> 33
          113 -> 71
          114 -> 89
          115 -> 57
          116 -> 2
          117 -> 204
          118 -> 75
          119 -> 74
          120 -> 121
          121 -> 54
          122 -> 238
          123 -> 234
          124 -> 158
          125 -> 216
          126 -> 178
          127 -> 207
          128 -> 129
          129 -> 143
          130 -> 90
          131 -> 199
          132 -> 94
          133 -> 134
          134 -> 187
          135 -> 15
          136 -> 27
          137 -> 85
          138 -> 248
          139 -> 222
          140 -> 65
          141 -> 167
          142 -> 34
          143 -> 77
          144 -> 104
          145 -> 188
          146 -> 47
          147 -> 246
          148 -> 172
          149 -> 124
          150 -> 17
          151 -> 21
          152 -> 115
          153 -> 43
          154 -> 112
          155 -> 175
          156 -> 192
          157 -> 12
          158 -> 153
          159 -> 141
          160 -> 120
          161 -> 209
          162 -> 242
          163 -> 208
          164 -> 228
          165 -> 10
          166 -> 126
          167 -> 252
          168 -> 231
          169 -> 171
          170 -> 116
          171 -> 100
          172 -> 251
          173 -> 59
          174 -> 95
          175 -> 67
          176 -> 225
          177 -> 255
          178 -> 145
          179 -> 239
          180 -> 253
          181 -> 29
          182 -> 25
          183 -> 128
          184 -> 64
          185 -> 241
          186 -> 133
          187 -> 164
          188 -> 135
          189 -> 81
          190 -> 221
          191 -> 155
          192 -> 179
          193 -> 39
          194 -> 211
          195 -> 151
          196 -> 73
          197 -> 174
          198 -> 210
          199 -> 181
          200 -> 244
          201 -> 78
          202 -> 109
          203 -> 131
          204 -> 215
          205 -> 150
          206 -> 195
          207 -> 80
          208 -> 191
          209 -> 230
          210 -> 217
          211 -> 117
          212 -> 88
          213 -> 196
          214 -> 56
          215 -> 32
          216 -> 184
          217 -> 110
          218 -> 31
          219 -> 245
          220 -> 114
          221 -> 102
          222 -> 55
          223 -> 157
          224 -> 220
          225 -> 165
          226 -> 101
          227 -> 20
          228 -> 41
          229 -> 235
          230 -> 226
          231 -> 182
          232 -> 183
          233 -> 170
          234 -> 11
          235 -> 37
          236 -> 103
          237 -> 16
          238 -> 106
          239 -> 243
          240 -> 62
          241 -> 61
          242 -> 229
          243 -> 190
          244 -> 111
          245 -> 193
          246 -> 205
          247 -> 58
          248 -> 227
          249 -> 26
          250 -> 84
          251 -> 66
          252 -> 30
          253 -> 163
          254 -> 247
          else -> 69
        }
        // The low byte of mixed seeds even positions and the next byte seeds odd positions, each
        // minus shift and wrapped into 0..255; for example a low byte of 10 with shift 105 gives
        // -95, then 161.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The next key is the previous key rotated right by three bits within a byte (1
            // becomes 32), XORed with the character just decoded, so each output depends on every
            // earlier character of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      // Not null here, because the branch above fills the slot before this read.
      return decodedStrings[index]!!
    }
  }
}
