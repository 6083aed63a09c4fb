package com.intellij.ide.licensing;

/** What a {@link PaidPluginGate} hands its decision to. */
public interface Handler {
}
