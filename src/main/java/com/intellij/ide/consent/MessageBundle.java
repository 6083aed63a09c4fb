package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;

/** The consent and licence pages' messages; their keys are hidden strings, so no texts ship with them. */
public final class MessageBundle {
  private MessageBundle() {
  }

  public static String message(int keyHigh, String key, char keyMiddle, short keyLow, Object[] params) {
    return IdeBundle.message(key, params);
  }
}
