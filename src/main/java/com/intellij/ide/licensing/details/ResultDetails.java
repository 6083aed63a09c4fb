package com.intellij.ide.licensing.details;

/** The details of a consent answer. */
public interface ResultDetails {
}
