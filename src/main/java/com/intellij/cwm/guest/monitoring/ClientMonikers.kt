package com.intellij.cwm.guest.monitoring

import com.jetbrains.codeWithMe.peer.PeerDescriptor

/** The name the monitoring server knows a client by: its product and build. */
object ClientMonikers {
  fun getMoniker(descriptor: PeerDescriptor): String = "${descriptor.productCode}-${descriptor.buildNumber}"
}
