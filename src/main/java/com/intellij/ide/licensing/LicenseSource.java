package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;
import com.intellij.ide.auth.ActionNode;
import com.intellij.ide.auth.BuildInfoProvider;

/** A licence source of a {@link ComponentRegistry}: it provides the licence it was last given, none at first. */
abstract class LicenseSource extends ActionNode<AgreementService> {
  final BuildInfoProvider owner;
  final Flags flags;
  private volatile AgreementService license;

  LicenseSource(BuildInfoProvider owner, Flags flags) {
    this.owner = owner;
    this.flags = flags;
  }

  public void setLicense(AgreementService license, long key) {
    this.license = license;
  }

  @Override
  public AgreementService getProvider() {
    return license;
  }
}
