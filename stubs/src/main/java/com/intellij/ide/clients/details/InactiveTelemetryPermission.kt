// Stand-in for the licence-details kind of a licence that may stay inactive without telemetry, written from this
// project's uses: only tested with instanceof.
package com.intellij.ide.clients.details

interface InactiveTelemetryPermission
