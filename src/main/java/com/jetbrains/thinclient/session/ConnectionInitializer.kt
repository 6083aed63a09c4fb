package com.jetbrains.thinclient.session

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import kotlinx.coroutines.CoroutineScope

internal class ConnectionInitializer(
    private val connectionModel: CodeWithMeConnectionExtModel,
    private val session: ConnectionHandle
) {
    // Runs as a coroutine body; the scope is not used.
    suspend operator fun invoke(scope: CoroutineScope) {
        ConnectionModelBinder.bind(BindTarget.DEFAULT, connectionModel, session)
    }
}
