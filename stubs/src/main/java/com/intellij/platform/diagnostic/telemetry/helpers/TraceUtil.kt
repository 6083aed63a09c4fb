// Stand-in for the IDE platform's tracing helper, written from this project's calls: runs the operation inside
// a span that ends with it (marked as an error when the operation fails).
package com.intellij.platform.diagnostic.telemetry.helpers

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> SpanBuilder.useWithScope(operation: suspend CoroutineScope.(Span) -> T): T {
  val span = startSpan()
  try {
    return coroutineScope { operation(span) }
  }
  catch (e: Throwable) {
    span.setStatus(StatusCode.ERROR)
    throw e
  }
  finally {
    span.end()
  }
}
