package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

import java.util.Date;

/** A licence key read from a licence file, with the file's creation and modification dates. */
public class LicenseKey implements AgreementService {
  final String source;
  final String key;
  final Date created;
  final Date modified;

  public LicenseKey(String source, int keyHigh, String key, char keyMiddle, Date created, short keyLow, Date modified) {
    this.source = source;
    this.key = key;
    this.created = created;
    this.modified = modified;
  }
}
