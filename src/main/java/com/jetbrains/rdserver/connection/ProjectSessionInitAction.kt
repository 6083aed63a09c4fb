/*
 * Wraps a project session's pre-initialization notification as a callable action that forwards the
 * stored lifetime definition and session to the listener when invoked.
 */
package com.jetbrains.rdserver.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import kotlinx.coroutines.CoroutineScope

internal class ProjectSessionInitAction(
  private val listener: RemoteClientSessionListener,
  private val lifetimeDefinition: LifetimeDefinition,
  private val projectSession: RemoteProjectSessionImpl
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The listener receives the definition itself, so it can terminate that lifetime.
    listener.beforeProjectSessionInitialized(lifetimeDefinition, projectSession)
  }
}
