/*
 * Holds a suspend block with its scope and context until W launches it, and separately reports the
 * application-wide coroutine scope.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.auth.H
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplicationScopeLauncher(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : H {
    /**
     * The cast throws ClassCastException if the application is not a ComponentManagerEx.
     */
    override fun W_3(): CoroutineScope = (ApplicationManager.getApplication() as ComponentManagerEx).getCoroutineScope()
    override fun W() {
        // Runs in the stored scope, not the one W_3 returns.
        scope.launch(context, block = block)
    }
}
