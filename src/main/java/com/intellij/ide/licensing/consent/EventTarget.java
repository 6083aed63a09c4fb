package com.intellij.ide.licensing.consent;

/** What a consent dialog reports the user's answer to. */
public interface EventTarget {
}
