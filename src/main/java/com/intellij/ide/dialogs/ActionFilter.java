package com.intellij.ide.dialogs;

/** Selects the actions a licence flow offers. */
public interface ActionFilter {
}
