package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.n.W.A.T
import com.intellij.platform.split.connection.n.W.A.f
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens a connection with the job while [lifetime] lives; the continuation it is made with is not used. */
internal class EstablishConnectionLambda(
  private val job: T,
  private val lifetime: LifetimeDefinition,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> f? {
  override suspend fun invoke(scope: CoroutineScope): f? = job.W(lifetime)
}
