package com.intellij.ide.dialogs;

import com.intellij.ide.licensing2.ChannelSpec;

/** The licensing block's error dialogs, for the licence channel of one server. */
public class ErrorDialogs {
  private final ChannelSpec channel;

  public ErrorDialogs(long key, ChannelSpec channel) {
    this.channel = channel;
  }
}
