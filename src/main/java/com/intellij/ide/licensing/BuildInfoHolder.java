package com.intellij.ide.licensing;

import com.intellij.ide.auth.BuildInfoProvider;
import com.intellij.ide.auth.ClientId2;

import java.util.Date;

/**
 * A {@link BuildInfoProvider} over one product: it offers every licence source, dates from its creation, and
 * reports an activation failure to the log.
 */
abstract class BuildInfoHolder implements BuildInfoProvider, BuildInfoProvider.BuildInfo, BuildInfoProvider.Notifier {
  final ClientId2 clientId;
  private final Date date = new Date();

  BuildInfoHolder(ClientId2 clientId) {
    this.clientId = clientId;
  }

  @Override
  public ClientId2 getClientId(long key) {
    return clientId;
  }

  @Override
  public BuildInfo getBuildInfo(long key) {
    return this;
  }

  @Override
  public Date getDate(long key) {
    return date;
  }

  @Override
  public Notifier getNotifier(long key) {
    return this;
  }

  @Override
  public boolean isTicketClientEnabled(long key) {
    return true;
  }

  @Override
  public boolean isRemoteSessionEnabled(long key) {
    return true;
  }

  @Override
  public void notifyActivationFailed(String label, int keyHigh, char keyMiddle, ActivationException error, short keyLow) {
    Flags.LOG.warn(label + ": " + error.getMessage());
  }
}
