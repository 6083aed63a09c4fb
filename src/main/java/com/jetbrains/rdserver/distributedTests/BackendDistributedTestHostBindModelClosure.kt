/*
 * Suspending handler from a lifetime and Unit to Unit that ignores both arguments and does
 * nothing.
 */
package com.jetbrains.rdserver.distributedTests

import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendDistributedTestHostBindModelClosure : suspend (Lifetime, Unit) -> Unit {
  override suspend fun invoke(lifetime: Lifetime, unit: Unit) {
    // No-op handler.
  }
}
