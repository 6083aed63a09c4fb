/*
 * Suspending handler whose every call ignores its lifetime and Unit argument and returns the
 * FingerprintsData produced by getFingerprints.
 */
package com.jetbrains.rdserver.diagnostics

import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.util.lifetime.Lifetime

internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure4 : suspend (Lifetime, Unit) -> FingerprintsData {
  override suspend operator fun invoke(lifetime: Lifetime, nothing: Unit) = getFingerprints()
}
