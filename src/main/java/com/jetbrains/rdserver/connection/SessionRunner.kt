package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.n.W.A.f
import com.intellij.platform.split.connection.n.n.W.w
import kotlinx.coroutines.CoroutineScope

// Suspending block that asks the owner's connection for its result.
internal class SessionRunner(private val owner: f) : suspend (CoroutineScope) -> w {
    override suspend fun invoke(scope: CoroutineScope): w {
        val connection = owner.W()
        return connection.C()
    }
}
