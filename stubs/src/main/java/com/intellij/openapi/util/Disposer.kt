// Stand-in for the IDE platform's disposer, written from this project's calls.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
  @JvmStatic
  fun dispose(disposable: Disposable) = disposable.dispose()

  /** A disposable that does nothing when disposed. */
  @JvmStatic
  fun newDisposable(): Disposable = Disposable { }
}
