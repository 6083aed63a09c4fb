package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;

/** The licence source that takes its licence through a licensing proxy. */
public class ProxySession extends LicenseSource {
  public ProxySession(BuildInfoProvider owner, Flags flags, long key) {
    super(owner, flags);
  }
}
