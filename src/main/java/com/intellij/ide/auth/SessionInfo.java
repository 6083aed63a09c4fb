package com.intellij.ide.auth;

/** A licensing session as the startup hook sees it. */
public interface SessionInfo {
}
