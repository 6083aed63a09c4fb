package com.intellij.ide.licensing;

import com.intellij.ide.auth.ClientId2;

import java.io.File;

/** The licence connection of a pair-programming session: its product, port, host and work folder. */
public class SessionConnection extends BuildInfoHolder {
  final CwmSessionHandler session;
  final int port;
  final String host;
  final File workDir;

  public SessionConnection(CwmSessionHandler session, ClientId2 clientId, int port, String portText, long key, String host,
                           CwmSessionHandler owner, File workDir) {
    super(clientId);
    this.session = session;
    this.port = port;
    this.host = host;
    this.workDir = workDir;
  }
}
