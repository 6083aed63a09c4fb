package com.intellij.ide.auth;

/** A message the licensing holder hands to the user. */
public class MessageEvent {
}
