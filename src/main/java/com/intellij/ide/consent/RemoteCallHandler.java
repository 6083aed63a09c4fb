package com.intellij.ide.consent;

/** Handles the remote calls of a session's licence flow. */
public interface RemoteCallHandler {
}
