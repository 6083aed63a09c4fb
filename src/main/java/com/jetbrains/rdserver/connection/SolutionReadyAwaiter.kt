package com.jetbrains.rdserver.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.threading.coroutines.nextTrueValue
import kotlinx.coroutines.CoroutineScope

internal class SolutionReadyAwaiter(
  private val solution: Solution
) {
  // Suspends until the solution is ready for extension registration.
  suspend operator fun invoke(scope: CoroutineScope): Boolean {
    return solution.solutionLifecycle.readyForExtsRegistration.nextTrueValue()
  }
}
