package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;

/** The licence source that takes its licence from the remote session's host. */
public class RemoteSession extends LicenseSource {
  public RemoteSession(long key, Flags flags, BuildInfoProvider owner) {
    super(owner, flags);
  }
}
