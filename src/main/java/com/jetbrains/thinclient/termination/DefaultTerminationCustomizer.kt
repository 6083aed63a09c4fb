package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ThinClientSignalService
import kotlinx.coroutines.flow.first

/**
 * Waits for the first termination action fired by [ThinClientSignalService].
 */
class DefaultTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    return ThinClientSignalService.getInstance().signal.asFlow().first()
  }
}
