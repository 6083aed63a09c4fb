package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime

/** Makes the row of the port-forwarding tab for a forwarded port. */
object ForwardPortUiDataFactory {
  fun createUiDataFromForwardedPort(lifetime: Lifetime, forwardedPort: ForwardedPort): ForwardedPortUiData =
    ForwardedPortUiDataImpl(lifetime, forwardedPort).apply { reset() }
}
