// Stand-in for the IDE platform's remote-development tracing scope, written from this project's calls.
package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

val RDCT: Scope = Scope("rdct")
