/*
 * Sends session lifecycle and protocol calls over HTTP to a URI built from the connection config.
 * connect and disconnect first send a full request through executeRequest; on an IOException they
 * retry once with a reduced request, and they log and swallow any other failure. The plain
 * protocol calls, refreshSession and exchangeToken have no fallback and let failures escape.
 * executeRequest turns an HTTP 404 into InvalidSessionException. Every require and log message
 * comes from decodeString, which builds each message from a companion table on first use and
 * caches it.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.remote.connection.requests.ConnectRequest
import com.intellij.cwm.remote.connection.requests.ConnectionRequest
import com.intellij.cwm.remote.connection.requests.DisconnectRequest
import com.intellij.cwm.remote.connection.requests.ProtocolCallRequest
import com.intellij.cwm.remote.connection.requests.RefreshSessionRequest
import com.intellij.cwm.remote.connection.requests.SimpleConnectRequest
import com.intellij.cwm.remote.connection.requests.SimpleDisconnectRequest
import com.intellij.cwm.remote.connection.requests.TokenExchangeRequest
import com.intellij.cwm.remote.connection.requests.TypedCallRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.protocol.ConnectData
import com.jetbrains.codeWithMe.protocol.DisconnectData
import com.jetbrains.codeWithMe.protocol.Identity
import com.jetbrains.codeWithMe.protocol.ProtocolRequest
import com.jetbrains.codeWithMe.protocol.ProtocolResponse
import com.jetbrains.codeWithMe.protocol.SessionInfo
import com.jetbrains.codeWithMe.protocol.SimpleConnectData
import com.jetbrains.codeWithMe.protocol.SimpleDisconnectData
import com.jetbrains.codeWithMe.protocol.TokenExchangeResponse
import com.jetbrains.codeWithMe.protocol.TransportConfiguration
import com.jetbrains.codeWithMe.protocol.TypedProtocolRequest
import com.jetbrains.codeWithMe.protocol.TypedProtocolResponse
import java.io.IOException
import java.net.URI

class ClientConnection(private val config: ConnectionConfig) : AbstractConnection(config), ConnectionApi {
  /**
   * A new URI is parsed on every call, so a malformed server URL fails at each request rather than
   * once at construction.
   */
  override fun getUri(): URI = URI(config.serverUrl())

  override fun connect(transport: TransportConfiguration,
                       connectionClientId: String,
                       connectedClientMoniker: String?,
                       connectedUserSubject: String?) {
    // Every decodeString call in this method uses this key, and the slot argument is combined with
    // it to pick the message, so the key and the slot arithmetic must change together.
    val stringKey = 65598226290800L.toInt()
    // This runs before the try, so a wrong config type throws IllegalArgumentException out of
    // connect instead of being swallowed below. Because config is a private val, the check also
    // smart-casts it so sessionId() and hostEncryptedProjectName() can be called.
    require(config is ClientConnectionConfig) { decodeString(1190770950 - 3716, 1190770950 - 5151, stringKey) }

    try {
      // A null moniker or subject stays null; only non-null strings are wrapped in Identity.
      val request = ConnectRequest(getUri(),
                                   ConnectData(sessionId = config.sessionId(),
                                               hostEncryptedProjectName = config.hostEncryptedProjectName(),
                                               transportConfiguration = transport,
                                               connectionClientId = connectionClientId,
                                               connectedClientMoniker = connectedClientMoniker?.let(::Identity),
                                               connectedUserSubject = connectedUserSubject?.let(::Identity)))

      // The response body is discarded, so only success or failure matters here.
      executeRequest<EmptyResponse>(request)
    }
    catch (e: IOException) {
      // fall back to the simple connect request
      logger.info(decodeString(1190770950 - 3713, 1190770950 + 7260, stringKey), e)

      val request = SimpleConnectRequest(getUri(), SimpleConnectData(transport, connectionClientId))
      // The fallback calls performRequest directly, so a 404 here is not mapped to
      // InvalidSessionException. An exception thrown inside a catch body is not caught by the
      // sibling catch clauses, so a failing fallback escapes connect.
      performRequest<EmptyResponse>(request)
    }
    catch (e: Throwable) {
      // just ignore all other errors
      logger.warn(decodeString(1190770950 - 3714, 1190770950 + 7696, stringKey), e)
    }
  }

  override fun disconnect(transport: TransportConfiguration,
                          connectionTimeMs: Long,
                          disconnectReason: String,
                          connectionClientId: String,
                          disconnectedClientMoniker: String?,
                          disconnectedUserSubject: String?) {
    val stringKey = 101560314040293L.toInt()
    // As in connect, a config of the wrong type throws here, outside the try, and the check
    // smart-casts config for the session fields.
    require(config is ClientConnectionConfig) { decodeString(1517397390 - 10353, -1517397390 - -35133, stringKey) }

    try {
      val request = DisconnectRequest(getUri(),
                                      DisconnectData(sessionId = config.sessionId(),
                                                     hostEncryptedProjectName = config.hostEncryptedProjectName(),
                                                     transportConfiguration = transport,
                                                     connectionTimeMs = connectionTimeMs,
                                                     disconnectReason = disconnectReason,
                                                     directConnectionClientId = connectionClientId,
                                                     disconnectedClientMoniker = disconnectedClientMoniker?.let(::Identity),
                                                     disconnectedUserSubject = disconnectedUserSubject?.let(::Identity)))


      // The full request carries the session and the client identities. The reduced fallback below
      // keeps only transport, time, reason and client id.
      executeRequest<EmptyResponse>(request)
    }
    catch (e: IOException) {
      // fall back to the simple disconnect request
      logger.info(decodeString(1517397390 - 10352, 1517397390 - 30089, stringKey), e)

      val request = SimpleDisconnectRequest(getUri(), SimpleDisconnectData(transport, connectionTimeMs, disconnectReason, connectionClientId))
      // Failures of this retry escape disconnect for the same reason as in connect.
      performRequest<EmptyResponse>(request)
    }
    catch (e: Throwable) {
      // just ignore all other errors
      logger.warn(decodeString(1517397390 - 10351, 1517397390 - 38411, stringKey), e)
    }
  }

  override fun sendRequest(request: ProtocolRequest): ProtocolResponse {
    // No fallback and no catch: every failure other than the 404 mapping reaches the caller
    // unchanged.
    return executeRequest<ProtocolResponse>(ProtocolCallRequest(getUri(), request))
  }

  override fun sendTypedRequest(request: TypedProtocolRequest): TypedProtocolResponse {
    return executeRequest<TypedProtocolResponse>(TypedCallRequest(getUri(), request))
  }

  override fun refreshSession() {
    // There is no try here, so a wrong config type, transport errors and InvalidSessionException
    // all propagate to the caller.
    require(config is ClientConnectionConfig) { decodeString(308800920 + 32203, -308800920 - 7319, 94206121482651L.toInt()) }

    val request = RefreshSessionRequest(getUri(), SessionInfo(
      sessionId = config.sessionId(),
      hostEncryptedProjectName = config.hostEncryptedProjectName()))
    executeRequest<EmptyResponse>(request)
  }

  override fun exchangeToken(oneTimeToken: String): TokenExchangeResponse {
    // This requires a different config type than the session methods, so one instance supports
    // either token exchange or the session calls.
    require(config is OneTimeTokenConnectionConfig) { decodeString(-239727030 - -23590, -239727030 - -1663, 69320532433038L.toInt()) }

    val request = TokenExchangeRequest(getUri(), oneTimeToken)

    // performRequest is used without executeRequest, so a 404 comes back as
    // ErrorHttpResponseException rather than InvalidSessionException. Only the first component of
    // the result is returned.
    return performRequest<TokenExchangeResponse>(request).first
  }

  /**
   * Inline with a reified type so that each caller's response type reaches performRequest's type
   * parameter. Only 404 is translated; every other HTTP error is rethrown as is.
   */
  private inline fun <reified TResp> executeRequest(request: ConnectionRequest): TResp {
    try {
      return performRequest<TResp>(request).first
    }
    catch (e: ErrorHttpResponseException) {
      // a 404 is reported as an invalid session
      if (e.responseCode == 404) {
        throw InvalidSessionException(e.presentableMessage, e)
      }
      throw e
    }
  }

  companion object {
    /**
     * decodeString indexes this with the low byte of an encoded string's first character, so it
     * must cover indices 0 to 255. The value found there is subtracted from both starting keys.
     */
    private val lookup: IntArray = intArrayOf(
      254, 119, 137, 93, 49, 115, 162, 39, 173, 22,
      158, 122, 179, 32, 253, 14, 60, 124, 205, 228,
      126, 73, 252, 97, 181, 149, 152, 212, 238, 33,
      166, 120, 41, 10, 136, 174, 169, 142, 200, 199,
      76, 6, 11, 245, 139, 138, 226, 35, 123, 230,
      175, 219, 84, 130, 34, 208, 92, 1, 99, 194,
      4, 75, 154, 47, 168, 248, 104, 66, 121, 117,
      156, 29, 255, 38, 140, 74, 161, 222, 186, 94,
      42, 105, 19, 251, 79, 51, 106, 220, 165, 56,
      100, 13, 17, 190, 110, 150, 8, 197, 45, 187,
      198, 81, 133, 210, 157, 163, 0, 132, 12, 159,
      155, 128, 242, 52, 172, 7, 95, 170, 127, 98,
      206, 148, 48, 71, 28, 236, 180, 86, 221, 134,
      147, 135, 55, 90, 144, 85, 15, 182, 112, 102,
      232, 2, 16, 231, 87, 26, 44, 72, 171, 43,
      249, 195, 101, 64, 227, 57, 141, 125, 24, 37,
      67, 143, 9, 40, 88, 113, 3, 218, 25, 176,
      91, 188, 225, 27, 31, 65, 151, 5, 207, 69,
      224, 235, 239, 201, 20, 204, 77, 111, 118, 96,
      58, 196, 193, 223, 244, 243, 62, 89, 203, 247,
      30, 237, 131, 108, 160, 164, 116, 211, 234, 109,
      50, 83, 192, 103, 61, 129, 70, 209, 82, 177,
      53, 189, 229, 233, 240, 153, 18, 23, 178, 217,
      183, 36, 114, 185, 241, 216, 184, 59, 21, 250,
      68, 214, 213, 146, 191, 167, 80, 54, 63, 46,
      215, 246, 78, 107, 202, 145)

    /**
     * Filled once by init and read only through decodeString.
     */
    private val encodedStrings: Array<String?>

    /**
     * Same size as encodedStrings and null until an entry is first decoded, after which
     * decodeString returns the cached string.
     */
    private val decodedStrings: Array<String?>

    init {
      // two segments of length-prefixed chunks, each chunk masked with the segment key
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 13
      var segmentKey = 58
      var firstSegment = true
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + chunkLength).toCharArray()
        for (i in chars.indices) {
          // The mask repeats every seven positions and is XORed with the key of the current
          // segment.
          val mask = when (i % 7) {
            0 -> 40
            1 -> 124
            2 -> 101
            3 -> 9
            4 -> 76
            5 -> 27
            else -> 51
          }
          chars[i] = (chars[i].code xor (segmentKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < dataLength) {
          // The character just after a chunk gives the length of the next chunk.
          chunkLength = data[pos].code
          continue
        }
        if (!firstSegment) {
          break
        }
        firstSegment = false
        data = ""
        dataLength = data.length
        chunkLength = 54
        segmentKey = 37
        pos = -1
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(17)
    }

    private fun decodeString(slot: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept. The result has to land in 0 to 16 for the 17-entry arrays,
      // or the lookup throws an index exception.
      val index = ((slot xor key xor 0x72f1) and 0xffff)
      if (decodedStrings[index] == null) {
        val cArray = encodedStrings[index]!!.toCharArray()
        val shift = lookup[cArray[0].code and 0xff]
        val mixed = seed xor key
        // Starts from the low byte of seed xor key, less the shift, and wraps into 0 to 255. For
        // example, a low byte of 10 and a shift of 30 give -20, which becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The same as evenKey, but taken from the second byte of the mixed value.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (charCount in cArray.indices) {
          if (charCount % 2 == 0) {
            cArray[charCount] = (cArray[charCount].code xor evenKey).toChar()
            // This is an 8-bit rotate right by three, XORed with the character just decoded. Each
            // even character therefore depends on every earlier even one. For example, key 0x01
            // rotates to 0x20, and XOR with 'A' (0x41) gives 0x61.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor cArray[charCount].code) and 0xff
          }
          else {
            cArray[charCount] = (cArray[charCount].code xor oddKey).toChar()
            // The odd positions form their own chain, independent of the even one.
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor cArray[charCount].code) and 0xff
          }
        }
        // Interning and caching mean later calls with the same index skip the decoding loop
        // entirely.
        decodedStrings[index] = String(cArray).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
