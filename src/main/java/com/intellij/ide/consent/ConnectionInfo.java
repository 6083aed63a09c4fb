package com.intellij.ide.consent;

/** The answer a consent request settles on: the user did not trust the session, or the current consent stands. */
public enum ConnectionInfo {
  UNTRUSTED, CURRENT
}
