package com.intellij.ide.licensing;

/** The user's answer to a consent request. */
public interface ConsentResult {
}
