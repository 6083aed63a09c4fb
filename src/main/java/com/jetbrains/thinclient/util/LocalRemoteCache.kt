/*
 * Keeps a typed local cache in step with a byte-keyed remote cache, turning keys and values into
 * bytes with the given externalizers. Writes and removals go to the local cache first, then to the
 * remote one. Reads try the local cache and fall back to the remote copy. Entry listings come only
 * from the local cache. When the object is built, a coroutine copies every remote entry into the
 * local cache.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LocalRemoteCache<K, V>(localCache: ManagedCache<K, V>,
                             private val remoteCache: ManagedCache<ByteArray, ByteArray>,
                             private val keySerializer: DataExternalizer<K>,
                             private val valueSerializer: DataExternalizer<V>,
                             coroutineScope: CoroutineScope) : ManagedCache<K, V> {
  private val localCache: ManagedCache<K, V>

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    val kBytes = key.toBytes()
    val vBytes = valueToBytes(value)
    remoteCache.put(kBytes, vBytes)
  }

  override suspend fun get(key: K): V? {
    val v = localCache.get(key)
    if (v != null) {
      return v
    }
    // A local miss is looked up remotely by the key's serialized bytes; the value found there is
    // returned but not stored locally.
    val remote = remoteCache.get(key.toBytes()) ?: return null
    return valueFromBytes(remote)
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    val kBytes = key.toBytes()
    remoteCache.remove(kBytes)
  }

  private fun K.toBytes(): ByteArray {
    return getBytes(this, keySerializer)
  }

  private fun keyFromBytes(bytes: ByteArray): K {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return keySerializer.read(stream)
  }

  private fun valueFromBytes(bytes: ByteArray): V {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(stream)
  }

  private fun valueToBytes(value: V): ByteArray {
    return getBytes(value, valueSerializer)
  }

  /**
   * The externalizer writes into an in-memory buffer, whose whole contents become the returned
   * array.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val stream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(stream), data)
    return stream.toByteArray()
  }

  init {
    this.localCache = localCache
    // The copy is launched in the given scope, so construction does not wait for it; until it has
    // run, entries() can leave out items held only remotely.
    coroutineScope.launch {
      remoteCache.entries().collect { (key, value) ->
        localCache.put(keyFromBytes(key), valueFromBytes(value))
      }
    }
  }
}
