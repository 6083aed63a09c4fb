// Stand-in for the IDE platform's remote managed cache API on the host, written from this project's calls:
// an in-memory cache per id (no wire).
package com.intellij.platform.managed.cache

import com.intellij.platform.project.ProjectId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import java.util.concurrent.ConcurrentHashMap

data class CacheId(val name: String, val projectId: ProjectId)

class RemoteManagedCacheBuildParams(val serDeVersion: Int)

class RemoteManagedCacheApi private constructor() {
  private val caches = ConcurrentHashMap<CacheId, ConcurrentHashMap<List<Byte>, ByteArray>>()

  suspend fun createCacheAndProvideEntries(id: CacheId, params: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> =
    caches.computeIfAbsent(id) { ConcurrentHashMap() }.entries.map { it.key.toByteArray() to it.value }.asFlow()

  suspend fun put(id: CacheId, key: ByteArray, value: ByteArray?) {
    val cache = caches.getValue(id)
    if (value == null) cache.remove(key.toList()) else cache[key.toList()] = value
  }

  suspend fun get(id: CacheId, key: ByteArray): ByteArray? = caches.getValue(id)[key.toList()]

  companion object {
    private val instance = RemoteManagedCacheApi()

    suspend fun getInstance(): RemoteManagedCacheApi = instance
  }
}
