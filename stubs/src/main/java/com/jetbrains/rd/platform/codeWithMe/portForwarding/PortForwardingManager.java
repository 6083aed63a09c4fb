// Stand-in for the RPC platform's port-forwarding manager, written from this project's calls: the ports
// forwarded, by label, and removing one. Java, as callers read `getPorts()` as the property `ports`.
package com.jetbrains.rd.platform.codeWithMe.portForwarding;

import java.util.List;

public interface PortForwardingManager {
  List<ForwardedPort> getPorts();

  List<ForwardedPort> getPorts(String label);

  boolean removePort(ForwardedPort port);
}
