// Stand-in for the IDE platform's suspending lock actions, written from this project's calls: the stand-in IDE
// has no read/write lock, so a write-intent action is one run on the EDT.
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> writeIntentReadAction(action: () -> T): T = withContext(Dispatchers.EDT) { action() }
