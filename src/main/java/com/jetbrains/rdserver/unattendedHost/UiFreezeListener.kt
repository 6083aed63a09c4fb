/*
 * Marks the backend as unresponsive in UnattendedHostUiDiagnosticsService when a UI freeze starts,
 * and clears that flag when the freeze finishes.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import java.nio.file.Path

class UiFreezeListener : IdePerformanceListener {
  override fun uiFreezeStarted(reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(true)
  }

  override fun uiFreezeFinished(durationMs: Long, reportDir: Path?) {
    // The flag is cleared even when reportDir is null.
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(false)
  }
}
