package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;

/** The licence source that holds a licence server's ticket; deactivating it drops the ticket's licence. */
public class TicketClient extends LicenseSource implements DeactivatableNode {
  public TicketClient(BuildInfoProvider owner, int keyHigh, Flags flags, char keyMiddle, short keyLow) {
    super(owner, flags);
  }

  @Override
  public void deactivate(long key) {
    setLicense(null, key);
  }
}
