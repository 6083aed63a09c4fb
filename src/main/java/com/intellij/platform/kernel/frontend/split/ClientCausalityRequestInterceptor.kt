/*
 * Adds causality metadata to outgoing RPC calls and waits on causality metadata in results.
 * Outgoing requests first get the compressed client clock from the bound database, then a marker
 * with the id of the frontend session's last queued async request. For each result it reads a
 * clock from the meta, logs it at trace level and suspends in clock.await(); a timeout becomes
 * RpcCausalityTimeout. Meta keys and log texts come from decodeString, which reads strings
 * unpacked into encodedStrings when the object is initialized and caches each one after its first
 * use.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Adds call meta to pass the client clock and the patch engine marker, and waits for the clock passed back in call results.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Per-string key offsets, selected by the first character of an encoded string
  private val stringKeyShifts = intArrayOf(
    154, 248, 152, 161, 151, 215, 131, 17, 93, 128,
    213, 71, 48, 7, 46, 63, 50, 216, 11, 219,
    175, 41, 47, 148, 235, 107, 58, 32, 119, 167,
    15, 125, 90, 170, 156, 13, 68, 162, 158, 78,
    139, 237, 8, 111, 210, 225, 97, 52, 226, 109,
    133, 106, 22, 221, 105, 134, 26, 255, 143, 62,
    23, 136, 222, 185, 40, 155, 114, 21, 178, 112,
    123, 147, 173, 2, 190, 89, 33, 153, 186, 240,
    55, 204, 86, 140, 141, 229, 243, 217, 19, 96,
    132, 224, 198, 77, 9, 74, 51, 61, 247, 218,
    118, 202, 138, 244, 59, 57, 172, 65, 163, 181,
    121, 207, 76, 4, 212, 184, 180, 87, 34, 60,
    211, 82, 98, 53, 122, 28, 10, 203, 43, 45,
    176, 233, 135, 100, 56, 236, 5, 84, 117, 182,
    80, 174, 37, 241, 179, 31, 95, 81, 113, 157,
    245, 120, 108, 142, 0, 6, 251, 239, 88, 196,
    20, 49, 164, 169, 12, 192, 145, 188, 130, 1,
    110, 103, 94, 189, 3, 195, 35, 101, 242, 36,
    171, 200, 205, 230, 177, 150, 144, 227, 70, 254,
    75, 249, 165, 102, 85, 199, 137, 194, 16, 238,
    209, 214, 79, 99, 223, 14, 27, 208, 91, 168,
    193, 252, 187, 64, 38, 206, 127, 104, 231, 129,
    73, 149, 30, 115, 69, 253, 160, 25, 250, 66,
    197, 18, 67, 232, 126, 54, 146, 191, 83, 159,
    183, 29, 44, 116, 220, 228, 124, 166, 201, 42,
    234, 39, 24, 246, 72, 92
  )

  /**
   * Built once during object initialization by unpackStrings; decodeString indexes into it and
   * assumes the slot it selects is filled.
   */
  private val encodedStrings: Array<String?> = unpackStrings()
  /**
   * Lazily filled cache parallel to encodedStrings, with the same 10 slots and indices.
   */
  private val decodedStrings = arrayOfNulls<String>(10)

  /**
   * Nullable serializers, so a meta value holding JSON null decodes to null and is then ignored in
   * interceptCallResult.
   */
  private val clockSerializer: KSerializer<CompressedVectorClock?> = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer: KSerializer<PatchEngineSynchronizationData?> = PatchEngineSynchronizationData.serializer().nullable

  /**
   * The clock entry is added before the patch engine entry; each step returns the request
   * unchanged when it has nothing to add.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return withPatchEngine(withClock(request))
  }

  private suspend fun withClock(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    // Callers opt out of clock propagation by putting WithoutCausalityContextElement in the
    // coroutine context.
    if (coroutineContext[WithoutCausalityContextElement] != null) return request
    if (!DbContext.isBound()) return request // if there's no db, there are no clocks
    // No clock in the current database means nothing to attach.
    val clock = getClientClock(db()) ?: return request
    // Map plus keeps the existing meta and replaces any entry already under this key.
    return request.copy(meta = request.meta + mapOf(decodeString(-26607210 - -16145, -26607210 - -22974, 132963624152567L.toInt()) to Json.encodeToJsonElement(clockSerializer,
                                                                                                clock.compressed())))
  }

  /**
   * Not suspending: it reads only application and session state, never the database.
   */
  private fun withPatchEngine(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    val application = ApplicationManager.getApplication()
    val session = application.getFrontendSessionOrNull() ?: return request
    // A disposed session has no executor worth querying, so the request goes out without a marker.
    if (session.isDisposed) return request
    val lastQueuedRequest = FrontendAsyncRequestExecutor.getInstance(session).getLastQueuedRequest()
    // The executor reports -1 when nothing is queued, and then no marker is sent.
    if (lastQueuedRequest == -1L) return request
    val data = PatchEngineSynchronizationData(lastQueuedRequest)

    return request.copy(meta = request.meta + mapOf(decodeString(1864077540 + 4704, -1864077540 - 28328, 33541830479382L.toInt()) to Json.encodeToJsonElement(patchEngineSerializer,
                                                                                                          data)))
  }

  /**
   * Used only by interceptCallResult, which runs after object initialization has finished.
   */
  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * Results without a clock entry, or with a null one, return at once without waiting.
   */
  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val stringKey = 135375310211849L.toInt()
    // Every decodeString call here shares stringKey as its salt and differs only in id and seed.
    val element = result.meta[decodeString(2058978630 - 7914, -2058978630 - -8023, stringKey)] ?: return
    val clock = Json.decodeFromJsonElement(clockSerializer, element) ?: return
    if (log.isTraceEnabled) {
      log.trace(decodeString(2058978630 - 7913, -2058978630 - -29887, stringKey) + coroutineContext[Transactor] +
                decodeString(2058978630 - 7912, -2058978630 - -25664, stringKey) + clock)
    }
    // Suspends the result handler until clock.await() returns.
    try {
      clock.await()
    }
    catch (e: TimedOutWaitingForClockException) {
      if (log.isWarnEnabled) {
        log.warn(e, displayName + decodeString(2058978630 - 7911, -2058978630 - -29801, stringKey))
      }
      throw RpcCausalityTimeout(decodeString(2058978630 - 7926, -2058978630 - -31517, stringKey), e)
    }
  }

  /**
   * Two packed groups fill consecutive slots, with the second group starting at the count the
   * first one returned.
   */
  private fun unpackStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(10)
    var count = 0
    count = unpackSegments("", 37, '/'.code, strings, count)
    unpackSegments("", 113, '\''.code, strings, count)
    return strings
  }

  // The first segment has the given length; every later segment is preceded by a character holding its length
  private fun unpackSegments(packed: String, key: Int, firstLength: Int, target: Array<String?>, start: Int): Int {
    // Each character is xored with the group key combined with a mask that cycles every seven
    // characters.
    val masks = intArrayOf(45, 65, 19, 50, 95, 80, 6)
    var count = start
    var length = firstLength
    var position = -1
    while (true) {
      // Skips the length character, or moves from -1 to 0 before the first segment.
      position++
      val chars = packed.substring(position, position + length).toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (key xor masks[index % 7])).toChar()
        index++
      } while (index < chars.size)
      target[count++] = String(chars).intern()
      position += length
      // The group ends when the next length position falls at or past the end of the packed text.
      if (position >= packed.length) return count
      length = packed[position].code
    }
  }

  // Decodes the string constant selected by the arguments and caches it
  private fun decodeString(id: Int, seed: Int, salt: Int): String {
    // Only the low 16 bits of the xor are kept, and the result must land in 0..9 to address the
    // cache.
    val index = (id xor salt xor 0xffffad51.toInt()) and 0xffff
    if (decodedStrings[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      // The shift is chosen by the low byte of the first encoded character.
      val shift = stringKeyShifts[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Even and odd positions each use their own key, taken from the low and the second byte of
      // seed xor salt minus the shift and wrapped into 0..255. For example, a low byte of 10 with
      // a shift of 154 gives -144, wrapped to 112.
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
          // After each character its key rotates right by 3 within a byte and is xored with the
          // decoded character, so each character depends on every earlier one of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Stored interned, so later calls with the same index return the cached string without
      // decoding again.
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }
}
