package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

/** A licence source that activates the licence it is given. */
public interface LicenseManager {
  void setLicense(AgreementService license, long key) throws ActivationException;
}
