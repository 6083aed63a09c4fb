package com.intellij.ide.auth

import kotlinx.coroutines.CoroutineScope

/** A piece of work to run: [W] starts it; [W_3] is the scope it belongs to. */
interface H {
  fun W_3(): CoroutineScope

  fun W()
}
