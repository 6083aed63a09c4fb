package com.intellij.ide.dialogs;

/** Supplies the texts of the licence dialog's client list. */
public interface TextProvider {
}
