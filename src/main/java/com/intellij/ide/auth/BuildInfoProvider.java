package com.intellij.ide.auth;

import com.intellij.ide.licensing.ActivationException;

import java.util.Date;

/** What a licence-source registry asks of its owner: the client, the build's settings, a date and the notifier. */
public interface BuildInfoProvider {
  ClientId2 getClientId(long key);

  BuildInfo getBuildInfo(long key);

  Date getDate(long key);

  Notifier getNotifier(long key);

  /** Which licence sources the build offers. */
  interface BuildInfo {
    boolean isTicketClientEnabled(long key);

    boolean isRemoteSessionEnabled(long key);
  }

  /** Tells the user that a licence source could not be activated. */
  interface Notifier {
    void notifyActivationFailed(String label, int keyHigh, char keyMiddle, ActivationException error, short keyLow);
  }
}
