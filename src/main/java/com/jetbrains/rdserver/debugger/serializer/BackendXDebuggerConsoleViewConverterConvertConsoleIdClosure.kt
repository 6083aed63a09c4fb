package com.jetbrains.rdserver.debugger.serializer

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.rdserver.debugger.BackendConsoleInfoHost

import kotlinx.coroutines.CoroutineScope

// Binds the console view to the given lifetime scope and yields the resulting console id.
internal class BackendXDebuggerConsoleViewConverterConvertConsoleIdClosure(
    private val projectSession: ClientProjectSession,
    private val lifetimeScope: CoroutineScope,
    private val consoleInfo: ConsoleInfo,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return BackendConsoleInfoHost.getInstance(projectSession).bindConsoleView(lifetimeScope, consoleInfo)
    }
}
