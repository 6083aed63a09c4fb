package com.intellij.ide.licensing;

import com.intellij.account.agreement.AgreementService;

/** A place a licence is kept: it tells whether it holds one, deletes, saves and loads it, and reads its server link. */
public interface Storable {
  boolean exists2(long key);

  boolean delete(long key);

  void save(long key, AgreementService license) throws ReportedException;

  AgreementService loadAsset(long key);

  ActionPermission readRecord(int keyHigh, char keyMiddle, short keyLow);
}
