package com.intellij.ide.auth;

/** A licensed product as the licensing dialogs list it: a label and a description. */
public interface ClientId2 {
  String getLabel(int keyHigh, char keyMiddle, short keyLow);

  String getDescription(int keyHigh, char keyMiddle, short keyLow);
}
