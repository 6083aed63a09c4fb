package com.intellij.ide.browser.remote;

/** The local participant hosts the session on a trial with this many days left. */
public class HostInfo extends ParticipantDetail {
  private final int days;

  public HostInfo(int days) {
    this.days = days;
  }

  public int getDays() {
    return days;
  }
}
