package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.auth.V

/** The flags that hold back the frontend's save and refresh requests. */
internal object FrontendSaveAllDocumentsListener {
  fun flowFlags(): Array<V>? = V.W()
}
