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
    // The background task is cancelled before the pair is returned, whatever the outcome.
    return try {
      Pair(owner.modeFetcher.invoke(owner, certificates), deferred)
    } finally {
      deferred.cancel()
    }
  }
}
