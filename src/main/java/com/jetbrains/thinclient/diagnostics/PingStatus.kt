/*
 * Maps each ping status (Normal, Warning, Danger) to the metrics status level of the same name.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/**
 * Has no else branch, so each Status subtype needs its own branch here.
 */
fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when (this) {
    is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
    is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
    is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}
