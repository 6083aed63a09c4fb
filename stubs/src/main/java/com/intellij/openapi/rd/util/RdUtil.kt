// Stand-in for the IDE platform's lifetime and coroutine helpers, written from this project's calls.
package com.intellij.openapi.rd.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The project's lifetime: it ends when the project closes. */
val Project.lifetime: Lifetime get() = lifetimeDefinition

/** Runs [handler] in a coroutine for every value, until [lifetime] ends. */
fun <T> ISource<T>.adviseSuspendPreserveClientId(lifetime: Lifetime, handler: suspend CoroutineScope.(T) -> Unit) {
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  lifetime.onTermination { scope.cancel() }
  advise(lifetime) { value -> scope.launch(start = CoroutineStart.UNDISPATCHED) { handler(value) } }
}
