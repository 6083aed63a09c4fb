package com.intellij.ide.licensing;

/** The settings of a consent request. */
public interface ConsentSettings {
}
