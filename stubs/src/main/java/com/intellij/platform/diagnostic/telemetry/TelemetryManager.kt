// Stand-in for the IDE platform's telemetry, written from this project's calls: a tracer for a scope. No exporter
// is set up here, so the spans go nowhere.
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.trace.Tracer

/** A tracing scope, by name. */
class Scope(val name: String)

/** The tracer of a scope. */
class IJTracer(tracer: Tracer) : Tracer by tracer

object TelemetryManager {
  fun getTracer(scope: Scope): IJTracer = IJTracer(OpenTelemetry.noop().getTracer(scope.name))
}
