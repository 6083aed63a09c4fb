/*
 * Implements a ManagedCache of byte-array keys and values on top of RemoteManagedCacheApi, bound
 * to one cache id made from the given name, a suffix string and the project's id. Construction
 * starts an async job on the supplied scope that creates the remote cache with the serializer
 * version and yields its entries as a flow. entries awaits that job, while put, get and remove
 * first wait for it to finish. A companion unpacks packed strings once at class load and decodes
 * them lazily by index into a per-index cache.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(
  cacheName: String,
  serDeVersion: Int,
  coroutineScope: CoroutineScope,
  project: Project
) : ManagedCache<ByteArray, ByteArray> {
  /**
   * The project id is part of the cache id, so caches with the same name in different projects
   * stay separate.
   */
  private val cacheId: CacheId = CacheId("$cacheName${fetchString(1459393958, -1459389648, -1459413356)}", project.projectId())

  /**
   * async starts eagerly here, so remote creation begins at construction; a failure in it is
   * rethrown from entries by await.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> = coroutineScope.async {
    val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
    val params = RemoteManagedCacheBuildParams(serDeVersion)
    remoteManagedCacheApi.createCacheAndProvideEntries(cacheId, params)
  }

  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
    return remoteContentDeferred.await()
  }

  private suspend fun ensureReadyForWork() {
    // join only waits for completion and, unlike await, does not rethrow a creation failure, so
    // put, get and remove still go on to call the API.
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
    remoteManagedCacheApi.put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
    return remoteManagedCacheApi.get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
    // Removal is sent as a put with a null value through the same API call.
    return remoteManagedCacheApi.put(cacheId, key, null)
  }

  companion object {
    // Substitution table picking the start key from the first char of an encoded string
    private val charTable = intArrayOf(
      21, 194, 98, 146, 6, 248, 119, 173, 36, 81,
      152, 171, 121, 2, 154, 183, 208, 113, 70, 103,
      190, 186, 18, 219, 72, 187, 202, 1, 107, 68,
      226, 162, 178, 69, 236, 228, 25, 156, 116, 124,
      102, 75, 101, 179, 42, 141, 126, 31, 161, 49,
      64, 206, 216, 63, 215, 212, 218, 132, 44, 115,
      123, 247, 118, 213, 15, 198, 111, 50, 58, 149,
      163, 65, 97, 203, 184, 234, 253, 128, 134, 51,
      250, 66, 108, 207, 159, 22, 78, 33, 168, 222,
      73, 148, 144, 9, 196, 16, 125, 199, 52, 29,
      14, 37, 224, 48, 240, 232, 82, 201, 251, 92,
      0, 76, 80, 166, 114, 34, 7, 197, 112, 145,
      155, 214, 61, 105, 223, 38, 91, 211, 169, 185,
      85, 137, 242, 35, 164, 86, 165, 17, 40, 99,
      57, 153, 45, 189, 93, 167, 249, 77, 104, 181,
      230, 238, 138, 127, 32, 100, 110, 53, 41, 47,
      254, 11, 8, 62, 227, 217, 96, 200, 255, 23,
      79, 13, 205, 147, 24, 221, 245, 136, 59, 83,
      3, 246, 172, 89, 39, 239, 56, 20, 177, 150,
      30, 182, 54, 55, 87, 4, 131, 74, 26, 117,
      241, 157, 12, 243, 231, 95, 142, 143, 43, 10,
      129, 88, 195, 252, 19, 175, 210, 28, 84, 220,
      244, 174, 235, 60, 176, 130, 90, 27, 140, 229,
      192, 94, 193, 170, 233, 209, 133, 188, 191, 5,
      160, 204, 122, 139, 71, 225, 135, 158, 67, 46,
      237, 151, 180, 120, 109, 106
    )

    private val strings: Array<String?>
    private val cachedStrings: Array<String?>

    // Unpacks the encoded strings: each block holds length-prefixed segments,
    // the first segment's length is given separately, each block has its own XOR key
    init {
      // Six slots, filled in order by count across both blocks, one per segment.
      val decoded = arrayOfNulls<String>(6)
      var count = 0
      val blocks = arrayOf("", "")
      // Each block's first segment length is given as a character code rather than read from the
      // block.
      val firstLengths = intArrayOf('\t'.code, '/'.code)
      val blockKeys = intArrayOf(33, 18)
      for (block in blocks.indices) {
        val packed = blocks[block]
        var len = firstLengths[block]
        var off = 0
        while (true) {
          val chars = packed.substring(off, off + len).toCharArray()
          var j = 0
          do {
            // The mask cycles with period 7 over the position within the segment and is combined
            // with the block key; for block 0 at j = 8, 8 % 7 = 1 gives 83, and 33 xor 83 = 114.
            val mask = when (j % 7) {
              0 -> 45
              1 -> 83
              2 -> 82
              3 -> 80
              4 -> 6
              5 -> 109
              else -> 1
            }
            chars[j] = (chars[j].code xor (blockKeys[block] xor mask)).toChar()
            j++
          } while (j < chars.size)
          decoded[count++] = String(chars).intern()
          off += len
          if (off >= packed.length) break
          // After a segment, the next character's code is the following segment's length and is
          // skipped before reading.
          len = packed[off].code
          off++
        }
      }
      strings = decoded
      cachedStrings = arrayOfNulls(6)
    }

    // Decodes and caches the string selected by i1 and i3, keyed by i2 and i3
    private fun fetchString(i1: Int, i2: Int, i3: Int): String {
      // The slot index is taken from i1, i3 and a fixed constant, kept to 16 bits; it must fall in
      // 0 to 5 to match the arrays.
      val n = (i1 xor i3 xor 0xffff8b31.toInt()) and 0xffff
      if (cachedStrings[n] == null) {
        val chars = strings[n]!!.toCharArray()
        val key = charTable[chars[0].code and 0xff]
        val mixed = i2 xor i3
        // Two running keys come from the low and high bytes of i2 xor i3 minus the table key,
        // wrapped into 0..255; a byte of 10 with key 30 gives -20, then 236.
        var ek1 = (mixed and 0xff) - key
        if (ek1 < 0) ek1 += 256
        var ek2 = ((mixed and 0xffff) ushr 8) - key
        if (ek2 < 0) ek2 += 256
        for (i in chars.indices) {
          val c = chars[i]
          if (i % 2 == 0) {
            chars[i] = (c.code xor ek1).toChar()
            // Even positions use ek1 and odd ones ek2; each key is rotated right by 3 within 8
            // bits and mixed with the decoded character, so each output depends on the earlier
            // ones of the same parity.
            ek1 = (((ek1 ushr 3) or (ek1 shl 5)) xor chars[i].code) and 255
          } else {
            chars[i] = (c.code xor ek2).toChar()
            ek2 = (((ek2 ushr 3) or (ek2 shl 5)) xor chars[i].code) and 255
          }
        }
        // Once stored, later calls with the same index return this string without decoding again.
        cachedStrings[n] = String(chars).intern()
      }
      return cachedStrings[n]!!
    }
  }
}
