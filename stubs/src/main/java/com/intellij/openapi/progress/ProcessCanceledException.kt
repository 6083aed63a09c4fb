// Stand-in for the IDE platform's exception that cancels a running task, written from this project's calls.
package com.intellij.openapi.progress

class ProcessCanceledException(cause: Throwable? = null) : RuntimeException(cause)
