package com.intellij.platform.split.connection.core.handshake

import com.intellij.platform.split.connection.core.Guards
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.security.cert.X509Certificate

internal class ModeFetchLambda(
    private val owner: ModeHost,
    private val certificates: List<X509Certificate>,
) : suspend (CoroutineScope) -> Pair<Guards, Deferred<*>> {
  override suspend fun invoke(scope: CoroutineScope): Pair<Guards, Deferred<*>> {
    val deferred = scope.async { owner.fetchAllowForwardingModeTask() }
    // The background task is returned running with the mode; it is cancelled only when fetching the mode fails.
    return try {
      Pair(owner.modeFetcher.invoke(owner, certificates), deferred)
    } catch (e: Throwable) {
      deferred.cancel()
      throw e
    }
  }
}
