package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;

/** The licence source that takes its licence from the parent (host) process. */
public class ChildSession extends LicenseSource {
  public ChildSession(long key, BuildInfoProvider owner) {
    super(owner, null);
  }
}
