// Stand-in for the RPC platform's per-client port-forwarding manager, written from this project's calls: the
// manager of a client's ports, a service of that client's session.
package com.jetbrains.rd.platform.codeWithMe.portForwarding;

import com.intellij.openapi.client.ClientAppSession;

public interface PerClientPortForwardingManager extends PortForwardingManager {
  static PerClientPortForwardingManager getInstance(ClientAppSession session) {
    return session.getService(PerClientPortForwardingManager.class);
  }
}
