package com.intellij.cwm.guest.monitoring

/** The transports the monitoring server tells apart. */
enum class MonitoringTransportType { TCP, QUIC, TURN }
