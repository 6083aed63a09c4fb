// Stand-in for the IDE platform's write-intent read action, written from this project's calls: the
// stand-in has no read-write lock, so the action just runs.
package com.intellij.openapi.application

fun <T> writeIntentReadAction(action: () -> T): T = action()
