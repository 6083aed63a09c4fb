package com.intellij.ide.dialogs;

/** An error a licence dialog shows: a primary and a secondary text. */
public interface ErrorHandler {
  String primaryText();

  String secondaryText();
}
