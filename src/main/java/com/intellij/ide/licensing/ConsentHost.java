package com.intellij.ide.licensing;

/** What asks the user for a consent and is told the answer. */
public interface ConsentHost {
}
