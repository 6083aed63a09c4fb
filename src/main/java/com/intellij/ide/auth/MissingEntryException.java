package com.intellij.ide.auth;

/** A licence entry's data is missing or cannot be read. */
public class MissingEntryException extends Exception {
  public MissingEntryException(String message) {
    super(message);
  }
}
