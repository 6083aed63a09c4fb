/*
 * Wraps a session listener, lifetime definition and app session so the listener's
 * before-initialization hook can later run as one suspending call with those three values.
 */
package com.jetbrains.rdserver.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener

private class AppSessionInitLambda(private val listener: RemoteClientSessionListener, private val definition: LifetimeDefinition, private val session: RemoteAppSessionImpl) {
    suspend operator fun invoke(): Unit =
        listener.beforeAppSessionInitialized(definition, session)
}
