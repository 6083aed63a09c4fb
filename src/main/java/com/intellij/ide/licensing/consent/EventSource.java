package com.intellij.ide.licensing.consent;

/** Where a consent dialog's request comes from. */
public interface EventSource {
}
