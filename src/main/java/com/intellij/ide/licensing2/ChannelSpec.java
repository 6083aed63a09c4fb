package com.intellij.ide.licensing2;

/** The licence channel of one server, by the server's name. */
public class ChannelSpec {
  private final String serverName;

  public ChannelSpec(String serverName, long key) {
    this.serverName = serverName;
  }

  public String getServerName() {
    return serverName;
  }
}
