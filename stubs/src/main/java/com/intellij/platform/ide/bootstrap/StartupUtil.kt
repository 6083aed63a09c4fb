// Stand-in for the IDE platform's startup helpers, written from this project's calls: the stand-in IDE never runs
// its first start (no import of settings, no wizard), so there is nothing to wait for.
package com.intellij.platform.ide.bootstrap

import kotlinx.coroutines.CompletableDeferred

object StartupUtil {
  /** Completed when the IDE's first start is done; null when this is not the first start. */
  @JvmField
  var isInitialStart: CompletableDeferred<Boolean>? = null
}
